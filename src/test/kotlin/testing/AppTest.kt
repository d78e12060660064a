package testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.graphics.ColorUtils
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import coil.intercept.Interceptor
import coil.ImageLoader
import coil.Coil
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.di.AppComponent
import app.di.BaseApplication
import com.weldaria.maker.core.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import stubs.server.ContentServer

/**
 * Base of the app's UI tests: the content server replacement on a free local port (the maker.server setting
 * points the app at it), and MainActivity started as the launcher or a link starts it. The pages keep animating
 * (carousels, loaders), so the tests drive Compose's clock themselves.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    protected var scenario: ActivityScenario<MainActivity>? = null

    /** Starts the app (with [link] as its intent's data, if given) and passes the update screen. */
    fun start(link: String? = null) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        if (link != null) intent.action = Intent.ACTION_VIEW
        intent.data = link?.let(Uri::parse)
        scenario = ActivityScenario.launch(intent)
        compose.mainClock.autoAdvance = false
        waitForText("Continue", substring = false)
        clickText("Continue")
        if (link == null) waitForText(HOME_TEXT)
    }

    /** Waits until a node shows [text], advancing the clock, while the app's calls reach the server. */
    fun waitForText(text: String, substring: Boolean = true, timeoutMillis: Long = 60_000) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (compose.onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes(false).isEmpty()) {
            if (System.currentTimeMillis() > end) {
                printScreen()
                throw AssertionError("\"$text\" is not on screen")
            }
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(5)
        }
    }

    /** Opens the team page of [club] (its name as the rugby clubs page lists it) from that page. */
    fun openRugbyClub(club: String) {
        start("maker://page?id=page-rugby-clubs")
        waitForText("Cliffside Rams")
        clickText(club)
        waitForText(club.uppercase())
    }

    fun clickText(text: String, substring: Boolean = false) {
        compose.onAllNodes(hasText(text, substring), useUnmergedTree = true).onFirst().performClick()
        compose.mainClock.advanceTimeBy(500)
    }

    /** Taps the bottom bar's item [name] (page texts and a page's own tabs may carry the same name; the bar is drawn last). */
    fun clickTab(name: String) {
        compose.onAllNodes(hasText(name) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).onLast().performClick()
        compose.mainClock.advanceTimeBy(500)
    }

    /** Waits for [text] with Compose's clock running on its own (the match centre and player pages compose only then). */
    fun waitLive(text: String, timeoutMillis: Long = 60_000) {
        compose.mainClock.autoAdvance = true
        val end = System.currentTimeMillis() + timeoutMillis
        while (compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes(false).isEmpty()) {
            if (System.currentTimeMillis() > end) {
                printScreen()
                throw AssertionError("\"$text\" is not on screen")
            }
            Thread.sleep(100)
        }
    }

    /** Lets the app's calls and frames run for [millis] of its clock. */
    fun idle(millis: Long) {
        repeat((millis / 100).toInt()) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The app's DI component, as MakerApp builds it. */
    fun component() = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent

    /** What the login page does when the user signs in there: it redirects to the app's address [url] (with a code). */
    fun loginPageRedirects(url: String) {
        scenario!!.onActivity { activity ->
            val web = webView(activity.window.decorView)!!
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request(url))
        }
    }

    /** A web view's redirect to [url], as a web view hands it to its client. */
    fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The first web view in [view]'s tree. */
    fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** From the start: More, "Log in", until the login page (its close button) shows. */
    fun openLogin() {
        start()
        clickText("More")
        waitForText("Log in")
        clickText("Log in")
        waitFor(hasContentDescription("close"))
    }

    fun nodes(matcher: SemanticsMatcher) = compose.onAllNodes(matcher, true).fetchSemanticsNodes(false)

    /** How [node]'s text is laid out: its lines and the style it is drawn in. */
    fun layout(node: SemanticsNode): TextLayoutResult =
        mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.first()

    /** [node]'s text (named [name] in a failure) is drawn in a colour of contrast 4.5 or more with the pixel [behind]. */
    fun assertReadsOn(name: String, node: SemanticsNode, behind: Int) {
        val color = layout(node).layoutInput.style.color.toArgb()
        val contrast = ColorUtils.calculateContrast(color, behind)
        assertTrue("$name: #%08X on #%08X, %.1f".format(color, behind, contrast), contrast >= 4.5)
    }

    /** The colour most of [node]'s box shows in [shot]: the background its text is drawn on. */
    fun boxColour(shot: Bitmap, node: SemanticsNode): Int {
        val box = node.boundsInRoot
        return (box.left.toInt() until box.right.toInt()).flatMap { x -> (box.top.toInt() until box.bottom.toInt()).map { y -> shot.getPixel(x, y) } }
            .groupingBy { it }.eachCount().maxBy { it.value }.key
    }

    fun waitFor(matcher: SemanticsMatcher, timeoutMillis: Long = 30_000) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (nodes(matcher).isEmpty()) {
            if (System.currentTimeMillis() > end) { printScreen(); throw AssertionError("${matcher.description} is not on screen") }
            idle(100)
        }
    }

    /** The activity on screen (the app's, or the full-screen player it opened). */
    fun shown(): Activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()

    /** The html and addresses the web views on screen were given (text blocks and web players draw in web views). */
    fun webPages(): List<String> {
        val found = mutableListOf<String>()
        fun walk(v: View) {
            if (v is WebView) found += listOfNotNull(shadowOf(v).lastLoadDataWithBaseURL?.data, shadowOf(v).lastLoadedUrl)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(shown().window.decorView)
        return found
    }

    /** Waits until no node matches [matcher]: the screen that showed it has left. */
    fun waitForGone(matcher: SemanticsMatcher) {
        val end = System.currentTimeMillis() + 30_000
        while (compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes(false).isNotEmpty()) {
            if (System.currentTimeMillis() > end) { printScreen(); throw AssertionError("still on screen: ${matcher.description}") }
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(5)
        }
    }

    /** The scrolling row of cards just after the module title [title] (a page's modules may show the same cards). */
    fun rowAfterTitle(title: String) = hasScrollToIndexAction() and SemanticsMatcher("the row after $title") { node ->
        val siblings = node.parent?.children.orEmpty()
        siblings.getOrNull(siblings.indexOfFirst { it.id == node.id } - 1)?.config?.getOrNull(SemanticsProperties.Text)?.joinToString() == title
    }

    /**
     * Opens the Football tab and scrolls its "Matches" row (the games played, newest first, then the next ones) to
     * its fourth card, the next game's (game-010); gives the row. "This gameweek" and "Our gameweek" show Gameweek 3
     * in a row too (and may load first): the row is the one that follows the "Matches" title.
     */
    fun scrollMatchesToNextGame(): SemanticsMatcher {
        clickTab("Football")
        waitForText("Gameweek 3")
        val matches = rowAfterTitle("Matches")
        waitFor(matches, 60_000)
        compose.onAllNodes(matches, true).onFirst().performScrollToIndex(3)
        return matches
    }

    /** Clicks the first clickable item showing [text], wherever the page has scrolled, once the page shows it. */
    fun clickItem(text: String) {
        val item = hasText(text) and hasClickAction()
        val end = System.currentTimeMillis() + 30_000
        while (compose.onAllNodes(item).fetchSemanticsNodes(false).isEmpty() && System.currentTimeMillis() < end) idle(100)
        compose.onAllNodes(item).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(500)
    }

    /** Signs the fan in from More → Log in (the sign-in page's redirect carries the account's code), and opens the profile. */
    fun signInToProfile() {
        clickText("More")
        waitForText("Log in")
        clickText("Log in")
        idle(2_000)
        loginPageRedirects("lltm://login?code=code-fan-1")
        waitForText("Alex")
        idle(1_000)
        clickText("Alex")
        waitForText("Edit profile")
        waitForText("Digital pass")
    }

    /** The digital pass's login sheet: its name (the e-mail), number (the password) and PIN (the device), then Accept. */
    fun submitLogin(password: String, pin: String = "device-1") {
        waitForText("Digital pass number")
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement("fan@example.com")
        fields[1].performTextReplacement(password)
        fields[2].performTextReplacement(pin)
        idle(500)
        clickItem("Accept")
        idle(2_000)
    }

    /** From a screen with the search icon (More): opens the search and types [query]. */
    fun searchFor(query: String) {
        compose.onAllNodes(hasContentDescription("Search"), useUnmergedTree = true).onFirst().performClick()
        waitForText("Cancel")
        compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true).onFirst().performTextInput(query)
    }

    /** Touches the first (unmerged) node that shows [matcher]. */
    fun clickNode(matcher: SemanticsMatcher) {
        compose.onAllNodes(matcher, true).onFirst().performClick()
        idle(500)
    }

    /** Sets Coil's image loader to one that records the address of each image the app asks for; gives the record. */
    fun recordImages(): MutableList<String> {
        val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
        Coil.setImageLoader(ImageLoader.Builder(ApplicationProvider.getApplicationContext()).components {
            add(object : Interceptor {
                override suspend fun intercept(chain: Interceptor.Chain) = chain.proceed(chain.request.also { asked += "${it.data}" })
            })
        }.build())
        return asked
    }

    /** The activity's window as drawn now. */
    fun screenshot(): Bitmap {
        lateinit var image: Bitmap
        scenario!!.onActivity { activity ->
            val view = activity.window.decorView
            image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(image))
        }
        return image
    }

    /** Prints each window's semantics tree (the screen, and any dialog over it). */
    fun printScreen() {
        val roots = compose.onAllNodes(isRoot(), useUnmergedTree = true)
        for (i in roots.fetchSemanticsNodes(false).indices) println(roots[i].printToString())
    }

    @After
    fun closeApp() {
        scenario?.close()
    }

    companion object {
        /** A headline of the home page in stubs/server/data. */
        const val HOME_TEXT = "Harbor City win the derby"
        private lateinit var server: ContentServer

        @BeforeClass @JvmStatic
        fun startServer() {
            ShadowLog.stream = System.out
            server = ContentServer().start(0)
            System.setProperty("maker.server", "http://127.0.0.1:${server.port}/")
            // the API key the app sends, which names the product in the server's data (products.json)
            System.setProperty("maker.subscriptionKey", "basic")
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
