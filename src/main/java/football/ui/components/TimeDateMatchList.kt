package football.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mapping3.DateFormatStyle
import games.GamesItem
import football.ui.games.displayErrorMatchList
import football.ui.games.displayLiveMatchList
import football.ui.games.displayPostMatchList
import football.ui.games.displayPreMatchList
import football.ui.games.isError
import football.ui.games.isLive
import football.ui.games.isPostMatch
import football.ui.games.isPreMatch
import football.ui.games.labelFor

/**
 * List variant: showDate and dateFormatter reach only the pre- and post-match views, showTime only
 * the live view; the error view takes none of them.
 */
@Composable
fun TimeDateMatchList(
    modifier: Modifier,
    gamesItem: GamesItem,
    showDate: Boolean? = true,
    showTime: Boolean = true,
    dateFormatter: DateFormatStyle,
) {
    val details = gamesItem.matchDetails
    val status = details.status
    // Branches are tested in order, so the first accepting predicate wins; an unmatched status
    // renders nothing, and the modifier goes unused.
    when {
        isPreMatch(status) -> Box(modifier) {
            displayPreMatchList(
                gamesItem,
                showDate,
                dateFormatter
            )
        }

        isLive(status) -> Box(modifier) {
            val statusText = details.statusText
            // Without a live text, the label derived from the status is shown
            val label = if (statusText.length == 0) labelFor(status) else statusText
            displayLiveMatchList(
                gamesItem,
                label,
                showTime
            )
        }

        isPostMatch(status) -> Box(modifier) {
            displayPostMatchList(
                gamesItem,
                showDate,
                dateFormatter
            )
        }

        isError(status) -> Box(modifier) {
            displayErrorMatchList(gamesItem)
        }

        else -> Unit
    }
}
