/*
 * Picks the card layout for the paged video at one index: VideoRegularA for mode A, and
 * VideoRegularB for every other mode.
 */
package allvideos

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.content.model.Video
import app.ui.layout.VideoRegularA
import app.ui.layout.VideoRegularB
import app.videolist.VideoListCardGroup

@Composable
fun VideoListItemSwitch(
    index: Int,
    pagedVideoList: LazyPagingItems<Video>,
    listDesignMode: VideoListCardGroup,
    onVideoClick: (Video) -> Unit,
    showTitle: Boolean
) {

    when (listDesignMode) {
        VideoListCardGroup.A -> VideoRegularA(
            pagedVideoList[index]!!,
            onClick = onVideoClick
        )
        else -> VideoRegularB(
            pagedVideoList[index]!!,
            onClick = onVideoClick
        )
    }
}
