package tickets

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.AppTest

/**
 * The signed-in fan from the start: the server's adverts, and the digital pass (the profile's "Digital pass" entry):
 * its login, tickets, a ticket's detail, selling, giving and recovering it, and the holder's personal data.
 */
class DigitalPassTest : AppTest() {

    @Test
    fun thePassRefusesAWrongPinAndLogsInWithItsOwn() {
        openDigitalPass()
        submitLogin("pass1234", pin = "device-2")
        waitForText("We could not identify you")
        submitLogin("pass1234")
        val end = System.currentTimeMillis() + 30_000
        while (compose.onAllNodes(hasText("Digital pass number"), true).fetchSemanticsNodes(false).isNotEmpty()) {
            if (System.currentTimeMillis() > end) { printScreen(); throw AssertionError("the login sheet stays open") }
            idle(100)
        }
        waitForText("fan@example.com")
        waitForText("My tickets")
    }

    @Test
    fun myTicketsListsThePassTickets() {
        logIn()
        tap(hasText("My tickets"))
        waitForText("Maker FC - Harbour United")
        waitForText("Maker FC - River Athletic")
    }

    @Test
    fun aTicketOpensItsDetail() {
        logIn()
        tap(hasText("My tickets"))
        waitForText("Maker FC - River Athletic")
        tap(hasText("View details"))
        waitForText("Ticket details")
        waitForText("Maker FC - Harbour United")
        waitForText("Available", substring = false)
    }

    @Test
    fun aTicketSoldToTheClubIsForSaleUntilRecovered() {
        openTicket(0)
        tap(hasText("Sell ticket"))
        tap(hasText("Sell this ticket to the club?"))
        waitForText("For sale")
        tap(hasText("Recover ticket"))
        tap(hasText("Recover this ticket?"))
        waitForText("Available", substring = false)
        waitForText("Sell ticket")
    }

    @Test
    fun aTicketGivenToARelativeShowsTransferred() {
        openTicket(1)
        tap(hasText("Transfer ticket"))
        waitForText("Companion details")
        // the drawer's own button opens the relative's form, whose button sends it
        compose.onAllNodes(hasText("Transfer ticket").and(hasClickAction())).onLast().performSemanticsAction(SemanticsActions.OnClick)
        idle(1_000)
        val fields = compose.onAllNodes(hasSetTextAction())
        listOf("Sam", "Lopez", "00000002W", "sam@example.com", "sam@example.com", "600000002")
            .forEachIndexed { i, value -> fields[i].performTextReplacement(value) }
        tap(hasText("Transfer ticket"))
        waitForText("Ticket transferred")
        waitForText("Maker FC - River Athletic")
        waitForText("Didn't receive the email?")
    }

    @Test
    fun personalDataShowsTheHoldersDataAndSavesAnEdit() {
        logIn()
        tap(hasText("Edit subscriber data"))
        waitForText("00000001R")
        waitForText("Madrid")
        compose.onAllNodes(hasSetTextAction() and hasText("600000001")).onFirst().performTextReplacement("600000009")
        idle(500)
        tap(hasText("Save changes"))
        waitForText("Your saved data will be replaced")
        tap(hasText("Accept"))
        waitForText("Your data has been saved")
        tap(hasContentDescription("Back"))
        tap(hasText("Edit subscriber data"))
        waitForText("600000009")
    }

    /** An e-mail the pass service refuses is marked on the form, and nothing is saved. */
    @Test
    fun personalDataWithAnInvalidEmailIsRefused() {
        logIn()
        tap(hasText("Edit subscriber data"))
        waitForText("00000001R")
        compose.onAllNodes(hasSetTextAction() and hasText("fan@example.com")).onFirst().performTextReplacement("fan.example.com")
        compose.onAllNodes(hasSetTextAction() and hasText("Mayor")).onFirst().performTextReplacement("Real")
        idle(500)
        tap(hasText("Save changes"))
        tap(hasText("Accept"))
        waitForText("A valid e-mail is required")
        tap(hasContentDescription("Back"))
        tap(hasText("Edit subscriber data"))
        waitForText("Mayor", substring = false)
    }

    /** The server's adverts: none for a guest; a signed-in fan's page shows the banner and the dialog, each closed by its button. */
    @Test
    fun aSignedInFansPageShowsTheAdvertBannerAndDialog() {
        start()
        val close = hasContentDescription("close_ad_button") and hasClickAction()
        assertEquals(0, compose.onAllNodes(close).fetchSemanticsNodes(false).size)
        signInToProfile()
        clickTab("News")
        idle(2_000)
        assertEquals(2, compose.onAllNodes(close).fetchSemanticsNodes(false).size)
        // the dialog's window comes last
        compose.onAllNodes(close).onLast().performSemanticsAction(SemanticsActions.OnClick)
        idle(500)
        assertEquals(1, compose.onAllNodes(close).fetchSemanticsNodes(false).size)
        // the banner opens its link
        tap(hasAnyChild(close))
        assertEquals("https://example.org/offers/season-tickets", shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity?.dataString)
        tap(close)
        assertEquals(0, compose.onAllNodes(close).fetchSemanticsNodes(false).size)
    }

    /** The detail of the pass's ticket [index] in My tickets. */
    private fun openTicket(index: Int) {
        logIn()
        tap(hasText("My tickets"))
        waitForText("Maker FC - River Athletic")
        compose.onAllNodes(hasText("View details").and(hasClickAction()))[index].performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Ticket details")
        waitForText("Sell ticket")
    }

    /** The pass's login sheet (shown until the pass logs in): its name (the e-mail), number (the password) and PIN (the device), then Accept. */
    private fun logIn() {
        openDigitalPass()
        submitLogin("pass1234")
    }

    private fun openDigitalPass() {
        start()
        signInToProfile()
        tap(hasText("Digital pass"))
    }

    private fun tap(matcher: SemanticsMatcher) {
        compose.onAllNodes(matcher.and(hasClickAction())).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        idle(500)
    }
}
