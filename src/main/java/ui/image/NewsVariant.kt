package ui.image

import android.graphics.drawable.Drawable

/**
 * Receives the stages of one image load: the placeholder when it starts, the error drawable when it
 * fails, the loaded drawable when it succeeds. Each stage does nothing unless the target handles it.
 */
interface NewsVariant {
    fun onLoadStarted(placeholder: Drawable?) {}

    fun onLoadFailed(errorDrawable: Drawable?) {}

    fun onResourceReady(result: Drawable?) {}
}
