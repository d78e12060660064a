package ui.classification

import org.junit.Test
import testing.AppTest

/** The competition's league table module (ClassificationCompetitionScreen) on the Football page. */
class ClassificationScreensTest : AppTest() {

    @Test
    fun theLeagueTableListsTheEditionsTeamsWithItsLegend() {
        start()
        clickTab("Football")
        // Stonebridge's row of stubs/server/data/standings.json, which only the full table shows
        waitForText("STB", substring = false)
        waitForText("6", substring = false)
        waitForText("GD: Goal difference")
    }
}
