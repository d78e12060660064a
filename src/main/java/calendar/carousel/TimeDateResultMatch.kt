/*
 * Renders the time, date or result slot for one match, choosing the layout from its status.
 * Finished matches show score and result, live ones a live score and status, scheduled ones time
 * and date, and status-only ones a primary-coloured status label. The expanded flag reaches only
 * the live branch.
 */
package calendar.carousel

import androidx.compose.runtime.Composable
import app.theme.MakerTheme
import football.ui.games.MatchStatus
import games.GamesItem

@Composable
fun TimeDateResultMatch(
    gamesCurrentWeekItem: GamesItem,
    expanded: Boolean = true,
) {
    val details = gamesCurrentWeekItem.details
    // Branches are tested in order and the first true one wins; a status that matches none draws
    // nothing, since this when has no else.
    when {

        MatchStatus.isFinished(details.status) -> {
            TwoLineContent(
                label1 = { ResultScore(gamesCurrentWeekItem) },
                label2 = { ResultLabel(gamesCurrentWeekItem) },
            )
        }

        MatchStatus.isLive(details.status) -> {
            TwoLineContent(
                label1 = {
                    LiveScore(
                        item = gamesCurrentWeekItem,
                        expanded = expanded,
                    )
                },
                label2 = {
                    val text = details.statusText.ifEmpty {
                        // Reached only when statusText is empty.
                        MatchStatus.statusLabel(details.status)
                    }
                    LiveStatus(
                        text = text,
                        expanded = expanded,
                    )
                },
            )
        }

        MatchStatus.isScheduled(details.status) -> {
            TwoLineContent(
                label1 = { MatchTime(gamesCurrentWeekItem) },
                label2 = { MatchDate(gamesCurrentWeekItem) },
            )
        }

        MatchStatus.isStatusOnly(details.status) -> {
            StyledText(
                text = MatchStatus.statusLabel(details.status),
                color = MakerTheme.colors.textColors().primary(),
            )
        }
    }
}
