package rugby

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Test
import org.robolectric.annotation.Config
import testing.AppTest

/** The rugby team page's content from the start (rugby clubs → a team): its fixtures and results, its stats and its overview. */
class RugbyTeamScreensTest : AppTest() {

    @Test
    fun teamPageShowsFixturesStatsAndOverview() {
        openRugbyClub("Bayside Gulls")
        tab("Fixtures and results")
        // The Gulls' games of the edition by month: the 24-17 win of gameweek 1, the gameweek 2 game to come.
        waitForText("24 - 17")
        waitForText("Coastal Rugby Union · GW2")
        tab("Stats")
        // The team's figures of the edition and its top scorers.
        waitForText("TOTAL POINTS")
        waitForText("Carl Pike")
        waitForText("10 PTS")
        // The tackles made (112) beside the tackle success bar.
        waitForText("112")
        tab("Overview")
        // The overview's current performance: the edition's highest scorer and best conversion rate.
        waitForText("HIGHEST SCORER")
        waitForText("BEST CONVERSION RATE")
        // Its matches: the last one played (gameweek 1) beside the next one.
        waitForText("2026 Nov 28")
    }

    @Test
    @Config(qualifiers = "h1600dp") // Current performance's tries and points on screen
    fun currentPerformanceTriesAndPointsReadOnTheirCard() {
        // The Rams' tries and points and their captions are drawn in colours of contrast 4.5 or more with the card, the colour most of each box's pixels show.
        openRugbyClub("Cliffside Rams")
        tab("Overview")
        waitForText("Points", substring = false)
        idle(2_000)
        val shot = screenshot()
        val texts = nodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
        val tries = texts.indexOfFirst { it.config[SemanticsProperties.Text].joinToString() == "Tries" }
        for (node in texts.subList(tries - 1, tries + 3)) { // 3, Tries, 17, Points
            assertReadsOn("${node.config[SemanticsProperties.Text]}", node, boxColour(shot, node))
        }
    }

    @Test
    @Config(qualifiers = "h1600dp") // the clubs below the Gulls on screen
    fun everyClubsPageLoadsItsCompetitionsGamesAndStats() {
        // The page asks for the edition of the competition that the club's team data names.
        openRugbyClub("Cliffside Rams")
        tab("Fixtures and results")
        // The Rams' 17-24 defeat by the Gulls.
        waitForText("24 - 17")
        tab("Stats")
        // Their top scorer of the edition, 7 points.
        waitForText("Emil Ford")
        waitForText("7 PTS")
    }

    @Test
    @Config(qualifiers = "h2400dp") // the Scored card down to Discipline's penalties conceded on screen
    fun statsTabLabelsAndFiguresReadOnTheirCards() {
        openRugbyClub("Dunes Rugby Club")
        tab("Stats")
        waitForText("TOTAL POINTS")
        idle(2_000)
        val shot = screenshot()
        val label = nodes(hasText("TOTAL POINTS", substring = false)).single()
        // the total points' figure, drawn above its label
        val figure = nodes(SemanticsMatcher("the figure above TOTAL POINTS") { SemanticsProperties.Text in it.config && it.boundsInRoot.bottom == label.boundsInRoot.top }).single()
        // Discipline's penalties conceded, the figure on its label's row
        val conceded = nodes(hasText("PENALTIES CONCEDED", substring = false)).single()
        val concededFigure = nodes(SemanticsMatcher("the penalties conceded") { SemanticsProperties.Text in it.config && it.id != conceded.id && it.boundsInRoot.center.y in conceded.boundsInRoot.top..conceded.boundsInRoot.bottom }).single()
        for ((name, node) in listOf("TRIES" to nodes(hasText("TRIES", substring = false)).single(), "TOTAL POINTS" to label, "total points' figure" to figure, "penalties conceded" to concededFigure)) {
            // beside the text, in the card's padding
            assertReadsOn(name, node, shot.getPixel(node.boundsInRoot.left.toInt() - 3, node.boundsInRoot.center.y.toInt()))
        }
    }

    /** Taps a tab by its action (the tab row lies below the small test window's fold). */
    private fun tab(name: String) {
        val nodes = compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText(name, substring = false)), useUnmergedTree = true).fetchSemanticsNodes()
        val tab = nodes.minBy { it.size.width.toLong() * it.size.height }
        compose.onNode(SemanticsMatcher("tab") { it.id == tab.id }, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(500)
    }
}
