/*
 * Binds a video to a callback, giving a no-argument function to invoke.
 */
package app.video.detail

import app.content.model.Video

internal class FullScreenCallback(
    private val onFullScreenVideo: (Video) -> Unit,
    private val video: Video,
) : () -> Unit {
    override fun invoke() {
        onFullScreenVideo(video)
    }
}
