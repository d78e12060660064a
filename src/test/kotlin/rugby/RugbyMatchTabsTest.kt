package rugby

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import testing.AppTest

/** The rugby match page's tabs from the start, for a played game (post-match), a live one and one to come (preview). */
class RugbyMatchTabsTest : AppTest() {

    @Test
    fun playedGameShowsItsEventsCommentsStatsAndLineups() {
        openPlayedGame()
        waitForText("Full time")
        tab("Comments")
        waitForText("Full time: 24-17.")
        tab("Stats")
        waitForText("Carry distance")
        tab("Head to head")
        waitForText("Recent meetings")
        tab("Lineups")
        waitForText("Bruno Shore")
    }

    @Test
    fun liveGameShowsItsEventsCommentsAndLineups() {
        // Gameweek 2's Cliffside Rams - Dunes Rugby Club, in its second half, from the Rugby tab's matches.
        start()
        clickText("Rugby")
        waitForText("CLR")
        tab("CLR")
        waitForText("10 - 7")
        waitForText("Ivan Jude")
        tab("Comments")
        waitForText("Half time: 5-7.")
        tab("Lineups")
        waitForText("Bruno Crag")
    }

    @Test
    fun gameToComeShowsItsPreview() {
        // Gameweek 2's Lighthouse Lions - Bayside Gulls, from the Rugby tab's matches.
        start()
        clickText("Rugby")
        waitForText("LHL")
        tab("LHL")
        // The header's kick-off day and the preview tab's referees.
        waitForText("Sat 19 Dec 2026")
        waitForText("Tom Reyes")
    }

    @Test
    fun playedGamePlayersListsShowTheirTitles() {
        // 24 - 17's Stats: under the players' category button, each list of General, Attack and Defence has its title.
        openPlayedGame()
        idle(2_000) // the match page settles
        tab("Stats")
        waitForText("Carry distance")
        var shown = "General"
        for ((category, titles) in mapOf(
            "General" to listOf("Points", "Offloads", "Carry distance", "Handling errors"),
            "Attack" to listOf("Passes", "Metres made", "Clean breaks", "Defenders beaten", "Lineouts won"),
            "Defence" to listOf("Tackles made", "Tackles missed", "Turnovers won", "Lineouts stolen"),
        )) {
            if (category != shown) {
                tab(shown)
                waitForText("Player stats")
                tab(category)
                idle(2_000)
                shown = category
            }
            // the lists follow the category button, the page's last text naming the category
            val texts = nodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).map { it.config[SemanticsProperties.Text].joinToString() }
            assertTrue("$category: $texts", texts.drop(texts.lastIndexOf(category) + 1).containsAll(titles))
        }
    }

    @Test
    fun playedGameHeadToHeadShowsEachTeamsLeadingPlayers() {
        // 24 - 17's Head to head: under Player stats, each row's title, then the Gulls' and the Rams' leaders of the edition in it.
        openPlayedGame()
        tab("Head to head")
        waitForText("York")
        val texts = nodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).map { it.config[SemanticsProperties.Text].joinToString() }
        assertEquals(listOf("Tries", "Pike", "3", "4", "Moss", "Tackles made", "Baker", "31", "33", "Ford", "Metres made", "Irwin", "182", "201", "York"),
            texts.drop(texts.lastIndexOf("Player stats") + 1).take(15))
    }

    @Test
    fun playedGameSeasonStatsShowTacklesAndSetPieceSuccess() {
        // 24 - 17's Head to head, Season stats: each team's tackles made (per match and in all) and its scrum, maul and ruck success (teamStats.json).
        openPlayedGame()
        tab("Head to head")
        waitForText("Ruck")
        val texts = nodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).map { it.config[SemanticsProperties.Text].joinToString() }
        assertEquals(listOf("Per match", "126", "126", "126", "126"), texts.drop(texts.indexOf("Tackles made") + 1).take(5))
        assertEquals(listOf("88", "Success", "Scrums", "88", "Success", "75", "Success", "Maul", "75", "Success", "92", "Success", "Ruck", "92", "Success"),
            texts.drop(texts.indexOf("Successful tackles made") + 6).take(15))
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp") // the three modules whole on screen
    fun playedGameHeadToHeadModulesRead() {
        // 24 - 17's Head to head: every text of the rings, Recent meetings and Team trend (down to its footer) is drawn in a colour
        // of contrast 4.5 or more with its box's background, the colour most of its pixels show.
        openPlayedGame()
        tab("Head to head")
        waitForText("Recent meetings")
        waitForText("Data from") // Team trend's footer
        idle(2_000)
        val shot = screenshot()
        val texts = nodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
        val names = texts.map { it.config[SemanticsProperties.Text].joinToString() }
        for (node in texts.subList(names.lastIndexOf("Head to head"), names.indexOfFirst { it.startsWith("Data from") } + 1)) {
            assertReadsOn("${node.config[SemanticsProperties.Text]}", node, boxColour(shot, node))
        }
    }

    /** Opens gameweek 1's Bayside Gulls - Cliffside Rams (24-17) from the Gulls' fixtures and results, on its summary. */
    private fun openPlayedGame() {
        openRugbyClub("Bayside Gulls")
        tab("Fixtures and results")
        waitForText("24 - 17")
        tab("24 - 17")
        waitForText("Paul Shore")      // the summary's substitution
    }

    /** Taps the smallest clickable node holding [name] by its action (tab rows and cards may lie below the window's fold). */
    private fun tab(name: String) {
        val nodes = compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText(name, substring = false)), useUnmergedTree = true).fetchSemanticsNodes()
        val tab = nodes.minBy { it.size.width.toLong() * it.size.height }
        compose.onNode(SemanticsMatcher("tab") { it.id == tab.id }, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(500)
    }
}
