/*
 * Chooses the card composable for a video by list card group. Each of the groups B, E and A has
 * its own item, and all three get the same video, flags and click callback.
 */
package app.latestvideos

import androidx.compose.runtime.Composable
import app.content.model.Video
import app.video.highlighted.VideoItemA
import app.video.highlighted.VideoItemB
import app.video.highlighted.VideoItemE
import app.videolist.VideoListCardGroup

@Composable
fun VideoItem(
    video: Video,
    videoVariant: VideoListCardGroup, enabled: Boolean = false, selected: Boolean, onVideoClick: (Video) -> Unit
) {
    // Any other group renders nothing.
    return when (videoVariant) {
        VideoListCardGroup.B -> VideoItemB(video, enabled, selected, onVideoClick)
        VideoListCardGroup.E -> VideoItemE(video, enabled, selected, onVideoClick)
        VideoListCardGroup.A -> VideoItemA(video, enabled, selected, onVideoClick)
        else -> {}
    }
}
