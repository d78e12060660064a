/*
 * Passes the grids of the given page configuration to the view model.
 */
package app.preview

import app.domain.grid.PageConfig

suspend fun PreviewGridsSuspend(
    viewModel: PreviewAppViewModel,
    screen: PageConfig
) {
    viewModel.setGrids(screen.grids)
}
