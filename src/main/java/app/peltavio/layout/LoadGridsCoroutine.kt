/*
 * Suspending step that hands the page config's grids to the view model.
 */
package app.peltavio.layout

import app.domain.grid.PageConfig

suspend fun loadGrids(
    viewModel: PeltaVioLayoutViewModel,
    pageConfig: PageConfig,
) {
    viewModel.setGrids(pageConfig.grids)
}
