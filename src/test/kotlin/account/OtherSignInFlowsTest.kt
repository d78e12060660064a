package account

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.async.Async
import app.config.ExclusiveContent
import app.content.model.AccountDetails
import app.database.entities.AuthTokenEntity
import app.di.RetainedComponentFactory
import app.di.ViewModelFactoryModule
import app.login.LoginManagerApi
import app.login.druid.JsToKotlinBridgeDruid
import app.login.druid.LoginScreenDruid
import app.login.druid.LoginScreenDruidViewModel
import app.login.ueno.WebViewRedirectClient
import app.login.ueno.WebViewUenoViewModel
import com.weldaria.maker.core.MainActivity
import dranolin.signin.SignInViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import testing.AppTest

/**
 * The sign-in flows of the other builds (the login provider is a build constant): the app starts as AppTest starts it,
 * and before the update screen's Continue builds the main graph, the login manager gets the flow another build's
 * constant picks, made by the app's DI as MakerAppViewModel's is.
 */
class OtherSignInFlowsTest : AppTest() {

    /**
     * Ueno: More's "Log in" opens the profile, whose "Log in" opens the Ueno login screen; the sign-in page hands the app
     * the account's id through the app's OAuth link, the Ueno service gives that account's user, and the profile shows it.
     */
    @Test
    fun uenoSignInWithAHeldAccountShowsItsProfile() {
        startWith { module -> ViewModelFactoryModule.createUserSettings(module) }
        waitForText(HOME_TEXT)
        // a later run: the first run's onboarding is done
        component().loginManager.get().isFirstTime = false
        clickText("More")
        waitForText("Log in")
        clickText("Log in")
        waitForText("My profile")
        idle(1_000)
        tap(hasText("Log in"))
        waitForText("Redirecting to login")
        oauthCallback("fan-1")
        waitForText("Alex Harbor")
        waitForText("fan@example.com")
    }

    /**
     * Ueno, signing up: an exclusive news item asks a visitor to register; its "Register" opens the Ueno login screen in
     * sign-up mode, which opens the service's sign-up page (the login path opens the login page).
     */
    @Test
    fun uenoRegisterOpensTheSignUpPage() {
        startWith { module -> ViewModelFactoryModule.createUserSettings(module) }
        waitForText(HOME_TEXT)
        component().loginManager.get().isFirstTime = false
        val session = component().session.get()
        session.config = session.config.copy(exclusiveContent = ExclusiveContent(true))
        openLink("maker://news?id=news-05")
        waitForText("Register", substring = false)
        tap(hasText("Register", substring = false))
        waitForText("Redirecting to login")
        idle(1_000)
        val opened = generateSequence { shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity }
            .filter { it.action == Intent.ACTION_VIEW }.map { it.dataString }.toList()
        assertEquals(listOf("https://signin.example/ueno/sign-up"), opened)
    }

    /**
     * DranoLin: when the app comes back and the device's ad-tracking setting is no longer the one it stored, it opens the
     * flow's sign-in form; its "Forgot password" opens the portal's page in the web view, which closes when the portal
     * goes back to its login page; the form then signs in with a held account and the app goes on to home.
     */
    @Test
    fun dranoLinPortalPageClosesOnItsLoginPageAndTheFormSignsIn() {
        startWith { module -> ViewModelFactoryModule.analyticsTracker(module) }
        waitForText(HOME_TEXT)
        // the stored setting says ad tracking is limited, the device's ad service says it is not; the app goes to the
        // background and comes back
        component().preferencesProvider.get().putBoolean("LIMIT_AD_TRACKING", true)
        scenario!!.moveToState(Lifecycle.State.STARTED)
        scenario!!.moveToState(Lifecycle.State.RESUMED)
        waitForText("Forgot password")
        idle(1_000)
        tap(hasText("Forgot password"))
        idle(1_000)
        assertTrue(webView() != null)
        portalGoesTo("/Auth/Login")
        idle(1_000)
        assertNull(webView())
        val fields = compose.onAllNodes(hasSetTextAction(), true)
        fields[0].performTextReplacement("sam@example.com")
        fields[1].performTextReplacement("maker-fan-2")
        tap(hasText("Enter"))
        waitForText(HOME_TEXT)
        assertEquals("token-fan-2", runBlocking { component().authLocalDataSource.load()?.accessToken })
    }

