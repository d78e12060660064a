/*
 * Checks the app's content reads against the content server replacement. Each test calls a
 * provider or use case of the AppComponent inside call, which blocks on the suspend call. It then
 * unwraps the Async result with success or failure from DataLayerTest, so an unexpected branch
 * fails with the error's class and message. Paging sources are driven by pages, which sends a
 * Refresh and then Appends until nextKey is null. The server is started once per class by
 * DataLayerTest, and only the last test builds a second AppComponent, aimed at a port nobody
 * listens on.
 */
package app.data

import app.async.Async
import app.di.AppComponent
import app.di2.PlatformServices
import app.di2.PolymorphicAdaptersFactory
import app.di2.StabilityConfig
import app.di2.ValidationRules
import app.core.CoreModule
import app.domain.grid.FormPreset
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.repository.AppError
import app.repository.GalleryPagerFactory
import app.repository.NewsPagingSourceFactory
import app.repository.VideosPagingSource
import app.shop.info.GetShopInfoUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.ContentServer

/**
 * Pages and layouts, news, videos, galleries, the menu and the app's settings, adverts and the shop,
 * each read through the app's use cases and paging sources from the content server replacement,
 * with the 404 and transport failures they turn into the app's errors.
 */
class ContentDataTest : DataLayerTest() {

    /**
     * Reads "page-home" afresh on every call instead of caching it, and fails the test unless the
     * read succeeds.
     */
    private fun home(): PageConfig = success(call { component.pageProvider.get()("page-home") })

    /**
     * Flattens the modules of every grid and takes the first one of the given type; if the page
     * has none, first throws and the test fails.
     */
    private fun preset(page: PageConfig, type: ModuleType): FormPreset =
        page.grids.flatMap { it.modules }.first { it.moduleType == type }.modulePreset

    @Test
    fun pagesAndLayoutsComeWithTheirModulesAndAnUnknownIdIsAClientError() {
        val page = home()
        assertEquals("page-home", page.id)
        assertEquals("Top stories", page.grids.flatMap { it.modules }.first { it.moduleType == ModuleType.MODULE_HERO }.moduleHeaderModel.title)
        assertEquals("layout-team", success(call { component.layoutByIdProvider.get()("layout-team") }).id)

        // An unknown page id comes back as a ClientError carrying the HTTP code; the layout check
        // below looks only at the code, so any AppError with 404 passes there.
        val missing = failure(call { component.pageProvider.get()("page-unknown") })
        assertTrue(missing is AppError.ClientError && missing.code == 404)
        assertEquals(404, failure(call { component.layoutByIdProvider.get()("layout-unknown") }).code)
    }

    @Test
    fun newsFollowTheModulesPresetAndPageNewestFirst() {
        // The club page's news list asks for up to four news of the club category.
        val club = success(call { component.pageProvider.get()("page-widgets") })
        // Picks the module by its preset's category, not its type, taking the first match across
        // all grids.
        val clubNews = club.grids.flatMap { it.modules }.first { it.modulePreset.category == "cat-club" }.modulePreset
        val latest = success(call { component.latestNewsProvider.get().getLatestNews(clubNews) })
        // Three ids are expected although the preset allows up to four, so the limit is an upper
        // bound on the count, not the count itself.
        assertEquals(listOf("news-03", "news-06", "news-09"), latest.map { it.id })
        assertEquals("Harbor City win the derby", success(call { component.newsDetailProvider.get()("news-01") }).title)
        assertEquals("news-02", success(call { component.nextNewsProvider.get()("news-01") }).id)
        // The search asks for news whose title has the words typed, and for no other kind.
        val found = call { component.searchRepositoryProvider.get().getSearch("news", "derby", true) }
        // Only the news kind is asked for, so the videos part of the answer is expected to be
        // null, not empty.
        assertEquals(listOf("news-01"), found.news?.data?.map { it.id })
        assertEquals(null, found.videos)
        // A news item's web address opens it in the app.
        assertEquals("maker://news?id=news-01", success(call { component.deeplinkGeneratorProvider.get().generateDeeplink("https://example.org/news/01") }).scopeUrl)

        val errors = mutableListOf<AppError>()
        // Invoking the factory yields a fresh source; the size 4 given to it matches the load size
        // that pages sends, and every load error is collected in errors.
        val pages = pages(NewsPagingSourceFactory(4, component.newsRepository, true, null, emptyList(), errors::add)(), 4)
        // Ten news in pages of four come back as 4 + 4 + 2; the filter drops an empty page in case
        // one is returned at the end.
        assertEquals(listOf(4, 4, 2), pages.map { it.size }.filter { it > 0 })
        // "%02d" pads to two digits, giving news-01 … news-10 in order across all the pages.
        assertEquals((1..10).map { "news-%02d".format(it) }, pages.flatten().map { it.id })
        assertTrue(errors.isEmpty())
    }

