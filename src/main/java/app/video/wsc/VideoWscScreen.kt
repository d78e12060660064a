package app.video.wsc

import androidx.compose.runtime.Composable
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.latestvideos.LatestVideoScreen
import app.state.Placeholder

/**
 * The grid's football video module of the match-video provider: the videos the module's preset
 * selects, as the latest-videos list draws them. The grid hands it no video action, so a tap on a
 * video does nothing here; the header button goes to [onButtonAction].
 */
@Composable
fun VideoWscScreen(
    moduleData: Module,
    gridConfig: GridConfig,
    onButtonAction: (PageRef) -> Unit,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
) {
    LatestVideoScreen(
        module = moduleData,
        gridConfig = gridConfig,
        enabled = true,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onHeaderButtonClick = onButtonAction,
        onEmptyStateClick = {},
        onVideoClick = {}
    )
}
