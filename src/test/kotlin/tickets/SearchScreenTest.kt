package tickets

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest

/** The More screen's search: a query's results from the content server, grouped by kind, each opening its detail. */
class SearchScreenTest : AppTest() {

    private fun search(query: String) {
        start()
        clickTab("More")
        waitForText("Consents")
        searchFor(query)
    }

    @Test
    fun aQueryListsTheMatchingNewsGalleriesAndVideosAndAResultOpensItsDetail() {
        search("derby")
        waitForText("News (1)")
        waitForText("Harbor City win the derby")
        waitForText("Galleries (1)")
        waitForText("Derby day in pictures")
        waitForText("Videos (1)")
        waitForText("Players (0)")
        // the news found opens the news page (its related news show)
        compose.onAllNodes(hasText("Harbor City win the derby") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Women's team top the table")
    }

    @Test
    fun thePlayersFoundAreFootballPlayersAndOneOpensHisPage() {
        // Hugo Baker, a football player; Alex Baker, a rugby player, is left out (the app opens every player
        // found as a football player). Hugo Baker's card opens his page.
        search("Baker")
        waitForText("Players (1)")
        waitFor(hasContentDescription("Hugo Baker"))
        assertTrue(nodes(hasContentDescription("Alex Baker")).isEmpty())
        compose.onAllNodes(hasContentDescription("Hugo Baker") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Baker | Northern League")
    }

    @Test
    fun aSearchTheServerCannotAnswerShowsTheErrorView() {
        start()
        clickTab("More")
        waitForText("Consents")
        stopServer()
        try {
            searchFor("derby")
            waitForText("Something went wrong. Please try again.")
        } finally {
            startServer()
        }
    }
}
