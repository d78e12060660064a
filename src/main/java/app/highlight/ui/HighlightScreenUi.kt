/*
 * Shows the highlight screen by passing its module, grid config and click callback unchanged to
 * drawHighlight.
 */
package app.highlight.ui

import androidx.compose.runtime.Composable
import app.domain.grid.GridConfig
import app.domain.grid.Module

@Composable
fun showHighlightScreen(
    module: Module,
    gridConfig: GridConfig,
    onClickButton: (url: String, isInternalPage: Boolean) -> Unit,
) {
    drawHighlight(
        module = module,
        gridConfig = gridConfig,
        onClickButton = onClickButton
    )
}
