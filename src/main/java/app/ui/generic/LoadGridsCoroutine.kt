package app.ui.generic

import app.domain.grid.PageConfig

internal class LoadGridsCoroutine(
    private val viewModel: GenericScreenViewModel,
    private val section: PageConfig,
)  {
    /**
     * Hands the section's current grids to the view model as they are. No fetch happens here.
     */
    suspend operator fun invoke(): Unit {
        val grids = section.grids

        viewModel.setGrids(grids)
    }
}
