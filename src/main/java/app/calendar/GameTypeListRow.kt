package app.calendar

import androidx.compose.runtime.Composable
import app.config.Config as AppConfig
import games.GamesItem
import quavilor.QuaviLorPlayer

/**
 * A match card of a round's list, in the names the standings' cup rounds use: [showDate] shows
 * its time, a tap on the card goes to [onGameItemContextMenuClicked] and a broadcaster to
 * [onTeamClick]. The week number, favourite and standing flags have nothing to switch on the card.
 */
@Composable
fun GameTypeList(
    gameItem: GamesItem,
    quaviLor: QuaviLorPlayer?,
    shouldShowWeekNumber: Boolean,
    isCurrentWeek: Boolean,
    showDate: Boolean,
    showFavoriteIcon: Boolean,
    showStanding: Boolean,
    appConfig: AppConfig,
    onGameItemContextMenuClicked: (GamesItem) -> Unit,
    onTeamClick: (String) -> Unit,
) {
    GameTypeList(
        gamesItem = gameItem,
        quaviLor = quaviLor,
        showTime = showDate,
        config = appConfig,
        onGameClick = onGameItemContextMenuClicked,
        onBroadcasterClick = onTeamClick,
    )
}
