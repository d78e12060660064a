/*
 * Chooses what the centre of a small match card shows from the period type alone, using
 * MatchStatus.
 */
package football.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import data.format.textColorMatch
import football.ui.games.MatchStatus
import games.GamesItem
import matchcolors.ColorRole

/**
 * The middle of a small match card: the score once the match has started, else its kick-off
 * time, as TimeDateMatchList shows it.
 */
@Composable
fun MatchScore(modifier: Modifier, gamesItem: GamesItem) {
    val status = gamesItem.period.type
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The score shows only for live (in play or paused) or finished matches. A PreMatch match
        // falls to the time, and so does a not-played one such as "Postponed".
        if (MatchStatus.isLive(status) || MatchStatus.isFinished(status)) {
            // Scores render as "home - away", for example "2 - 1", coloured by the card's
            // team-text role.
            Text(
                text = "${gamesItem.homeScore} - ${gamesItem.awayScore}",
                color = textColorMatch(gamesItem, ColorRole.TEAM_TEXT),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.number30,
            )
        } else {
            // showDate is false, so the slot shows the kick-off time only, with no date.
            TimeDateMatchList(modifier = Modifier, gamesItem = gamesItem, showDate = false, dateFormatter = app.mapping3.DateFormatStyle.SHORT_DAY_MONTH)
        }
    }
}
