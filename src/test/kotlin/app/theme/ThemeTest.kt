package app.theme

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.graphics.ColorUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import testing.AppTest
import java.io.File

/** The theme is built from the branding the content server sends at the start. */
class ThemeTest : AppTest() {

    @Test
    fun theSelectedTabIsDrawnInTheServersBrandColours() {
        start()
        val icon = compose.onAllNodes(
            hasContentDescription("Home") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image),
            useUnmergedTree = true
        ).fetchSemanticsNodes().last().boundsInRoot
        // the selected item's pill is 52 dp wide around its 18 dp icon
        val pixel = screenshot().getPixel(icon.left.toInt() - 8, icon.center.y.toInt())
        val brand = Regex("#[0-9A-Fa-f]{6}").findAll(File("stubs/server/data/brandings.json").readText())
            .map { it.value.substring(1).toInt(16) }.toSet()
        assertTrue("#%06X".format(pixel and 0xFFFFFF), (pixel and 0xFFFFFF) in brand)
    }

    /** Text laid over the black overlays of an image (the home hero, a news item's header) is drawn light. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the hero's text, at its foot, on screen
    fun textOverTheImagesOverlaysReads() {
        start()
        assertReads(HOME_TEXT)
        clickItem(HOME_TEXT)
        waitForText("Short summary of: harbor city win the derby.")
        assertReads(HOME_TEXT)
        assertReads("2 days ago")
    }

    /** A web view's title (a programme of the home page) reads on its bar. */
    @Test
    fun webViewTitleReadsOnItsBar() {
        start()
        waitForText("Matchday programme 2")
        clickItem("Matchday programme 2")
        waitFor(hasContentDescription("Forward"))
        assertReads("Matchday programme 2")
    }

    /** The team page's competition selector reads on the top bar. */
    @Test
    fun competitionSelectorReadsOnTheTopBar() {
        start("maker://page?id=page-clubs")
        waitForText("Riverside Ground")
        clickText("HCF")
        waitForText("Northern League 2025/2026")
        assertReads("Northern League")
    }

    /** The topmost [text] on screen is drawn in a colour of contrast 4.5 or more with the screen just above it. */
    private fun assertReads(text: String) {
        idle(2_000) // the page's fade-in ends
        val node = nodes(hasText(text)).filter { it.boundsInRoot.top >= 2f }.minBy { it.boundsInRoot.top }
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val color = layouts.first().layoutInput.style.color.toArgb()
        val behind = screenshot().getPixel(node.boundsInRoot.center.x.toInt(), node.boundsInRoot.top.toInt() - 2)
        val contrast = ColorUtils.calculateContrast(color, behind)
        assertTrue("$text: #%08X on #%08X, %.1f".format(color, behind, contrast), contrast >= 4.5)
    }
}
