package football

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
        // teamStats.json's goals and top scorer of Harbor City in the league, and the form of its last games.
        waitForText("Dario Wade (5)")
        waitForText("Home", substring = false)
        waitForText("Away", substring = false)
    }
}
