/*
 * Adds one list item per match to a LazyListScope as a function object, drawing each match with
 * GameTypeList and placing a divider before every item except the first. Date, week number,
 * favourite icon and standing are turned off, and the context-menu callback does nothing.
 */
package classification.drawer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import app.calendar.GameTypeList
import app.config.Config as AppConfig
import games.GamesItem
import quavilor.QuaviLor

internal class MatchRoundListContent(
    private val matches: List<GamesItem>,
    private val quaviLorList: List<QuaviLor>?,
    private val appConfig: AppConfig,
    private val onTeamClick: (teamId: String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(matches.size) { index ->
            if (index != 0) {
                HorizontalDivider()
            }
            val match = matches[index]
            // The first QuaviLor entry whose gameId equals the match id supplies the winner; a
            // null list or no matching entry passes null.
            val quaviLor = quaviLorList?.find {
                it.gameId == match.id
            }
            GameTypeList(
                gameItem = match,
                quaviLor = quaviLor?.winnerPlayer,
                shouldShowWeekNumber = false,
                isCurrentWeek = false,
                showDate = false,
                showFavoriteIcon = false,
                showStanding = false,
                appConfig = appConfig,
                onGameItemContextMenuClicked = NoOpMatchClickHandler,
                onTeamClick = onTeamClick
            )
        }
    }
}
