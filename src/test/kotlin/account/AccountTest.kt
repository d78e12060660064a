package account

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/**
 * The account's screens from the start: the fan platform's login (More's "Log in", its page's redirect
 * with a code of an account in stubs/server/data/accounts.json), the profile, its editing and the consents.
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

    @Test
    fun editProfileChecksTheNameAndSavesIt() {
        signIn()
        clickText("Edit profile")
        waitForText("First name")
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

    /** From the start: More, "Log in", the login page's redirect with the account's code, back on More, the profile. */
    private fun signIn() {
        openLogin()
        loginPageRedirects("lltm://login?code=code-fan-1")
        waitForText("Alex")
        idle(1_000)
        clickText("Alex")
        waitForText("Edit profile")
    }

    private fun openLogin() {
        start()
        clickText("More")
        waitForText("Log in")
        clickText("Log in")
        waitFor(hasContentDescription("close"))
    }

    /** What the login page does when the user signs in there: it redirects to the app's address with a code. */
    private fun loginPageRedirects(url: String) {
        scenario!!.onActivity { activity ->
            val web = webView(activity.window.decorView)!!
            val request = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request)
        }
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    private fun checkboxes() = compose.onAllNodes(isToggleable()).fetchSemanticsNodes().map { it.config[SemanticsProperties.ToggleableState] }

    private fun nameField() = compose.onAllNodes(hasSetTextAction(), true).onFirst()

    private fun nodes(matcher: SemanticsMatcher) = compose.onAllNodes(matcher, true).fetchSemanticsNodes(false)

    private fun waitFor(matcher: SemanticsMatcher, timeoutMillis: Long = 30_000) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (nodes(matcher).isEmpty()) {
            if (System.currentTimeMillis() > end) { printAll(); throw AssertionError("${matcher.description} is not on screen") }
            idle(100)
        }
    }

    /** Runs the click action of the (merged) node that shows [matcher], wherever it lies on the page. */
    private fun tap(matcher: SemanticsMatcher) {
        compose.onAllNodes(matcher.and(hasClickAction())).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        idle(500)
    }

    private fun clickNode(matcher: SemanticsMatcher) {
        compose.onAllNodes(matcher, true).onFirst().performClick()
        idle(500)
    }

    /** Lets the app's calls and frames run for [millis] of its clock. */
    private fun idle(millis: Long) {
        repeat((millis / 100).toInt()) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun printAll() = nodes(isRoot()).indices.forEach { println(compose.onAllNodes(isRoot(), true)[it].printToString()) }
}
