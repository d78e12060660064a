package account

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/** The account's other screens from the start: the onboarding after signing in, the profile signed out, the account page. */
class AccountScreensTest : AppTest() {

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
        openLogin()
        loginPageRedirects("lltm://login?code=code-fan-2")
        waitForText("Sam")
        idle(1_000)
        clickText("Sam")
        waitForText("Edit profile")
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

    private fun clickNode(matcher: SemanticsMatcher) {
        compose.onAllNodes(matcher, true).onFirst().performClick()
        idle(500)
    }

    private fun component() = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent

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
