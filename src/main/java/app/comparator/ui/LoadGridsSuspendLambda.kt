/*
 * Passes the page config's grids to the view model.
 */
package app.comparator.ui

import app.domain.grid.PageConfig

internal suspend fun LoadGridsSuspendLambda(
    viewModel: ComparatorPageViewModel,
    pageConfig: PageConfig,
): Unit {
    viewModel.setGrids(pageConfig.grids)
}
