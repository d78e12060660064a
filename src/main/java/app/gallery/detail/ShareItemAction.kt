/*
 * When invoked, it hands the gallery's webUrl to shareText with the Context given at construction.
 */
package app.gallery.detail

import android.content.Context
import app.content.model.Gallery
import app.core.shareText

class ShareItemAction(
        private val context: Context,
        private val item: Gallery
) : () -> Unit {
    override fun invoke() {
        val shareUrl = item.webUrl
        shareText(context, shareUrl)
    }
}
