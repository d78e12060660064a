/*
 * Draws the calendar module as a top-positioned header with an empty title around the current-week
 * games view. The header button does nothing. Each game click passes its GamesItem unchanged to
 * the caller's onClickMatch.
 */
package app.peltarel.frontpage

import androidx.compose.runtime.Composable
import app.domain.grid.ButtonPosition
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import calendar.carousel.ShowGamesCurrentWeek
import games.CalendarCompetition
import games.GamesItem
import app.domain.grid.ModuleType
import components.header.moduleHeaderFooter

@Composable
fun drawCalendarMatches(gamesDataInfo: CalendarCompetition, gridConfig: GridConfig, onClickMatch: (GamesItem) -> Unit) {

    // gridConfig is handed through untouched, and the trailing lambda supplies the module body.
    moduleHeaderFooter(
        model = ModuleHeaderModel(headerTitle = "", headerPosition = ButtonPosition.TOP),
        buttonAction = CalendarMatchClickNoOp,
        showContent = true,
        gridConfig = gridConfig
    ){

        // No live data (gameId) reaches the week view; game clicks go straight to
        // onClickMatch.
        ShowGamesCurrentWeek(
            calendarVariant = ModuleType.MODULE_A,
            gamesCurrentWeekInfo = gamesDataInfo,
            isPreview = false,
            gameId = null,
            onMatchClick = onClickMatch
        )


    }
}
