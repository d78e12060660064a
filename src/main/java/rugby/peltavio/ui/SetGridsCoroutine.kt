/*
 * Hands the page config's grids to the view model's setGrids.
 */
package rugby.peltavio.ui

import app.domain.grid.PageConfig

suspend fun setGrids(
  viewModel: RugbyPeltaVioLayoutViewModel,
  gridsHolder: PageConfig
) {
  viewModel.setGrids(gridsHolder.grids)
}
