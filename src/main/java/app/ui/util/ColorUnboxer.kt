package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Compose'da bir Color nesnesinin ULong değerini çeker (unbox eder).
 */
object ColorUnboxer {
    /**
     * Verilen Color nesnesinin ULong değerini döndürür.
     */
    @JvmStatic
    @Composable
    fun unboxColor(color: Color?): ULong {
        // Throws NullPointerException when color is null, so callers must pass a non-null Color.
        return color!!.value
    }
}
