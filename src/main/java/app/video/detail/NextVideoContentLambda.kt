/*
 * Bundles one next-video card's inputs into an object whose invoke draws a VideoItem, so a caller
 * can build it and call it in place like a composable.
 */
package app.video.detail

import androidx.compose.runtime.Composable
import app.content.model.Video
import app.latestvideos.VideoItem
import app.videolist.VideoListCardGroup

internal class NextVideoContentLambda(
    private val video: Video,
    private val videoVariant: VideoListCardGroup,
    private val isEnabled: Boolean,
    private val onClick: (Video) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The card is always enabled, and the isEnabled flag is passed on as its selected state.
        VideoItem(
            video = video,
            videoVariant = videoVariant,
            enabled = true,
            selected = isEnabled,
            onVideoClick = onClick
        )
    }
}
