package football.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import games.GamesItem
import football.ui.games.displayErrorMatch
import football.ui.games.displayLiveMatch
import football.ui.games.displayPostMatch
import football.ui.games.displayPreMatch
import football.ui.games.isError
import football.ui.games.isLive
import football.ui.games.isPostMatch
import football.ui.games.isPreMatch
import football.ui.games.labelFor

/**
 * Shows one view chosen by the match status.
 */
@Composable
fun TimeDateMatch(
    modifier: Modifier,
    gamesItem: GamesItem,
) {
    val details = gamesItem.matchDetails
    val status = details.status
    // Branches are tested in order, so a status accepted by several predicates takes the first; a
    // status none accept renders nothing, not even the Box carrying the modifier.
    when {
        isPreMatch(status) -> Box(modifier) {
            displayPreMatch(gamesItem)
        }

        isLive(status) -> Box(modifier) {
            val statusText = details.statusText
            // Without a live text, the label derived from the status is shown
            val label = if (statusText.length == 0) labelFor(status) else statusText
            displayLiveMatch(gamesItem, label)
        }

        isPostMatch(status) -> Box(modifier) {
            displayPostMatch(gamesItem)
        }

        isError(status) -> Box(modifier) {
            displayErrorMatch(gamesItem)
        }

        else -> Unit
    }
}
