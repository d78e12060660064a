/*
 * Chooses which match view to draw for one game by testing its period status against the
 * pre-match, live, post-match and error checks in that order. The first check that passes wins,
 * and its view is wrapped in a Box carrying the caller's modifier. Only the live view gets a
 * label.
 */
package football.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import games.GamesItem
import football.ui.games.DisplayErrorMatch
import football.ui.games.DisplayLiveMatch
import football.ui.games.DisplayPostMatch
import football.ui.games.DisplayPreMatch
import football.ui.games.MatchStatus.isError
import football.ui.games.MatchStatus.isLive
import football.ui.games.MatchStatus.isPostMatch
import football.ui.games.MatchStatus.isPreMatch
import football.ui.games.MatchStatus.labelFor

@Composable
fun TimeDateMatch(
    modifier: Modifier,
    gamesItem: GamesItem,
) {
    val details = gamesItem.period
    val status = details.status
    when {
        isPreMatch(status) -> Box(modifier) {
            DisplayPreMatch(gamesItem)
        }

        isLive(status) -> Box(modifier) {
            val statusText = details.statusText
            // Without a live text, the label derived from the status is shown
            val label = if (statusText.length == 0) labelFor(status) else statusText
            DisplayLiveMatch(gamesItem, label)
        }

        isPostMatch(status) -> Box(modifier) {
            DisplayPostMatch(gamesItem)
        }

        // A status that fails all four checks falls to the else branch, which emits nothing, so
        // the modifier is never applied.
        isError(status) -> Box(modifier) {
            DisplayErrorMatch(gamesItem)
        }

        else -> Unit
    }
}