    /**
     * The sign-in stand-ins hold the accounts of the server's data and refuse others: the Ueno flow's end of a sign-in
     * (the OAuth link's account) keeps a held account as the session's and reports success, an unknown one fails and
     * keeps nothing; the DranoLin form refuses a wrong password and keeps no token.
     */
    @Test
    fun signInStandInsRefuseAccountsTheyDoNotHold() {
        val component = component()
        val manager = component.loginManager.get()
        val session = component.session.get()
        runBlocking { manager.productsSource!!() }
        val module = ViewModelFactoryModule(component, RetainedComponentFactory(component), SavedStateHandle())
        val ueno = ViewModelFactoryModule.createUserSettings(module)
        runBlocking { ueno.sendLanguageRequest("fan-9") }
        assertEquals(listOf(false, false), listOf(manager.loginFinished.value, manager.loginResult.value))
        assertNull(session.accountDetails)
        runBlocking { ueno.sendLanguageRequest("fan-1") }
        assertEquals(listOf(true, true), listOf(manager.loginFinished.value, manager.loginResult.value))
        assertEquals("Alex", session.accountDetails?.name)

        val form = module.getHiltViewModelMap()[SignInViewModel::class.java]!!.get() as SignInViewModel
        form.email.value = "sam@example.com"
        form.password.value = "maker-fan-1"
        form.signIn { }
        val end = System.currentTimeMillis() + 10_000
        while (form.uiState.value.isLoading || !form.loginError.value) {
            check(System.currentTimeMillis() < end) { "no answer" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNull(runBlocking { component.authLocalDataSource.load() })
    }

    /**
     * The Ueno account page (WebViewUenoScreen, opened for an account action) loads the action's page with the account's
     * token and answers the page's redirects by their status: an unknown status lets the page load on, cancel closes it,
     * success on the logout page clears the stored credentials.
     */
    @Test
    fun uenoAccountPageAnswersTheRedirectsByStatus() {
        start()
        val component = component()
        runBlocking { component.loginManager.get().productsSource!!() }
        component.session.get().accountDetails = AccountDetails("fan-1", "token-fan-1")
        runBlocking { component.authLocalDataSource.save(AuthTokenEntity(0, "fan-1", "", "fan-1", "token-fan-1")) }
        val module = ViewModelFactoryModule(component, RetainedComponentFactory(component), SavedStateHandle(mapOf("accountActionType" to "logout")))
        val page = module.getHiltViewModelMap()[WebViewUenoViewModel::class.java]!!.get() as WebViewUenoViewModel
        assertEquals("https://signin.example/ueno/logout?redirect=https://signin.example/ueno/done&access_token=token-fan-1", page.buildRedirectUrl())
        var closed = 0
        lateinit var web: WebView
        scenario!!.onActivity { web = WebView(it) }
        val client = WebViewRedirectClient(mutableStateOf(false), page, { closed++ }, web)
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://signin.example/ueno/done?status=other")))
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://signin.example/ueno/done?status=cancel")))
        assertEquals(1, closed)
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://signin.example/ueno/done?status=success")))
        val end = System.currentTimeMillis() + 10_000
        while (page.clearCredentialsState.value.clearCredentials is Async.Loading) {
            check(System.currentTimeMillis() < end) { "no answer" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, closed)
        assertNull(runBlocking { component.authLocalDataSource.load() })
    }

    /** A page of the account site that carries no status (a step of the page's own form) loads in the web view. */
    @Test
    fun uenoAccountPageLoadsItsOwnStepsThatCarryNoStatus() {
        start()
        val component = component()
        runBlocking { component.loginManager.get().productsSource!!() }
        val module = ViewModelFactoryModule(component, RetainedComponentFactory(component), SavedStateHandle(mapOf("accountActionType" to "logout")))
        val page = module.getHiltViewModelMap()[WebViewUenoViewModel::class.java]!!.get() as WebViewUenoViewModel
        page.buildRedirectUrl()
        lateinit var web: WebView
        scenario!!.onActivity { web = WebView(it) }
        val client = WebViewRedirectClient(mutableStateOf(false), page, { }, web)
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://signin.example/ueno/logout/confirm")))
    }

    /**
     * Druid: the login screen's bridge keeps only what a page of the login page's origin posts; a token another page
     * posts is dropped, so when the login page ends the screen finds none and says so.
     */
    @Test
    fun druidBridgeDropsWhatAnotherOriginPosts() {
        start()
        val component = component()
        val login = System.getProperty("maker.server") + "makerapp/msdsp/api/app/v1/login-page"
        component.preferencesProvider.get().save("FAN_LOGIN_URL", login)
        val module = ViewModelFactoryModule(component, RetainedComponentFactory(component), SavedStateHandle())
        val screen = module.getHiltViewModelMap()[LoginScreenDruidViewModel::class.java]!!.get() as LoginScreenDruidViewModel
        scenario!!.onActivity { activity ->
            activity.setContent {
                LoginScreenDruid(screen, SnackbarHostState(), false, component.analyticsTracker, rememberNavController(), {}, isLoggedIn = false)
            }
        }
        idle(1_000)
        scenario!!.onActivity { activity ->
            val web = webView(activity.window.decorView)!!
            shadowOf(web).webViewClient.onPageStarted(web, "https://elsewhere.example/page", null)
            (shadowOf(web).getJavascriptInterface("JsBridge") as JsToKotlinBridgeDruid).postMessage("token-fan-1")
            shadowOf(web).webViewClient.onPageFinished(web, login)
        }
        waitForText("Could not log in right now")
    }

    /** What the sign-in page does when the user signs in there: it opens the app's OAuth link with the account's id. */
    private fun oauthCallback(userId: String) = openLink("maker://oauth/callback?username=$userId")

    /** The app is handed [link] while it runs, as a link opened elsewhere hands it on. */
    private fun openLink(link: String) {
        scenario!!.onActivity { activity ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ReflectionHelpers.ClassParameter(Intent::class.java, intent))
        }
    }

    /** The portal's page moves to [url] (web views load nothing here: the screen's client is told, as the web view tells it). */
    private fun portalGoesTo(url: String) {
        scenario!!.onActivity {
            val web = webView()!!
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request(url))
        }
    }

    private fun webView(): WebView? {
        var found: WebView? = null
        scenario!!.onActivity { found = webView(it.window.decorView) }
        return found
    }

    /** Starts the app as [start] does, with the login flow [flow] set before the main graph is built. */
    private fun startWith(flow: (ViewModelFactoryModule) -> LoginManagerApi) {
        scenario = ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java))
        compose.mainClock.autoAdvance = false
        waitForText("Continue", substring = false)
        val component = component()
        component.loginManager.get().loginFlow = flow(ViewModelFactoryModule(component, RetainedComponentFactory(component), SavedStateHandle()))
        clickText("Continue")
    }

    /** Runs the click action of the (merged) node that shows [matcher], wherever it lies on the page. */
    private fun tap(matcher: SemanticsMatcher) {
        compose.onAllNodes(matcher.and(hasClickAction())).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        idle(500)
    }
}
