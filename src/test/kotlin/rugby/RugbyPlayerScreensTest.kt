package rugby

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.graphics.ColorUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import testing.AppTest

/** The rugby players screens from the start: the Rugby tab's players module and the player page it opens, a squad list and the competition's players. */
class RugbyPlayerScreensTest : AppTest() {

    @Test
    @Config(qualifiers = "h1600dp") // the player page's related content, below the stats, on screen
    fun playersCardOpensThePlayersPage() {
        start()
        clickText("Rugby")
        waitForText("Alex Baker")
        // The card's figures come from the module's data; a player without a shirt number shows none.
        waitForText("160")
        assertTrue(compose.onAllNodes(hasText("null"), useUnmergedTree = true).fetchSemanticsNodes(false).isEmpty())
        val nodes = compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText("Alex Baker")), useUnmergedTree = true).fetchSemanticsNodes()
        val card = nodes.minBy { it.size.width.toLong() * it.size.height }
        compose.onNode(SemanticsMatcher("card") { it.id == card.id }, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        // The player page's header, details, biography and stats (its layout loads with Compose's clock running).
        waitLive("BAKER")
        waitLive("Height")
        waitLive("PLAYER BIO")
        waitLive("Minutes/Matches")
        waitLive("New signing joins the squad")    // tagged with the player's metadata
    }

    @Test
    fun squadListsTheTeamsPlayersByPosition() {
        // A squad list module on a page whose metadata names the team (Bayside Gulls).
        start("maker://page?id=page-rugby-squad")
        waitForText("Pike")
        waitForText("Baker")
        // a card's minutes played, from the player's stats
        waitForText("80")
    }

    @Test
    fun competitionPlayersListsTheEditionsPlayers() {
        // The competition's players module: every club's players of the current edition.
        start("maker://page?id=page-rugby-competition-players")
        waitForText("Irwin")
        waitForText("York")
    }

    @Test
    @Config(qualifiers = "h3200dp") // the player page's related content, below the stats, on screen
    fun relatedContentTitleReadsOnThePlayersPage() {
        start()
        clickText("Rugby")
        waitForText("Alex Baker")
        clickItem("Alex Baker")
        waitLive("Related content")
        // The title's ink against the page beside it (its most contrasting pixel), at 4.5:1 or more.
        val title = nodes(hasText("Related content")).single().boundsInRoot
        val screen = screenshot()
        val page = screen.getPixel(2, title.center.y.toInt())
        val contrast = (title.left.toInt() until title.right.toInt()).flatMap { x ->
            (title.top.toInt() until title.bottom.toInt()).map { y -> ColorUtils.calculateContrast(screen.getPixel(x, y), page) }
        }.max()
        assertTrue("contrast $contrast", contrast >= 4.5)
    }
}
