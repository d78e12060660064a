package news

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.async.Async
import app.di.AppComponent
import app.timeline.DisplayTimeline
import com.weldaria.maker.core.MakerApp
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.ContentServer

/** The live timeline of a match: its events from the content server, through the app's use case, each on its side. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimelineTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun eachHalfShowsItsEventsNewestFirstAndASubstitutionAsOneEntry() {
        val app = ApplicationProvider.getApplicationContext<MakerApp>().generatedComponent() as AppComponent
        val events = runBlocking { app.eventsMatchProvider.get()("game-003") }
        compose.setContent {
            DisplayTimeline((events as Async.Success).value, "team-stonebridge", "Stonebridge Town", "Westmoor")
        }
        // First half, newest first, then the second half; the player coming on and the one going off share the
        // substitution's single entry, so eight events give seven entries.
        val minutes = compose.onAllNodes(hasText("'", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].joinToString() }
        assertEquals(listOf("43'", "32'", "21'", "65'", "54'", "52'", "50'"), minutes)
        compose.onAllNodesWithText("Lowe", useUnmergedTree = true).fetchSemanticsNodes().single()
        compose.onAllNodesWithText("Moss", useUnmergedTree = true).fetchSemanticsNodes().single()
        compose.onAllNodesWithText("Zed Holt", useUnmergedTree = true).fetchSemanticsNodes().single()
    }

    companion object {
        private lateinit var server: ContentServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = ContentServer().start(0)
            System.setProperty("maker.server", "http://127.0.0.1:${server.port}/")
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
