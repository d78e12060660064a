/*
 * A no-argument function object that, when invoked, shares the video's web URL as text through
 * shareText using the given context.
 */
package app.video.detail

import android.content.Context
import app.content.model.Video
import app.core.shareText

internal class ShareVideoAction(
    private val context: Context,
    private val video: Video
) : () -> Unit {
    override fun invoke() {
        val link = video.webUrl
        shareText(context, link)
    }
}
