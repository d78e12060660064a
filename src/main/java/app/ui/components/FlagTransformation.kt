package app.ui.components

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import coil.size.Size
import coil.transform.Transformation

/**
 * Tints a flag image with the ARGB colour [tint]; a tint of 0 (transparent) leaves the flag as it
 * is.
 */
class FlagTransformation(private val tint: Int) : Transformation {
    override val cacheKey: String = "${FlagTransformation::class.java.name}-$tint"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        if (tint == 0) return input
        val output = Bitmap.createBitmap(input.width, input.height, input.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_ATOP) }
        Canvas(output).drawBitmap(input, 0f, 0f, paint)
        return output
    }
}
