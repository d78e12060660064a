package engagement

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import app.async.Async
import app.config.MessageReactions
import app.config.ReactionsConfig
import app.config.ReactionsExclusive
import app.repository.VideoCategory.ContentTargetKind
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.AppTest

/**
 * Reactions and comments from the start. Reactions: the signed-in fan opens a news item of the home page,
 * whose reactions bar shows the counts the engagement back end's replacement (stubs/server, msreactions)
 * keeps; the fan picks a reaction in the bar's sheet and the server counts it, as on a gallery; a guest is asked to log in.
 * Comments: a finished match's feed tab draws each comment of the server by its type.
 */
class EngagementScreensTest : AppTest() {

    @Test
    fun aFanReactsToANewsItemAndTheServerCountsIt() {
        signIn()
        openNewsWithReactions("Stadium works finish early")
        // The bar's button opens the sheet of reactions; its first is "celebration".
        tap(hasClickAction() and hasContentDescription("mas"))
        tap(hasClickAction() and hasAnySibling(hasText("More reactions")))
        // The bar now shows the celebration's counter, 1.
        waitForText("1", substring = false)
        compose.onAllNodes(hasClickAction() and hasContentDescription("mas") and hasText("1")).assertCountEquals(1)
        compose.onAllNodes(hasText("Be the first to react"), true).assertCountEquals(0)

        // Read back from the server: one celebration, the fan's own.
        val counts = runBlocking { component().reactionsProvider.get().execute(ContentTargetKind.NEWS, "news-04") }
        assertEquals(1, (counts as Async.Success).value!!.celebration)
        val mine = runBlocking { component().userReactionProvider.get().execute(ContentTargetKind.NEWS, "news-04") }
        assertEquals("celebration", (mine as Async.Success).value!!.type)
    }

    /** The signed-in fan opens a gallery the search finds, reacts in its bar's sheet, and the server counts it. */
    @Test
    fun aFanReactsToAGalleryAndTheServerCountsIt() {
        System.setProperty("maker.reactions", "true")
        try {
            signIn()
            searchFor("derby")
            waitForText("Derby day in pictures")
            tap(hasText("Derby day in pictures") and hasClickAction())
            waitForText("Be the first to react")
            tap(hasClickAction() and hasContentDescription("mas"))
            tap(hasClickAction() and hasAnySibling(hasText("More reactions")))
            waitForText("1", substring = false)
            val counts = runBlocking { component().reactionsProvider.get().execute(ContentTargetKind.GALLERIES, "gallery-01") }
            assertEquals(1, (counts as Async.Success).value!!.celebration)
        } finally {
            System.clearProperty("maker.reactions")
        }
    }

    @Test
    fun aGuestIsAskedToLogInBeforeReacting() {
        start()
        openNewsWithReactions(HOME_TEXT)
        tap(hasClickAction() and hasContentDescription("mas"))
        waitForText("Want to react?")
        waitForText("Log in to react to this content")
        // The warning's "Log in" opens the login page.
        tap(hasClickAction() and hasText("Log in"))
        idle(2_000)
        compose.onAllNodes(hasContentDescription("close"), true).onFirst().assertExists()
        compose.onAllNodes(hasText("Want to react?"), true).assertCountEquals(0)
    }

    @Test
    fun finishedMatchFeedDrawsEachCommentByItsType() {
        start("maker://games?id=game-001")
        waitLive("2 - 1")
        waitLive("feed")
        clickWith("feed")
        // A goal: the score after it between the shields, the scorer and the comment.
        waitLive("Dario Wade - Goal for Harbor City FC, scored by Dario Wade.")
        waitLive("1 - 0")
        // A card: its type and the player booked; a substitution: the players on and off.
        waitLive("Yellow card")
        waitLive("Finn Lowe")
        waitLive("Substitution")
        waitLive("Ben Hale")
        // The period markers: kick-off and full time.
        waitLive("The match is under way.")
        waitLive("Full time: 2-1.")
    }

    /** A penalty goal outside a shootout is a goal card, shown like the others while no team is picked. */
    @Test
    fun finishedMatchFeedShowsAPenaltyGoal() {
        start("maker://games?id=game-001")
        waitLive("feed")
        clickWith("feed")
        waitLive("Carl Orr - Goal for Harbor City FC, scored by Carl Orr.")
    }

    /** Clicks the smallest clickable node (a tab) that holds [text]. */
    private fun clickWith(text: String) {
        val node = compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText(text)), useUnmergedTree = true)
            .fetchSemanticsNodes().minBy { it.size.width.toLong() * it.size.height }
        compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }, useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The club's configuration turns reactions on for every kind of content; then a news item of the home page ([title]). */
    private fun openNewsWithReactions(title: String) {
        val session = component().session.get()
        session.config = session.config.copy(reactionsConfig = ReactionsConfig(true, listOf(ContentTargetKind.ALL.key()), ReactionsExclusive(false, MessageReactions("", ""))))
        clickTab("Home")
        waitForText(title)
        compose.onAllNodes(hasText(title) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Be the first to react")
    }

    /** Runs the click action of the first node that [matcher] finds. */
    private fun tap(matcher: SemanticsMatcher) {
        compose.onAllNodes(matcher).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        idle(1_000)
    }

    /** From the start: More, "Log in", the login page's redirect with the account's code, back on More. */
    private fun signIn() {
        start()
        clickText("More")
        waitForText("Log in")
        clickText("Log in")
        idle(3_000)
        loginPageRedirects("lltm://login?code=code-fan-1")
        waitForText("Alex")
        idle(1_000)
    }
}
