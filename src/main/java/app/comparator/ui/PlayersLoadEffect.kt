/*
 * Passes the page's grids to the view model's tab resolver, but only when at least one grid exists
 * and the view model is in players comparator mode; otherwise nothing happens.
 */
package app.comparator.ui

import app.domain.grid.ComparatorMode
import app.domain.grid.PageConfig
import kotlinx.coroutines.CoroutineScope

class PlayersLoadEffect(
    private val playersResponse: PageConfig?,
    private val viewModel: ComparatorPageViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val grids = playersResponse?.grids.orEmpty()
        if (grids.isNotEmpty() && viewModel.comparatorType == ComparatorMode.PLAYERS.id()) {
            viewModel.resolveTabModules(playersResponse?.grids.orEmpty())
        }
    }
}