    @Test
    fun videosAndGalleriesReadByIdByPresetAndByPage() {
        val videos = success(call { component.latestVideosProvider.get().getLatestVideos(preset(home(), ModuleType.MODULE_FOOTBALL_VIDEO_WSC), true) })
        assertEquals(listOf("video-01", "video-02", "video-03", "video-04"), videos.map { it.id })
        assertEquals("video-02", success(call { component.videoDetailProvider.get()("video-02") }).id)
        // The trailing lambda is the error sink; it ignores errors, so only the ids returned are
        // checked.
        val videoPages = pages(VideosPagingSource(component.videosRepository, true, 4, "cat-club", emptyList()) {}, 4)
        assertEquals(listOf("video-03", "video-06"), videoPages.flatten().map { it.id })

        val gallery = success(call { component.galleryDetailProvider.get()("gallery-01") })
        assertEquals(3, gallery.imageCollection.size)
        // A page size of 1 puts one gallery on each page, and dropping empty pages leaves exactly
        // two one-item pages.
        val galleryPages = pages(GalleryPagerFactory(1, component.galleryRepository, true, "cat-academy", emptyList()) {}(), 1)
        assertEquals(listOf(listOf("gallery-02"), listOf("gallery-05")), galleryPages.filter { it.isNotEmpty() }.map { p -> p.map { it.id } })
        assertEquals(404, failure(call { component.galleryDetailProvider.get()("gallery-unknown") }).code)
    }

    @Test
    fun menuSettingsAdvertsAndShopPricesComeFromTheServer() {
        val menu = success(call { component.navigationItemsProvider.get()() })!!
        assertEquals(listOf("Home", "Football", "News", "Club", "Rugby", "More"), menu.map { it.navBarItem.name })
        assertEquals("generic/page-home", menu.first().route)
        assertEquals(3, success(call { component.socialNetworksProvider.get()() }).size)
        assertTrue(success(call { component.productsProvider.get()() })!!.predictorEnabled)

        // A registered user's advert slot has a banner and a modal; a guest's slot has none.
        val registered = success(call { component.adDataProvider.get()("registered", "NL") })
        assertEquals(listOf("banner", "modal"), registered.ads.map { it.type })
        assertTrue(success(call { component.adDataProvider.get()("guest", "NL") }).ads.isEmpty())

        // The shop module's articles, priced in the app's currency.
        val session = component.session.get()
        // The use case is built directly over the shop config provider, with the currency taken
        // from the session's config.
        val shop = success(call {
            GetShopInfoUseCase(component.shopConfigProvider.get()).getShopInfo(preset(home(), ModuleType.MODULE_STORE), session.config.unitsCurrency, "en", "NL")
        })
        assertEquals(4, shop.items.size)
        // The price is checked by substring, so the symbol's place and the separators may vary;
        // the price itself is the failure message.
        assertTrue(shop.items[1].price, shop.items[1].price.contains("70") && shop.items[1].price.contains("€"))
        assertTrue(shop.items[1].oldPrice.contains("80"))
    }

    @Test
    fun aServerThatCannotBeReachedIsAnErrorOfTheApp() {
        // Starting on port 0 takes a free port, and stopping the server at once leaves that port
        // refusing connections; if no port was reported, 9 is used instead.
        val stopped = ContentServer().start(0).also { it.stop() }
        val saved = System.getProperty("maker.server")
        System.setProperty("maker.server", "http://127.0.0.1:${stopped.port.takeIf { it > 0 } ?: 9}/")
        // The new AppComponent takes its address from maker.server when it is constructed. The
        // property is therefore swapped only around the constructor and restored in finally, even
        // if construction throws.
        val offline = try {
            AppComponent(PolymorphicAdaptersFactory(), StabilityConfig(), app, PlatformServices(), ValidationRules(), CoreModule())
        } finally {
            System.setProperty("maker.server", saved)
        }
        val error = failure(call { offline.pageProvider.get()("page-home") })
        // A transport failure maps to UnknownError with code 0, unlike the ClientError carrying
        // 404 that an unknown id gives.
        assertTrue(error.toString(), error is AppError.UnknownError && error.code == 0)
        val errors = mutableListOf<AppError>()
        // pages casts every result to Page, so the offline source must still answer with an empty
        // Page whose nextKey is null, while reporting the failure through the callback exactly
        // once.
        assertEquals(emptyList<Any>(), pages(NewsPagingSourceFactory(4, offline.newsRepository, true, null, emptyList(), errors::add)(), 4).flatten())
        assertEquals(1, errors.size)
    }
}
