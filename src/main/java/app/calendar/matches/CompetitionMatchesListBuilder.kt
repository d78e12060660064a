/*
 * Supplies the lazy-list content for a competition's matches: one item per game in calendar.data,
 * each drawn by ShowGame with the chosen mode and callbacks. A game's winner player is taken from
 * the view model's QuaviLor state only when that state holds a successful result.
 */
package app.calendar.matches

import androidx.compose.foundation.lazy.LazyListScope
import app.async.Async
import app.content.model.LinkTarget
import games.CalendarCompetition
import games.GameSlot
import games.GamesItem
import quavilor.QuaviLor as QuaviLorCard
import app.matches.MatchListMode as CalendarVariant

class CompetitionMatchesListBuilder(
    private val calendar: CalendarCompetition,
    private val viewModel: CalendarCompetitionMatchesViewModel,
    private val displayMode: CalendarVariant,
    private val onMatchClick: (GamesItem) -> Unit,
    private val ticketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    private val onBroadcasterClick: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val games: List<GamesItem> = calendar.data
        
        // The key is null, so items are identified by position, and NullResultFunction gives every
        // item the same null content type.
        scope.items(games.size, null, { index -> NullResultFunction(games[index]) }) { index ->
            val game = games[index]
            // This is null while the QuaviLor state is not a success; the cast does not check the
            // list's element type.
            val quaviLorList = (viewModel.quaviLorState.value.result as? Async.Success<List<QuaviLorCard>>)?.value?.filter { it.gameId == game.id }
            // If several cards share this game id, only the first card's winnerPlayer is used.
            val winnerPlayer = if (!quaviLorList.isNullOrEmpty()) quaviLorList[0].winnerPlayer else null
            
            CalendarMatchComposables.ShowGame(
                displayMode,
                game,
                winnerPlayer,
                viewModel.userSession.config,
                onMatchClick,
                ticketButtonClicks,
                onBroadcasterClick
            )
        }
    }
}
