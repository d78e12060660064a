/*
 * Draws the latest-videos module as a titled top header with an inert button around the videos
 * list in card group A. showFull and the click callback go straight to ShowVideos.
 */
package app.peltarel.frontpage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.content.model.Video
import app.domain.grid.ButtonPosition
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import app.latestvideos.ShowVideos
import app.videolist.VideoListCardGroup
import components.header.moduleHeaderFooter
import com.weldaria.maker.common.R

@Composable
fun drawLatestVideos(videosList:List<Video>,gridConfig: GridConfig, showFull:Boolean,onVideoClick:(Video) -> Unit) {
    moduleHeaderFooter(
        model = ModuleHeaderModel(
            headerTitle = stringResource(R.string.ch_latest_latest_videos),
            headerPosition = ButtonPosition.TOP
        ),
        buttonAction = LatestVideoClickNoOp,
        showContent = true,
        gridConfig = gridConfig
    ) {
        // showFull and onVideoClick are passed by position, so they depend on the order of
        // ShowVideos's parameters after videoVariant.
        ShowVideos(videosList, videoVariant = VideoListCardGroup.A,showFull,onVideoClick)
    }
}
