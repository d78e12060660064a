package app.ui.generic

import org.junit.Test
import testing.AppTest

/** The pages the content server lays out, opened from the bottom bar. */
class GenericScreensTest : AppTest() {

    /** GenericScreen draws the page's grid of widgets: the accordion (GaldaVikScreen) and the form among them. */
    @Test
    fun aTabOpensItsPageWithTheServersModules() {
        start()
        clickTab("Club")
        waitForText("Question 1")
        waitForText("Contact us")
    }

    /** The menu's last item opens MoreScreen: its children, then the app's own entries. */
    @Test
    fun moreListsTheMenusChildrenAndTheAppsEntries() {
        start()
        clickTab("More")
        waitForText("Harbor Park")
        waitForText("Members area")
        waitForText("Consents")
    }

    /** A link to a page the server doesn't have (404): the page's error view for a client error. */
    @Test
    fun aPageTheServerLacksShowsTheErrorView() {
        start("maker://page?id=page-missing")
        waitForText("No content")
        waitForText("There is nothing to show here yet")
    }
}
