package account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/**
 * The account's screens from the start: the fan platform's login (More's "Log in", its page's redirect
 * with a code of an account in stubs/server/data/accounts.json), the profile signed in and out, its editing,
 * the consents, the account's deletion, the onboarding after signing in and the notification preferences.
 */
class AccountTest : AppTest() {

    @Test
    fun signInWithTheCodeOfAKnownAccountShowsItsProfile() {
        signIn()
        waitForText("Alex Harbor")
        waitForText("fan@example.com")
    }

    @Test
    fun signInWithAnUnknownCodeLeavesTheUserSignedOut() {
        openLogin()
        loginPageRedirects("lltm://login?code=code-unknown")
        idle(3_000)
        clickNode(hasContentDescription("close"))
        waitForText("Privacy policy")
        waitForText("Log in", substring = false)
        assertTrue(nodes(hasText("Alex", substring = true)).isEmpty())
    }

    /** The login page's privacy-policy link shows the policy in a message that its "Accept" closes. */
    @Test
    fun thePrivacyPolicyLinkShowsAMessageThatAcceptCloses() {
        openLogin()
        loginPageRedirects("maker://politica-privacidad")
        waitForText("Accept")
        clickText("Accept")
        idle(1_000)
        assertTrue(nodes(hasText("Accept")).isEmpty())
    }

    @Test
    fun editProfileChecksTheNameAndSavesIt() {
        signIn()
        clickText("Edit profile")
        waitForText("First name")
        // without a picture the avatar shows the initials of the first name and the surname
        waitForText("AH", substring = false)
        nameField().performTextReplacement("")
        idle(1_000)
        waitForText("This field is required")
        assertTrue(nodes(hasText("Save changes")).isEmpty())
        nameField().performTextReplacement("Alexa")
        idle(1_000)
        tap(hasText("Save changes"))
        idle(2_000)
        assertTrue(nodes(hasText("Save changes")).isEmpty())
        waitForText("Alexa")
        // the profile opened again reads the fan from the sign-in service and keeps the saved edit
        clickTab("More")
        idle(1_000)
        clickText("Alexa")
        waitForText("My profile")
        idle(2_000)
        waitForText("Alexa Harbor")
    }

    /** More → Log in loads the sign-in platform's login page, not its sign-up page. */
    @Test
    fun logInLoadsTheLoginPage() {
        openLogin()
        idle(1_000)
        scenario!!.onActivity { assertEquals("login-page", shadowOf(webView(it.window.decorView)).lastLoadedUrl?.substringAfterLast('/')) }
    }

    /** Profile → Log out → Accept signs the fan out and goes back to More, which offers the login again. */
    @Test
    fun logOutReturnsToMoreSignedOut() {
        signIn()
        tap(hasText("Log out"))
        tap(hasText("Accept"))
        waitForText("Log in", substring = false)
        assertTrue(nodes(hasText("Alex", substring = true)).isEmpty())
        assertFalse(component().loginManager.get().isLoggedIn)
    }

