/*
 * Renders the paged video at one index as a VideoItem, passing showTitle as its selected flag and
 * a fixed true third argument.
 */
package allvideos

import androidx.compose.runtime.Composable
import app.content.model.Video
import app.latestvideos.VideoItem
import app.videolist.VideoListCardGroup
import androidx.paging.compose.LazyPagingItems

@Composable
fun VideoListItemContent(
    index: Int,
    pagedVideoList: LazyPagingItems<Video>,
    listDesignMode: VideoListCardGroup,
    onVideoClick: (Video) -> Unit,
    showTitle: Boolean
) {
    VideoItem(
        pagedVideoList[index]!!,
        listDesignMode,
        true,
        selected = showTitle,
        onVideoClick = onVideoClick
    )
}
