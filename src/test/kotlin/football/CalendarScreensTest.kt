package football

import org.junit.Test
import testing.AppTest

/**
 * The calendar screens from a page link (stubs/server/data/pages.json): page-calendar holds the list
 * module "calendar" (CalendarScreen, the team's games by month) and page-fixtures the football_list
 * module "competition_match" (CalendarCompetitionMatchesScreen, the edition's games by gameweek).
 */
class CalendarScreensTest : AppTest() {

    @Test
    fun calendarListsTheTeamsGamesByMonth() {
        start("maker://page?id=page-calendar")
        // Harbor City's games of every season, under their months: the 2025 ones first.
        waitForText("Oct", substring = false)
        waitForText("Nov", substring = false)
        waitForText("STB", substring = false)
    }

    @Test
    fun competitionMatchesShowTheCurrentGameweekAndStepBack() {
        start("maker://page?id=page-fixtures")
        // The edition's current gameweek (4) with its three games.
        waitForText("Gameweek 4", substring = false)
        waitForText("Northern League · Gameweek 4")
        clickText("<")
        waitForText("Gameweek 3", substring = false)
        waitForText("Northern League · Gameweek 3")
    }
}
