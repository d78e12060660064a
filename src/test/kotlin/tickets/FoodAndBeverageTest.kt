package tickets

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/** The food and beverage store from its link: the store's token from the server opens the store's page. */
class FoodAndBeverageTest : AppTest() {

    @Test
    fun theStoreLinkOpensTheStorePageWithTheServersToken() {
        start("maker://zig")
        // the store page (settings below) with the token the server made for this store
        val page = "https://example.org/store/maker-stadium/user?t=zig-maker-stadium-"
        val end = System.currentTimeMillis() + 60_000
        var url: String? = null
        while (url?.startsWith(page) != true) {
            if (System.currentTimeMillis() > end) { printScreen(); throw AssertionError("the store page is not loaded: $url") }
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            scenario!!.onActivity { a -> url = views(a.window.decorView).filterIsInstance<WebView>().firstOrNull()?.let { shadowOf(it).lastLoadedUrl } }
        }
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    companion object {
        private val settings = listOf("maker.zig.baseUrl", "maker.zig.store", "maker.zig.key", "maker.zig.page")

        /** The app's store settings: the token address on the content server replacement, its store and key (data/zigStores.json). */
        @BeforeClass @JvmStatic
        fun storeSettings() {
            System.setProperty("maker.zig.baseUrl", System.getProperty("maker.server") + "makerapp/mssettings/api/app/v1/zig/token")
            System.setProperty("maker.zig.store", "maker-stadium")
            System.setProperty("maker.zig.key", "zig-local-key")
            System.setProperty("maker.zig.page", "https://example.org/store")
        }

        @AfterClass @JvmStatic
        fun clearStoreSettings() = settings.forEach { System.clearProperty(it) }
    }
}
