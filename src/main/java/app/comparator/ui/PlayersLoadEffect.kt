package app.comparator.ui

import app.domain.grid.ComparatorMode
import app.domain.grid.PageConfig

class PlayersLoadEffect(
    private val playersResponse: PageConfig?,
    private val viewModel: ComparatorPageViewModel,
) {
    suspend operator fun invoke() {
        val grids = playersResponse?.grids.orEmpty()
        // Runs only in players mode with at least one grid. A null response counts as having no
        // grids.
        if (grids.isNotEmpty() && viewModel.comparatorType == ComparatorMode.PLAYERS.id()) {
            viewModel.resolveTabModules(playersResponse?.grids.orEmpty())
        }
    }
}
