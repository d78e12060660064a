package app.theme

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import org.junit.Assert.assertTrue
import org.junit.Test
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
}
