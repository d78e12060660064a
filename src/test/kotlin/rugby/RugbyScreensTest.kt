package rugby

import org.junit.Test
import testing.AppTest

/** The rugby jobs from the start: the Rugby tab's modules showing the content server's data. */
class RugbyScreensTest : AppTest() {

    @Test
    fun playersModuleShowsTheSquadsPlayers() {
        start()
        clickText("Rugby")
        waitForText("Players")
        // The first Bayside Gulls players of the rugby page's players module.
        waitForText("Alex Baker")
        waitForText("Ben Irwin")
    }
}
