/*
 * Chooses the list-row view for one game from its period status, trying pre-match, live,
 * post-match and error in that order and wrapping the first match in a Box with the caller's
 * modifier. A status that matches none draws nothing. The date flag and formatter go only to the
 * pre- and post-match views, while showTime goes only to the live view along with its label.
 */
package football.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mapping3.DateFormatStyle
import games.GamesItem
import football.ui.games.DisplayErrorMatchList
import football.ui.games.DisplayLiveMatchList
import football.ui.games.DisplayPostMatchList
import football.ui.games.DisplayPreMatchList
import football.ui.games.MatchStatus.isError
import football.ui.games.MatchStatus.isLive
import football.ui.games.MatchStatus.isPostMatch
import football.ui.games.MatchStatus.isPreMatch
import football.ui.games.MatchStatus.labelFor

/**
 * showDate is nullable and passed on unchanged, so a null reaches the pre- and post-match views as
 * it is.
 */
@Composable
fun TimeDateMatchList(
    modifier: Modifier,
    gamesItem: GamesItem,
    showDate: Boolean? = true,
    showTime: Boolean = true,
    dateFormatter: DateFormatStyle,
) {
    val details = gamesItem.period
    val status = details.status
    when {
        isPreMatch(status) -> Box(modifier) {
            DisplayPreMatchList(
                gamesItem,
                showDate,
                dateFormatter
            )
        }

        isLive(status) -> Box(modifier) {
            val statusText = details.statusText
            // Without a live text, the label derived from the status is shown
            val label = if (statusText.length == 0) labelFor(status) else statusText
            DisplayLiveMatchList(
                gamesItem,
                label,
                showTime
            )
        }

        isPostMatch(status) -> Box(modifier) {
            DisplayPostMatchList(
                gamesItem,
                showDate,
                dateFormatter
            )
        }

        // The error row takes only the game, so every display flag and the formatter are ignored
        // here.
        isError(status) -> Box(modifier) {
            DisplayErrorMatchList(gamesItem)
        }

        else -> Unit
    }
}
