package football

import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasText
import org.junit.Test
import testing.AppTest

/**
 * The Football tab's "Team stats" module (StatsScreen): its calls name the preset's team and competition
 * (teams/team-harbor/statswidget, …/competitions/comp-league/games/previous), so the team's season shows.
 */
class TeamStatsModuleTest : AppTest() {

    @Test
    fun teamStatsModuleShowsTheTeamsSeason() {
        start()
        clickTab("Football")
        waitForText("Team stats")
        // teamDetails.json's goals (its players' goals, the goals-for of its league games) and top scorer of Harbor
        // City in the league, and the form of its last games.
        waitFor(hasAnyChild(hasText("Goals", substring = false)) and hasAnyChild(hasText("6", substring = false)))
        waitForText("Dario Wade (4)")
        waitForText("Home", substring = false)
        waitForText("Away", substring = false)
    }
}
