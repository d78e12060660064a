package news

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Parcel
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.async.Async
import app.di.AppComponent
import coil.Coil
import coil.ImageLoader
import coil.decode.DataSource
import coil.intercept.Interceptor
import coil.request.SuccessResult
import com.weldaria.maker.common.video.ui.detailvideo.FullScreenActivity
import com.weldaria.maker.core.MakerApp
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import testing.AppTest

/**
 * The news, video, gallery and magazine screens, each opened from the app's start (a module of a page, the bottom
 * bar or a link the app routes) and showing the content server's data.
 */
class ContentScreensTest : AppTest() {

    /** The html and addresses the app's web views were given, as one text. */
    private fun webTexts(): String = webPages().joinToString("\n")

    private fun waitForWebText(text: String) {
        val end = System.currentTimeMillis() + 30_000
        while (text !in webTexts()) {
            if (System.currentTimeMillis() > end) { printScreen(); throw AssertionError("no web view shows \"$text\": ${webTexts()}") }
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /** Waits until the home page, which a link's start shows first, has left the screen. */
    private fun waitForHomeToLeave() = waitForGone(hasText("Latest news"))

    @Test
    fun latestNewsOfTheHomePageOpensTheNews() {
        start()
        waitForText("Stadium works finish early")
        clickItem("Stadium works finish early")
        waitForWebText("Stadium works finish early. Full story")
    }

    @Test
    fun newsLinkOpensTheNewsWithItsBlocksAndRelatedNews() {
        start("maker://news?id=news-01")
        waitForWebText("Harbor City win the derby. Full story")
        waitForHomeToLeave()
        // The next news, then the related news: the other news of its category, newest first.
        waitForText("New signing joins the squad")
        waitForText("Women's team top the table")
    }

    @Test
    fun newsTabListsTheNewsByCategory() {
        start()
        // The home page's own tabs also have a "News" tab; the bottom bar's comes last.
        compose.onAllNodes(hasText("News", substring = false) and hasClickAction()).onLast().performClick()
        waitForText("Academy", substring = false)
        clickText("Academy")
        waitForText("Captain extends contract")
    }

    @Test
    fun videoLinkOpensTheVideoWithItsPlayerNextAndRelatedVideos() {
        start("maker://videos?id=video-01")
        waitForWebText("https://player.vimeo.com/video/vid01")
        waitForText("Next video")
        waitForText("Training ground access")
        waitForText("Related videos")
    }

    @Test
    fun youtubeVideoShowsItsPlayer() {
        start("maker://videos?id=video-02")
        waitForText("Next video")
        // The player starts once the device reports its network, as a device does when the player listens for it.
        val network = shown().getSystemService(ConnectivityManager::class.java)
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitForWebText("youtube")
        assertTrue(compose.onAllNodes(hasText("Something went wrong", substring = true)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun latestVideosOfAPageOpenTheVideo() {
        start("maker://page?id=page-media")
        waitForText("Latest videos")
        waitForText("Highlights: derby day")
        waitForHomeToLeave()
        clickItem("Highlights: derby day")
        waitForText("Next video")
    }

    @Test
    fun latestGalleriesOfAPageOpenTheGallery() {
        start("maker://page?id=page-media")
        waitForText("Latest galleries")
        waitForText("Derby day in pictures")
        waitForHomeToLeave()
        clickItem("Derby day in pictures")
        waitForGone(hasContentDescription("galleryLazyRowTestTag"))
        waitForText("Derby day in pictures")
    }

    @Test
    fun galleriesPageListsTheGalleriesAndOpensOne() {
        start("maker://page?id=page-galleries")
        waitForText("Open training")
        waitForHomeToLeave()
        clickItem("Open training")
        waitForGone(hasContentDescription("galleryCardVariantATestTag"))
        // The detail names the category as it is; the cards write it in capitals.
        waitForText("Academy", substring = false)
    }

    @Test
    fun galleryLinkOpensTheGallery() {
        start("maker://galleries?id=gallery-01")
        waitForText("Derby day in pictures")
        waitForHomeToLeave()
        waitForText("Derby day in pictures")
        waitForText("First team", substring = false)
    }

    @Test
    fun videosPageListsTheVideos() {
        start("maker://page?id=page-videos")
        waitForText("Goal of the month")
        waitForHomeToLeave()
        waitForText("Goal of the month")
    }

    @Test
    fun programmesPageListsTheMagazinesByCategoryAndOpensOne() {
        start("maker://page?id=page-programmes")
        waitForText("Matchday programme 3")
        waitForHomeToLeave()
        clickItem("Matchday programme 3")
        waitForWebText("https://example.org/magazine/3.pdf")
    }

    @Test
    fun programmeOfTheHomePageOpensInTheWebView() {
        start()
        waitForText("Matchday programme 2")
        clickItem("Matchday programme 2")
        waitForWebText("https://example.org/magazine/2.pdf")
    }

    /** The Club page's news list (no category chips) lists its module's category only. */
    @Test
    fun clubNewsListsItsCategoryOnly() {
        start()
        clickTab("Club")
        waitForText("Injury update before the weekend")
        idle(1000)
        // the list writes each item's category on its own (the page's slider writes it with the date)
        assertTrue(compose.onAllNodes(hasText("FIRST TEAM") or hasText("ACADEMY"), true).fetchSemanticsNodes(false).isEmpty())
    }

    @Test
    fun liveChannelOfAPageOpensItsWebPlayer() {
        start("maker://page?id=page-media")
        waitForText("Harbor TV live")
        waitForHomeToLeave()
        clickItem("Harbor TV live")
        waitForText("OTT", substring = false)
        waitForWebText("https://example.org/live/harbor-tv")
    }

    @Test
    fun audioWidgetOfTheClubPageShowsItsPlayer() {
        start()
        clickTab("Club")
        waitForText("Club anthem")
        compose.onNode(hasContentDescription("audio play button"), useUnmergedTree = true).assertExists()
    }

    @Test
    fun fullScreenPlayerShowsTheVideoAfterItsLoadingBar() {
        // The video as the detail screen hands it to the full-screen player.
        val app = ApplicationProvider.getApplicationContext<MakerApp>()
        val video = runBlocking { (app.generatedComponent() as AppComponent).videoDetailProvider.get()("video-01") }
        val built = Intent(app, FullScreenActivity::class.java).putExtra("video_extra", (video as Async.Success).value)
        // Starting an activity writes its intent to a parcel and reads it back on the other side.
        val parcel = Parcel.obtain().apply { built.writeToParcel(this, 0); setDataPosition(0) }
        val intent = Intent.CREATOR.createFromParcel(parcel)
        ActivityScenario.launch<FullScreenActivity>(intent).use {
            compose.mainClock.autoAdvance = false
            waitForText("Loading video")
            waitForWebText("https://player.vimeo.com/video/vid01")
        }
    }

    @Test
    fun matchPageShowsTheContentTaggedWithItsGame() {
        // game-010's metadata tags the press conference video, which its preview shows as related content.
        start("maker://games?id=game-010")
        waitLive("Related content")
        waitLive("Press conference")
    }

    @Test
    fun rugbyTeamOverviewShowsTheContentTaggedWithTheTeam() {
        // The Gulls' metadata tags the kit launch gallery.
        openRugbyClub("Bayside Gulls")
        clickItem("Overview")
        waitForText("Kit launch")
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp") // a screen tall enough for the module's last item
    fun campaignOfAModuleAndANewsItemShowsItsSponsors() {
        // The home page's Latest news module and its item Season tickets on sale name campaign camp-1.
        start()
        val card = hasText("Season tickets on sale") and hasText("SPONSORED")
        val end = System.currentTimeMillis() + 30_000
        while (compose.onAllNodes(card).fetchSemanticsNodes(false).isEmpty() && System.currentTimeMillis() < end) idle(100)
        assertTrue("the news item shows no sponsors", compose.onAllNodes(card).fetchSemanticsNodes(false).isNotEmpty())
        waitFor(hasText("SPONSORED") and SemanticsMatcher("over the Latest news title") { node ->
            nodes(hasText("Latest news")).any { node.boundsInRoot.bottom in it.boundsInRoot.top - 100f..it.boundsInRoot.top }
        })
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp") // a screen tall enough for the module's last item
    fun newsCardOfACampaignShowsSponsoredOnOneLineOverItsLogo() {
        // The campaign's sponsor logo (sp-camp-1 on the data's image host) comes as a 40 x 20 px image.
        Coil.setImageLoader(ImageLoader.Builder(ApplicationProvider.getApplicationContext()).components {
            add(object : Interceptor {
                override suspend fun intercept(chain: Interceptor.Chain) =
                    if ("${chain.request.data}".endsWith("/sp-camp-1.png")) SuccessResult(BitmapDrawable(chain.request.context.resources, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)), chain.request, DataSource.MEMORY)
                    else chain.proceed(chain.request)
            })
        }.build())
        try {
            start()
            waitFor(hasText("SPONSORED") and SemanticsMatcher("in the Season tickets on sale card") { node ->
                nodes(hasText("Season tickets on sale")).any { node.boundsInRoot.top in it.boundsInRoot.bottom..it.boundsInRoot.bottom + 100f }
            })
            idle(1_000)
            val title = nodes(hasText("Season tickets on sale")).first { it.boundsInRoot.height > 0f }.boundsInRoot
            val sponsored = nodes(hasText("SPONSORED")).single { it.boundsInRoot.top in title.bottom..title.bottom + 100f }
            assertEquals(1, layout(sponsored).lineCount)
            // the logo beneath it, at its size (the tests' density is 1: a px is a dp)
            val logo = nodes(hasContentDescription("")).single { it.boundsInRoot.top >= sponsored.boundsInRoot.bottom && it.boundsInRoot.left >= sponsored.boundsInRoot.left - 16f && it.boundsInRoot.right <= sponsored.boundsInRoot.right + 16f && it.boundsInRoot.top < sponsored.boundsInRoot.bottom + 50f }
            assertEquals("logo ${logo.boundsInRoot}", 40f to 20f, logo.boundsInRoot.width to logo.boundsInRoot.height)
        } finally {
            Coil.reset()
        }
    }
}
