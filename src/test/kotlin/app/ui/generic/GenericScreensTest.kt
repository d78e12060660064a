package app.ui.generic

import android.app.Application
import android.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.weldaria.maker.core.MainActivity
import coil.Coil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/** The pages the content server lays out, opened from the bottom bar. */
class GenericScreensTest : AppTest() {

    /**
     * GenericScreen draws the page's grid of widgets: the accordion (GaldaVikScreen), the form, and the script
     * widget (WidgetScriptScreen), whose HTML goes to its web view.
     */
    @Test
    fun aTabOpensItsPageWithTheServersModules() {
        start()
        clickTab("Club")
        waitForText("Question 1")
        waitForText("Contact us")
        val pages = webPages()
        assertTrue(pages.toString(), pages.any { "<div>embed</div>" in it })
        // the title and subtitle widgets draw their content; the text block reads dark on the page's white
        assertTrue(pages.toString(), listOf("About the club", "Founded 1921").all { text -> pages.any { text in it } })
        assertTrue(pages.toString(), pages.any { "dock workers" in it && "color: #111111" in it })
        // once the home page has left, the CTA's image (the page's one clickable image without a description)
        // opens its link in the app's web view
        val end = System.currentTimeMillis() + 30_000
        waitForGone(hasText("Latest news"))
        compose.onAllNodes(hasClickAction() and hasContentDescription("") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image), true)
            .onFirst().performSemanticsAction(SemanticsActions.OnClick)
        while ("https://example.org/join" !in webPages()) {
            if (System.currentTimeMillis() > end) throw AssertionError("the CTA's link is not open: ${webPages()}")
            idle(100)
        }
    }

    /** The home page's highlight, live channels, menu and partners modules draw the server's data. */
    @Test
    @Config(qualifiers = "w360dp-h4000dp") // a screen tall enough to lay the home page out to the partners
    fun homeModulesShowTheirData() {
        start()
        waitForText("The derby in numbers")
        waitForText("Harbor TV matchday")
        waitForText("Club shop")
        // the partners' logos, just under their title: the module's collection of two sponsors (nodes the page
        // has not placed yet have no height)
        fun logos(): List<Float> {
            val placed = { node: SemanticsNode -> node.boundsInRoot.height > 0f }
            val title = nodes(hasText("Partners")).firstOrNull(placed)?.boundsInRoot?.bottom ?: return emptyList()
            return nodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image)).filter(placed)
                .map { it.boundsInRoot.top - title }.filter { it in 0f..80f }
        }
        val end = System.currentTimeMillis() + 30_000
        while (logos().size != 2 && System.currentTimeMillis() < end) idle(100)
        assertEquals(logos().toString(), 2, logos().size)
    }

    /** The menu's last item opens MoreScreen: its children, then the app's own entries. */
    @Test
    fun moreListsTheMenusChildrenAndTheAppsEntries() {
        start()
        clickTab("More")
        waitForText("Harbor Park")
        waitForText("Members area")
        waitForText("Consents")
        // the entries are drawn in white on the brand's primary colour, not on the page's white
        idle(500)
        val entry = nodes(hasText("Harbor Park")).first().boundsInRoot
        assertNotEquals(Color.WHITE, screenshot().getPixel(2, entry.center.y.toInt()))
        // the stadium's entry opens the venue page
        clickText("Harbor Park")
        waitForText("Home ground of Harbor City FC since 1921.")
    }

    /** A link to a page the server doesn't have (404): the page's error view for a client error. */
    @Test
    fun aPageTheServerLacksShowsTheErrorView() {
        start("maker://page?id=page-missing")
        waitForText("No content")
        waitForText("There is nothing to show here yet")
    }

    /** A restricted page asks for its access code: a wrong one is refused, the members' one opens its section. */
    @Test
    fun aRestrictedPageOpensWithItsAccessCodeOnly() {
        start()
        clickTab("More")
        waitForText("Members area")
        clickText("Members area")
        waitForText("Enter the members' password")
        val field = compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true).onFirst()
        field.performTextInput("wrong")
        clickText("Accept")
        waitForText("Something went wrong. Please try again.")
        field.performTextClearance()
        field.performTextInput("harbor1921")
        clickText("Accept")
        waitForText("Priority tickets")
        waitForText("Away travel")
    }

    /** The home page's banner (BannerScreen), fetched by its preset, opens its link outside the app when tapped. */
    @Test
    @Config(qualifiers = "w360dp-h3000dp") // a screen tall enough to lay the home page out to the banner
    fun theHomeBannerOpensItsLink() {
        start()
        waitForText("Season tickets on sale")
        // the banner's image is the one clickable without text between the latest news and the videos row
        // (it shows once its image has loaded: the clock runs until it is there)
        fun bounds(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().firstOrNull { it.boundsInRoot.height > 0f }?.boundsInRoot
        fun banner(): SemanticsNode? {
            val above = bounds("Season tickets on sale")?.bottom ?: return null
            val below = bounds("Videos")?.top ?: return null
            return compose.onAllNodes(hasClickAction() and hasAnyDescendant(hasText("", substring = true)).not(), useUnmergedTree = true)
                .fetchSemanticsNodes().firstOrNull { it.boundsInRoot.top > above && it.boundsInRoot.bottom < below }
        }
        val end = System.currentTimeMillis() + 30_000
        while (banner() == null && System.currentTimeMillis() < end) compose.mainClock.advanceTimeBy(100)
        val banner = banner() ?: throw AssertionError("no banner between the latest news and the videos")
        compose.onNode(SemanticsMatcher("banner") { it.id == banner.id }, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals("https://example.org/tickets", opened.dataString)
    }

    /** The partners module's sponsors ask for their logos (the server's logo, SponsorDto's image). */
    @Test
    @Config(qualifiers = "w360dp-h4000dp") // a screen tall enough to lay the home page out to the partners
    fun thePartnersAskForTheirLogos() {
        val asked = recordImages()
        try {
            start()
            val logos = listOf("http://127.0.0.1:8089/i/sp-0.png", "http://127.0.0.1:8089/i/sp-1.png")
            val end = System.currentTimeMillis() + 30_000
            while (!asked.containsAll(logos) && System.currentTimeMillis() < end) idle(100)
            assertTrue(asked.toString(), asked.containsAll(logos))
        } finally {
            Coil.reset()
        }
    }

    /** While the app starts, the server's splash (splash.json) shows its claim and asks for its shield and its sponsor's logo. */
    @Test
    fun theStartShowsTheServersSplash() {
        val asked = recordImages()
        try {
            scenario = ActivityScenario.launch(MainActivity::class.java)
            compose.mainClock.autoAdvance = false
            // the splash shows until the start's calls are answered: a frame at a time, so as not to pass it
            val end = System.currentTimeMillis() + 30_000
            while (nodes(hasText("One club, one harbour")).isEmpty() && System.currentTimeMillis() < end) {
                compose.mainClock.advanceTimeByFrame()
                Thread.sleep(5)
            }
            assertTrue(nodes(hasText("One club, one harbour")).isNotEmpty())
            val images = listOf("http://127.0.0.1:8089/i/shield-harbor.png", "http://127.0.0.1:8089/i/sp-0.png")
            assertTrue(asked.toString(), asked.containsAll(images))
        } finally {
            Coil.reset()
        }
    }
}
