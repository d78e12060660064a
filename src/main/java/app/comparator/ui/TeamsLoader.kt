/*
 * Suspend block that gives a page config's grids to the view model as teams, but only when the
 * grids are non-empty and teams mode is active.
 */
package app.comparator.ui

import app.domain.grid.ComparatorMode
import app.domain.grid.PageConfig
import kotlinx.coroutines.CoroutineScope

class TeamsLoader(
    private val result: PageConfig?,
    private val viewModel: ComparatorPageViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val grids = result?.grids
        if (!grids.isNullOrEmpty()) {
            if (viewModel.comparatorType == ComparatorMode.TEAMS.value) viewModel.setTeams(grids)
        }
    }
}
