package football

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Test
import testing.AppTest

/**
 * The live match centre from the start: the Football tab's matches carousel shows game-006 (Westmoor
 * Wanderers - Harbor City FC, second half in stubs/server/data/games.json) as live; its card opens the
 * live screen, whose summary tab draws the match's timeline and whose feed tab lists the comments. A
 * finished game (game-001, full time) opens the post-match screen with its summary's timeline.
 */
class MatchCentreLiveTest : AppTest() {

    @Test
    fun liveMatchShowsItsTabsAndTimeline() {
        start()
        clickText("Football")
        waitForText("Gameweek 3")
        // The carousel's second card, scrolled into view; its live label: the period's live text (the minute).
        waitFor(rowAfterTitle("Matches"))
        compose.onAllNodes(rowAfterTitle("Matches"), useUnmergedTree = true)
            .onFirst().performScrollToIndex(1)
        waitForText("67'")
        clickCardWith("WES", "HCF")
        waitLive("0 - 1")
        // The live tabs, not the preview's.
        waitLive("feed")
        compose.onNode(hasText("preview"), useUnmergedTree = true).assertDoesNotExist()
        // The summary's timeline: the goal of gameDetails.json's events, and the match minute.
        waitLive("Match events")
        waitLive("Dario Wade")
        waitLive("67'")
        clickCardWith("feed")
        waitLive("Goal for Harbor City FC, scored by Dario Wade.")
    }

    @Test
    fun finishedMatchShowsItsSummaryTimeline() {
        start()
        clickTab("Football")
        waitForText("Gameweek 3")
        // The carousel's third card, Harbor City FC 2 - 1 Riverside Rovers (full time), scrolled into view.
        waitFor(rowAfterTitle("Matches"))
        compose.onAllNodes(rowAfterTitle("Matches"), useUnmergedTree = true)
            .onFirst().performSemanticsAction(SemanticsActions.ScrollBy) { it(600f, 0f) }
        repeat(10) { compose.mainClock.advanceTimeBy(100) }
        clickCardWith("HCF", "RIV")
        waitLive("2 - 1")
        // The post-match tabs and the summary's timeline: the three goals of gameDetails.json.
        waitLive("feed")
        waitLive("Match events")
        waitLive("Carl Orr")
        waitLive("Hugo Baker")
    }

    /** Clicks the smallest clickable node (a card, a tab) that holds all [texts]. */
    private fun clickCardWith(vararg texts: String) {
        val matcher = texts.fold(hasClickAction()) { m, t -> m and hasAnyDescendant(hasText(t)) }
        val card = compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes()
            .minBy { it.size.width.toLong() * it.size.height }
        compose.onNode(SemanticsMatcher("node ${card.id}") { it.id == card.id }, useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        repeat(20) { compose.mainClock.advanceTimeBy(100) }
    }
}
