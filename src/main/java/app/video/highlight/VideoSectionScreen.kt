package app.video.highlight

import androidx.compose.runtime.Composable
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.highlight.ui.showHighlightScreen

/**
 * The grid's highlight module: the highlight screen of [moduleData]; its button passes the link and
 * whether it is a page of the app to [linkHandler].
 */
@Composable
fun VideoSectionScreen(
    moduleData: Module,
    gridConfig: GridConfig,
    linkHandler: (content: String, isPageRef: Boolean) -> Unit,
) {
    showHighlightScreen(module = moduleData, gridConfig = gridConfig, onClickButton = linkHandler)
}
