/*
 * Every test calls the app's own use cases directly, inside runBlocking, and reads the outcome
 * through ok, which stops the test on any result that is not a success. The component is fetched
 * again from the application context on each use, and each use case comes from its provider at the
 * call. Most tests only read. The campaign test passes a copy of a video to the tracker and then
 * writes that copy to a parcel.
 */
package news

import android.content.Intent
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import app.async.Async
import app.content.CampaignTracker
import app.content.block.ImageContentBlock
import app.content.block.TextContentBlock
import app.content.model.VideoPlayerType
import app.di.AppComponent
import app.repository.AppError
import com.weldaria.maker.core.MakerApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest

/**
 * The rules the news, video and gallery screens rest on, through the app's own use cases (built by AppComponent)
 * against the content server replacement: which news and videos are related, how a news item's blocks and a
 * video's player are read, and how an unknown item fails.
 */
class ContentRulesTest : AppTest() {

    /**
     * Read again on every access. The cast throws ClassCastException if the application's
     * generated component is not an AppComponent.
     */
    private val app: AppComponent
        get() = ApplicationProvider.getApplicationContext<MakerApp>().generatedComponent() as AppComponent

    /**
     * Asserts a success, using the result's own text as the failure message, then unwraps it. A
     * Failure therefore ends the test here instead of producing a casting error.
     */
    private fun <T> ok(result: Async<AppError, T>): T {
        assertTrue("$result", result is Async.Success)
        return (result as Async.Success).value
    }

    @Test
    fun relatedNewsAndVideosAreTheOthersOfTheCategoryNewestFirst() = runBlocking {
        // As the news detail asks: the news id first, its category second.
        val news = ok(app.relatedNewsProvider.get()("news-01", "cat-first-team", emptyList()))
        assertEquals(listOf("news-04", "news-07", "news-10"), news.map { it.id })
        // Related videos take the category first and the video id second, the reverse of the news
        // call above; the asked-for item is left out of both lists.
        val videos = ok(app.relatedVideosProvider.get()("cat-first-team", "video-01", emptyList()))
        assertEquals(listOf("video-04"), videos.map { it.id })
    }

    @Test
    fun aNewsItemKeepsItsBlocksInOrderAndAnUnknownOneFails() = runBlocking {
        // news-02 has a text block followed by an image block, so the indices below check both
        // type and order.
        val news = ok(app.newsDetailProvider.get()("news-02"))
        assertEquals(2, news.contentBlocks.size)
        assertTrue((news.contentBlocks[0] as TextContentBlock).text.contains("New signing joins the squad. Full story"))
        assertTrue(news.contentBlocks[1] is ImageContentBlock)
        // An unknown id comes back as a Failure value rather than an exception.
        assertTrue(app.newsDetailProvider.get()("news-99") is Async.Failure)
    }

    @Test
    fun aVideoSourceChoosesItsPlayer() = runBlocking {
        // The use case is taken once and reused for all four ids.
        val detail = app.videoDetailProvider.get()
        // A missing playerInfo yields null, so this comparison fails rather than throwing.
        assertEquals(VideoPlayerType.VIMEO, ok(detail("video-01")).playerInfo?.videoType)
        assertEquals(VideoPlayerType.YOUTUBE, ok(detail("video-02")).playerInfo?.videoType)
        assertEquals(VideoPlayerType.OTHER, ok(detail("video-03")).playerInfo?.videoType)
        assertTrue(detail("video-99") is Async.Failure)
    }

    @Test
    fun aVideoWithItsCampaignsSponsorsCanBeWrittenToTheFullScreenPlayersIntent() = runBlocking {
        // Naming campaign camp-1 on a copy is what gives the tracker a campaign to look up for
        // this video.
        val video = ok(app.videoDetailProvider.get()("video-01")).copy(campaign = "camp-1")
        // The tracker gets the runBlocking scope, and the next line reads sponsors from the same
        // video object.
        CampaignTracker.track(app.campaignProvider.get(), app.session.get(), this, video)
        assertEquals(listOf("Harbor Travel"), video.sponsors?.map { it.name })
        // Writing the intent to a parcel throws if the video or its sponsors cannot be written;
        // that throw is the whole check.
        Intent().putExtra("video_extra", video).writeToParcel(Parcel.obtain(), 0)
    }

    @Test
    fun aGalleryBringsItsImagesAndAnUnknownOneIsNotFound() = runBlocking {
        assertEquals(3, ok(app.galleryDetailProvider.get()("gallery-02")).imageCollection.size)
        val missing = app.galleryDetailProvider.get()("gallery-99")
        // The message prints the result, so a Success or another error type shows its contents.
        assertTrue("$missing", missing is Async.Failure && (missing as Async.Failure).error is AppError.ClientError)
        assertEquals(404, (missing as Async.Failure).error.code)
    }
}