    @Test
    fun consentsAreToggledAndSaved() {
        signIn()
        tap(hasText("Consents"))
        waitForText("Club news by e-mail")
        assertEquals(listOf(ToggleableState.Off, ToggleableState.Off, ToggleableState.Off), checkboxes())
        compose.onAllNodes(isToggleable()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        idle(500)
        tap(hasText("Save changes"))
        waitForText("Edit profile")
        tap(hasText("Consents"))
        waitForText("Club news by e-mail")
        idle(1_000)
        assertEquals(listOf(ToggleableState.On, ToggleableState.Off, ToggleableState.Off), checkboxes())
    }

    @Test
    fun theClubsContactFormRequiresItsFieldsBeforeSending() {
        start()
        clickText("Club")
        waitForText("Contact us")
        assertTrue(nodes(hasText("This field is required")).isEmpty())
        tap(hasText("Send"))
        waitForText("This field is required")
        assertEquals(2, nodes(hasText("This field is required")).size)
    }

    /**
     * With the club's onboarding on (the configuration's flag), signing in opens the onboarding: the server's welcome,
     * the favourite pages, then the interests the welcome offers; the interests picked are saved on the settings
     * service for the fan, and the onboarding ends back where the sign-in started.
     */
    @Test
    fun onboardingAfterSignInSavesTheInterestsPicked() {
        val session = component().session.get()
        session.config = session.config.copy(onboardingActive = true)
        openLogin()
        loginPageRedirects("lltm://login?code=code-fan-1")
        waitForText("Welcome to Harbor City FC")
        waitForText("Live scores")
        tap(hasText("Next"))
        waitForText("Favourite team")
        tap(hasText("Next"))
        waitForText("Favourite player")
        tap(hasText("Next"))
        waitForText("Videos")
        waitForText("Matches")
        tap(hasText("News", substring = false))
        tap(hasText("Finish"))
        waitForText("Privacy policy")
        val saved = runBlocking { component().profileRepository.get().getInterests("fan-1") }
        assertEquals(listOf(true, false, false), listOf(saved.news, saved.videos, saved.matches))
        assertFalse(component().loginManager.get().isFirstTime)
    }

    /** Signed out, More's profile icon opens the profile's signed-out page, whose "Log in" opens the login page. */
    @Test
    fun theProfileSignedOutOffersTheLogin() {
        start()
        clickText("More")
        waitForText("Log in")
        clickNode(hasContentDescription("Profile"))
        waitForText("Welcome to the club")
        waitForText("My profile")
        tap(hasText("Log in"))
        waitFor(hasContentDescription("close"))
    }

    /**
     * The profile's "Delete account" opens the account page; confirming deletes the fan on the sign-in service: the app
     * is signed out, and the account's code no longer signs in.
     */
    @Test
    fun theAccountPageDeletesTheAccount() {
        signIn("code-fan-2", "Sam")
        tap(hasText("Delete account"))
        waitForText("Deleting your account removes")
        idle(1_000)
        tap(hasText("Delete account"))
        tap(hasText("ARE YOU SURE", substring = true))
        waitForText("Log in", substring = false)
        assertTrue(nodes(hasText("Sam")).isEmpty())
        clickText("Log in")
        waitFor(hasContentDescription("close"))
        loginPageRedirects("lltm://login?code=code-fan-2")
        idle(3_000)
        clickNode(hasContentDescription("close"))
        waitForText("Privacy policy")
        assertTrue(nodes(hasText("Sam")).isEmpty())
    }

    /** A deletion the sign-in service refuses (the fan was deleted meanwhile elsewhere) says the request failed. */
    @Test
    fun aRefusedDeletionSaysSoAndNotThatTheLoginFailed() {
        signIn("code-fan-3", "Kim")
        tap(hasText("Delete account"))
        waitForText("Deleting your account removes")
        runBlocking { component().profileRepository.get().deleteFanMe("fan-3") }
        idle(1_000)
        tap(hasText("Delete account"))
        tap(hasText("ARE YOU SURE", substring = true))
        waitForText("Something went wrong. Please try again.")
        assertTrue(nodes(hasText("Could not log in", substring = true)).isEmpty())
    }

    /** The login page's redirect with a server error keeps the first attempt's message up until it goes, then the next error's is the general one. */
    @Test
    fun aServerErrorOnTheLoginPageShowsItsMessage() {
        openLogin()
        loginPageRedirects("lltm://login?error=server_error")
        waitForText("Could not log in. Please try again.")
        idle(2_000)
        assertTrue(nodes(hasText("Could not log in. Please try again.")).isNotEmpty())
        waitForGone(hasText("Could not log in. Please try again."))
        loginPageRedirects("lltm://login?error=server_error")
        waitForText("Could not log in right now. Please try again later.")
    }

    /** A picked file that is no image leaves the edit page as it was (the initials stay). */
    @Test
    fun aPickedFileThatIsNoImageLeavesTheAvatar() {
        signIn()
        clickText("Edit profile")
        waitForText("AH", substring = false)
        tap(hasText("Change image"))
        val file = java.io.File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "notes.jpg").apply { writeText("not an image") }
        scenario!!.onActivity {
            val shadow = shadowOf(it)
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        idle(1_000)
        waitForText("AH", substring = false)
        waitForText("First name")
    }

    /**
     * More's "Notifications" lists the notification service's topics with this device's switches (a topic never set
     * follows the push permission, on here); a switch turned off is saved there for the device's guest.
     */
    @Test
    fun notificationPreferencesAreSavedForTheDevicesGuest() {
        start()
        clickText("More")
        waitForText("Notifications")
        tap(hasText("Notifications"))
        waitForText("Every goal")
        idle(1_000)
        assertEquals(ToggleableState.On, switchBeside("Goals"))
        compose.onAllNodes(isToggleable(), true)[TOPICS.indexOf("Goals")].performSemanticsAction(SemanticsActions.OnClick)
        idle(500)
        assertEquals(listOf(ToggleableState.Off, ToggleableState.On), listOf(switchBeside("Goals"), switchBeside("Kick-off")))
        tap(hasText("Save changes"))
        idle(2_000)
        val saved = runBlocking {
            val guest = component().localGuestProvider.get()()!!.guestUuid
            component().notificationSettingsRepository.getNotificationsForUser(guest, "guest")
        }
        assertEquals(listOf(false, true, true), listOf(saved["goals"], saved["kickoff"], saved["breaking"]))
    }

    /** The switch of the topic [name]: the screen lists one switch per row, in the rows' order. */
    private fun switchBeside(name: String) =
        nodes(isToggleable()).also { assertEquals(TOPICS.size, it.size) }[TOPICS.indexOf(name)].config[SemanticsProperties.ToggleableState]

    /** From the start: More, "Log in", the login page's redirect with the account's code, back on More, the profile. */
    private fun signIn(code: String = "code-fan-1", name: String = "Alex") {
        openLogin()
        loginPageRedirects("lltm://login?code=$code")
        waitForText(name)
        idle(1_000)
        clickText(name)
        waitForText("Edit profile")
    }

    private fun checkboxes() = compose.onAllNodes(isToggleable()).fetchSemanticsNodes().map { it.config[SemanticsProperties.ToggleableState] }

    private fun nameField() = compose.onAllNodes(hasSetTextAction(), true).onFirst()

    /** Runs the click action of the (merged) node that shows [matcher], wherever it lies on the page. */
    private fun tap(matcher: SemanticsMatcher) {
        compose.onAllNodes(matcher.and(hasClickAction())).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        idle(500)
    }

    companion object {
        /** The rows of the notifications screen: push delivery as a whole, then the server's visible groups and topics. */
        val TOPICS = listOf("Receive notifications", "Matches", "Kick-off", "Goals", "Final score", "News", "Breaking news")
    }
}
