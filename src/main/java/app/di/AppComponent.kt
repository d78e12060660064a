/*
 * Builds and holds every app-wide object. It reads the server address and keys from system
 * properties and creates one Retrofit over one OkHttp client and Moshi. From that Retrofit it
 * derives the service interfaces, then the repositories over those and the use cases over the
 * repositories. Each is wrapped in a lazy or in a Provider from single, so it is made on first
 * request and reused after. The local database, the preferences and the shared UserSession sit
 * beside them, and the init block configures the analytics tracker that coreModule owns. Outside
 * code reaches all of this through the JvmField providers or the static ProviderOf accessors,
 * which return those same providers.
 */
package app.di

import analytics.AnalyticsTracker
import analytics.tealium.TealiumAnalytics
import android.app.Application
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import app.ads.usecase.GetAdDataUseCase
import app.analytics.UserAnalytics
import app.auth.druid.GetGuestConsentsDruidUseCase
import app.auth.unidy.DeleteFanMeUnidyUserUseCase
import app.auth.unidy.GetFanMeUnidyUseCase
import app.auth.druid.GetProspectConsentsUseCase
import app.auth.druid.PutProspectUseCase
import app.authentication.dsp.GetConsentsDspUseCase
import app.authentication.dsp.GetFanMeConsentsDspUseCase
import app.authentication.dsp.GetGuestConsentsDspUseCase
import app.comments2.GetCommentsMatchUseCase
import app.content.model.Language
import app.content.model.UserSession
import app.repository.EventsRepository
import events.usecase.GetNextEventsUseCase
import app.usecases.GetBrandStylesUseCase
import app.brand.BrandIconSet
import app.brand.corners.MediumCorners
import app.brand.shadows.MediumShadows
import app.config.Config
import app.config.ExclusiveContent
import app.config.MessageReactions
import app.config.MoreScreenConfig
import app.config.RalriVelConfig
import app.config.ReactionsConfig
import app.config.ReactionsExclusive
import app.config.Segmentation
import app.config.SponsorsConfig
import app.config.TicketingConfig
import app.repository.VideoCategory.ContentTargetKind
import app.content.model.Image
import app.theme.ThemeMode
import app.data.guest.GuestDataSource
import app.database.MakerDatabase
import app.repository.DranoLinRepository
import app.repository.GuestUserRepository
import app.repository.MatchRepository
import app.repository.PlayerRepository
import app.repository.ProfileRepository
import app.repository.TeamRepository
import app.repository.UenoRepository
import app.usecases.ueno.GetUenoFanMeUserUseCase
import app.usecases.CreateGuestUserUseCase
import app.usecases.DeleteAccountDranoLinUseCase
import app.usecases.SingleSignOutUseCase
import app.usecases.GetLocalGuestUseCase
import app.usecases.InitSessionUseCase
import app.usecases.LogoutUseCase
import storage.SessionStore
import app.usecases.GetVenueUseCase
import app.repository.SponsorsRepository
import sponsors.SponsorsRepositoryHolder
import football.predictions.usecase.PostPredictFanUseCase
import repository.TeamNameLength
import football.teams.GetCompetitionEditionsCurrentUseCase
import football.teams.GetTeamsByEditionUseCase
import auth.TokenListener
import app.core.CoreModule
import app.deeplink.GetDeeplinkGeneratorUseCase
import app.di2.PlatformServices
import app.di2.PolymorphicAdaptersFactory
import app.di2.StabilityConfig
import app.di2.ValidationRules
import app.domain.stats.GetAccumulatedStatsMatchUseCase
import app.domain.stats.GetStatsMatchUseCase
import app.domain.usecases.GetLayoutByIdUseCase
import app.domain.usecases.GetPageUseCase
import app.h2h.usecase.GetH2hMatchUseCase
import app.listener.EventListener
import app.login.LoginManager
import app.preferences.DataStorePreferences
import app.ralnevex.domain.GetRowMagazinesUseCase
import app.ralnevex.domain.MagazineRepositoryHolder
import app.repository.AdsRepository
import app.repository.BrandingsRepository
import app.repository.ConsentsRepository
import app.repository.DeeplinkRepository
import app.repository.FootballRepository
import app.repository.GalleryRepository
import app.repository.MagazineRepository
import app.repository.MiscellaneousRepository
import app.repository.CampaignsRepository
import app.repository.SplashRepository
import app.repository.CategoriesRepository
import app.repository.NewsRepository
import app.repository.VideosRepository
import app.news.usecase.GetRelatedNewsByCategory
import app.usecases.GetTabsCategoriesUseCase
import campaign.usecase.GetCampaignUseCase
import usecases.GetLatestNewsUseCase
import usecases.GetLatestVideosUseCase
import app.navigation2.NavBarItem
import app.usecase.GetNavigationUseCase
import app.repository.MetadatasRepository
import app.repository.PageRepository
import app.repository.RugbyRepository
import com.google.android.recaptcha.Recaptcha
import app.repository.VenueRepository
import app.rugby.usecase.GetRugbyCommentsUseCase
import app.usecases.GetBrandingsByIdUseCase
import app.usecases.GetHiddenPageUseCase
import app.usecases.GetMetadataUseCase
import app.usecases.GetMetadatasUseCase
import app.usecases.GetVenuesListUseCase
import app.version.AppVersion
import com.squareup.moshi.Moshi
import com.weldaria.maker.core.MakerApp
import com.weldaria.maker.repositories.remote.api.DranoLinApi
import com.weldaria.maker.repositories.remote.api.MsAssetsApi
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.api.MsMasterApi
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.api.MsRugbyApi
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import com.weldaria.maker.repositories.remote.api.MsStagingApi
import com.weldaria.maker.repositories.remote.api.MsUenoApi
import com.weldaria.maker.repositories.remote.api.MsUnidyApi
import config.RepositoryConfig
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import domain.classification.ClassificationFilterUseCase
import domain.classification.ClassificationUseCase
import domain.classification.CompetitionClassificationUseCase
import domain.classification.CurrentEditionsUseCase
import editions.GetEditionsByCompetitionUseCase
import events.usecase.GetEventsMatchUseCase
import gallery.GalleryDataSourceHolder
import gallery.GetGalleryDetail
import gallery.GetLatestGalleries
import gallery.GetWeldaLix
import javax.inject.Provider
import keys.ContentKeys
import keys.TechnicalKeys
import keys.VideoKeys
import obtedex.PlayerMapperHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import usecases.GetGameWeekListByEditionUseCase
import usecases.GetTop10TeamsUseCase
import app.authentication.dsp.DeleteFanMeDspUserUseCase
import app.authentication.dsp.PutGuestUserUseDspCase
import app.auth.druid.PutGuestUserUseDruidCase
import app.auth.unidy.GetTokenUserUnidyUseCase
import app.domain.usecases.GetInterestsUseCase
import app.usecases.GetIsLimitAddTrackEnabledChangeUseCase
import app.usecases.UserSettingsUseCase
import football.teams.GetGamesByEditionUseCase
import football.teams.GetTeamInfoUseCase
import relatedcontent.usecase.GetRelatedContentUseCase
import squad.GetSquadInfoUseCase
import app.ralrivel.usecase.GetPassBenefitsUseCase
import app.ralrivel.usecase.GetPassCardUseCase
import app.ralrivel.usecase.GetPassStatusUseCase
import app.ralrivel.usecase.GetPassTypesUseCase
import app.ralrivel.usecase.GetStreetTypesUseCase
import app.ralrivel.usecase.LoginRalriVelUseCase
import app.ralrivel.usecase.GetRalriVelTicketsUseCase
import app.ralrivel.usecase.GetRalriVelTicketUseCase
import app.ralrivel.usecase.BookTicketUseCase
import app.ralrivel.usecase.GiveTicketUseCase
import app.ralrivel.usecase.RecoverTicketUseCase
import app.ralrivel.usecase.ResendEmailBookTicketUseCase
import app.ralrivel.usecase.GetTicketUseCase
import app.search.SearchRepository
import app.repository.FormRepository
import app.form.send.SendFormUseCase
import app.usecases.GetBroadcastersUseCase
import broadcaster.GetBroadcastersListUseCase
import football.teams.CompetitionSource
import football.teams.EditionRepository
import pj.Top10PlayersUseCase
import schedule.MatchClock
import app.news.usecase.NewsRepositoryHolder
import app.news.usecase.GetNewsDetail
import app.news.usecase.GetNextNews
import app.news.usecase.GetLatestNews
import app.news.usecase.GetNewsDetailPreviewUseCase
import app.video.domain.RemoteVideoSource
import app.video.domain.GetVideoDetail
import app.video.domain.GetNextVideo
import app.video.domain.GetLatestVideos
import app.video.domain.GetRelatedVideosByCategory
import app.video.domain.GetVideosHighLightsUseCase
import usecase.GetMagazineUseCase
import fan.GetAccountUseCase
import fan.UpdateAccountUseCase
import app.domain.usecases.GetAppLanguagesUseCase
import app.repository.LanguageRepository
import app.usecases.GetUserIdUseCase
import app.layout.usecase.GetLayoutsUseCase
import app.usecase.GetRecentlyPlayedGamesUseCase
import reactions.ReactionsApi
import usecases.GetReactionsUseCase
import usecases.GetUserReactionUseCase
import usecases.PostUserReactionUseCase
import usecases.GetUserTypeUseCase
import usecase.GetSquadInfoByCategoryUseCase
import app.banner.domain.GetBanner
import app.repository.BannerRepository
import football.teams.GetCompetitionEditionsCarouselUseCase
import app.fenlavel.data.FenlaVelStore
import app.repository.MiscellaneousRepository2
import app.zig.GetZigTokenUseCase
import football.games.usecase.GetGamesByModuleUseCase
import ar.RugbyRepositoryHolder
import ar.RugbyPositionsUseCase
import ar.RugbyNationalitiesUseCase
import ar.RugbyTeamsByCompetitionUseCase
import clubs.GetRugbyCompetitionEditionsCurrentUseCase
import app.domain.usecases.GetPagePreviewUseCase
import app.ticketing.GetTicketingUseCase
import app.ticketing.GetGamesWithTicketsUseCase
import football.teams.TeamsFilterByIdUseCase
import app.stats.usecase.GetGarroZaUseCase
import lineup.domain.GetTeamLineupUseCase
import app.repository.PrivacyPolicyRepository
import app.auth.druid.GetPrivacyPolicyDruidUseCase
import app.fan.GetLocalFanUseCase
import app.domain.usecases.GetSocialNetworksUseCase
import app.domain.usecases.SaveUserLanguageUseCase
import app.usecases.GetSponsorsByFormatUseCase
import calendar.CalendarUseCase
import app.usecases.DependencyHolder
import rugby.usecase.GetRugbySquadInfoByCategoryUseCase
import playerdetail3.GetRugbyPlayerInfoUseCase
import app.rugby.usecase.GetRugbyLayoutsUseCase
import app.rugby.usecase.GetRugbyMatchUseCase
import app.rugby.usecase.GetRugbyStatsMatchUseCase
import app.rugby.usecase.GetRugbyStatsPlayerByTeamUseCase
import app.rugby.usecase.GetRugbyH2HMatchUseCase
import app.rugby.usecase.GetRugbyTeamGamesUseCase
import app.rugby.usecase.GetRugbyRenmeViaByEditionsUseCase
import app.rugby.usecase.GetRugbyMatchLineupUseCase
import app.repository.ShopArticlesRepository
import app.authentication.dsp.PatchFanMeUserUseCase
import comparison.GetPlayerComparisonUseCase
import competition.GetComparatorPlayersUseCase
import squad.PositionUseCase
import player.GetDetailPlayerUseCase
import app.teams.GetTeamsUseCase
import peltavio.GetMatchUseCase
import ctaslider.GetCustomCollectionCtaSliderUseCase
import app.authentication.dsp.GetFavouritesDspUseCase
import app.auth.druid.PostFavouritesDruidUseCase
import app.auth.druid.PostInterestsDruidUseCase
import app.usecases.UserDranoLinUseCase
import app.usecases.GetVenueFAQSUseCase
import classification.drawer.ClassificationRepository
import app.usecases.GetAccountDetailsUseCase
import peltarel.clubs.GetEditionClubsUseCase
import app.hero.usecase.GetHeroConfigUseCase
import app.usecases.GetProductsUseCase
import app.usecases.GetLanguagesUseCase
import app.usecases.GetBrandingsDefaultUseCase
import app.async.Async
import com.weldaria.maker.repositories.remote.api.MsNotificationsApi
import app.repository.NotificationSettingsRepository
import app.notifications.usecase.GetNotificationsUserUseCase
import app.notifications.usecase.GetNotificationsForUserUseCase
import app.notifications.usecase.PutNotificationsEnabledUseCase
import app.usecases.NotificationsUseCaseHolder
import app.rugby.matches.GetEventsRugbyMatchUseCase
import localdata.GetLocalTicketUseCase
import localdata.CreateLocalTicketUseCase
import usecases.GetClassificationUseCase
import usecases.GetCompetitionMatchesUseCase
import usecases.GetSponsorsUseCase
import usecases.GetCompetitionsUseCase
import usecases.GetCompetitionUseCase
import tracking.ConsentTracker
import tracking.TrackingPreferences
import usecase.GetCountriesUseCase
import usecase.GetExternalLinksUseCase
import fan.GetFanProfileUseCase
import fan.UpdateFanUseCase
import content.GetFavouritesUseCase
import content.SaveFavouritesUseCase
import content.GetOttProfileUseCase
import content.GetProfileLinksUseCase
import guest.GetGuestSessionUseCase
import notifications.GetPushTokenUseCase
import predictions.GetPredictionsUseCase
import predictions.PostPredictionUseCase
import predictions.GetPredictionRankingUseCase
import predictions.GetPredictionPrizesUseCase
import predictions.GetPredictionRulesUseCase
import predictions.GetPredictionHistoryUseCase
import squad.NationalitiesUseCase
import football.teams.TeamsUseCase
import storage.MenuStore
import topplayers.GetPlayerRankingsUseCase
import player.GetPlayerStatsUseCase
import usecase.GetTopScorerUseCase
import app.domain.usecases.GetSquadUseCase
import rugby.matches.usecase.GetRugbyEditionsSkeletonUseCase
import rugby.matches.usecase.GetRugbyCompetitionSkeletonUseCase
import rugby.matches.usecase.GetRugbyGamesByEditionUseCase
import usecase.RugbyTeamInfoUseCase
import usecase.RugbyEditionsByCompetitionUseCase
import usecase.RugbyGarroZaUseCase
import usecase.RugbyGamesNextPreviousUseCase
import app.remoteconfig.FirebaseRemoteConfigRepository
import appupdate.CheckAppUpdateUseCase

/**
 * The application component: builds the app's singletons once (settings, Moshi, OkHttp, Retrofit
 * and its APIs, the repositories, use cases and session state) and hands them to the injectors and
 * to ViewModelFactoryModule through its providers. BaseApplication creates it from its modules.
 */
class AppComponent(
    val adaptersFactory: PolymorphicAdaptersFactory,
    val stabilityConfig: StabilityConfig,
    @JvmField val contextHolder: Context,
    val platformServices: PlatformServices,
    val validationRules: ValidationRules,
    @JvmField val coreModule: CoreModule,
) : BaseActivityInjector() {

    /** The content server's address and keys: system properties, so a run can point them at a local server. */
    val settings = Settings(
        baseUrl = System.getProperty("maker.server", "http://127.0.0.1:8089/"),
        subscriptionKey = System.getProperty("maker.subscriptionKey", ""),
    )

    /**
     * Holds the two values read in the settings initializer. They are read once, when the
     * component is built, so changing the system properties later does not reach this component.
     * Retrofit rejects a base whose path does not end in a slash. The profile and reactions
     * addresses are also built by appending a path to this string, so a bare host without its
     * slash would run into the appended path.
     */
    class Settings(val baseUrl: String, val subscriptionKey: String)

    /**
     * Both subscription keys get the same settings value. Every other field is read from its own
     * system property once, at construction, and is "" when that property is unset. This one
     * object goes to every repository built below, and appConfig copies its keys, so they all see
     * the same values.
     */
    val repositoryConfig = RepositoryConfig(
        subscriptionKey = settings.subscriptionKey,
        genericSubscriptionKey = settings.subscriptionKey,
        xTenantAppKey = System.getProperty("maker.tenantAppKey", ""),
        clubIdDranoLin = System.getProperty("maker.dranoLin.clubId", ""),
        clubUrlEnvironmentDranoLin = System.getProperty("maker.dranoLin.environment", ""),
        tenantIdDranoLin = System.getProperty("maker.dranoLin.tenantId", ""),
        tenantKeyDranoLin = System.getProperty("maker.dranoLin.tenantKey", ""),
        tenantSecretDranoLin = System.getProperty("maker.dranoLin.tenantSecret", ""),
        authorizationHeader = System.getProperty("maker.authorization", ""),
    )

    /**
     * Built on the first Retrofit build. Kotlin's lazy is synchronized by default, so two threads
     * asking at once still get one instance; the same holds for every by lazy field in this class.
     */
    val moshi: Moshi by lazy { PolymorphicAdaptersFactory.createAdapterFactory() }
    /**
     * OkHttp's default client: no interceptors and the library's default timeouts. The main
     * Retrofit and the reactions Retrofit share it, and with it one connection pool.
     */
    val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }
    /**
     * Created when the first service interface is asked for, not when the component is built. A
     * base URL whose path does not end in a slash therefore makes Retrofit throw
     * IllegalArgumentException at that first use: a path of /api fails where /api/ passes. Moshi
     * converts request and response bodies for every interface created from this instance.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder().baseUrl(settings.baseUrl).client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    }

    /**
     * Each interface is created on first access and cached. All of them share the base URL, client
     * and converter above, and their relative paths resolve against settings.baseUrl.
     */
    val layoutApi: MsLayoutApi by lazy { retrofit.create(MsLayoutApi::class.java) }
    val masterApi: MsMasterApi by lazy { retrofit.create(MsMasterApi::class.java) }
    val footballApi: MsFootballApi by lazy { retrofit.create(MsFootballApi::class.java) }
    val rugbyApi: MsRugbyApi by lazy { retrofit.create(MsRugbyApi::class.java) }
    val miscellaneousApi: MsMiscellaneousApi by lazy { retrofit.create(MsMiscellaneousApi::class.java) }
    val contentApi: MsContentApi by lazy { retrofit.create(MsContentApi::class.java) }
    val assetsApi: MsAssetsApi by lazy { retrofit.create(MsAssetsApi::class.java) }
    val settingsApi: MsSettingsApi by lazy { retrofit.create(MsSettingsApi::class.java) }
    val stagingApi: MsStagingApi by lazy { retrofit.create(MsStagingApi::class.java) }
    val dspApi: MsDspApi by lazy { retrofit.create(MsDspApi::class.java) }
    val uenoApi: MsUenoApi by lazy { retrofit.create(MsUenoApi::class.java) }
    val unidyApi: MsUnidyApi by lazy { retrofit.create(MsUnidyApi::class.java) }
    val dranoLinApi: DranoLinApi by lazy { retrofit.create(DranoLinApi::class.java) }

    // The repositories, one each, over the APIs above.
    val adsRepository by lazy { AdsRepository(repositoryConfig, layoutApi) }
    /**
     * Each repository is built once, by the first provider or field that needs it, and always
     * receives repositoryConfig first. The layout, content and miscellaneous interfaces each back
     * several repositories, so a change to one of those interfaces reaches all of them.
     */
    val galleryRepository by lazy { GalleryRepository(repositoryConfig, assetsApi) }
    val footballRepository by lazy { FootballRepository(repositoryConfig, footballApi) }
    /**
     * pageRepository backs the page, hidden page, layout by id, page preview, social networks and
     * profile links use cases, one instance for all.
     */
    val pageRepository by lazy { PageRepository(repositoryConfig, layoutApi) }
    val brandingsRepository by lazy { BrandingsRepository(repositoryConfig, settingsApi) }
    /**
     * Built over the Dsp interface and shared by the consent use cases further down.
     */
    val consentsRepository by lazy { ConsentsRepository(repositoryConfig, dspApi) }
    val magazineRepository by lazy { MagazineRepository(repositoryConfig, contentApi) }
    /**
     * venueRepository backs the venue, venue list and venue FAQ use cases.
     */
    val venueRepository by lazy { VenueRepository(repositoryConfig, layoutApi) }
    val deeplinkRepository by lazy { DeeplinkRepository(repositoryConfig, contentApi) }
    val metadatasRepository by lazy { MetadatasRepository(repositoryConfig, stagingApi) }
    /**
     * The only repository in this block given two interfaces, layoutApi and rugbyApi. The rugby
     * providers below all use this one instance.
     */
    val rugbyRepository by lazy { RugbyRepository(repositoryConfig, layoutApi, rugbyApi) }
    /**
     * miscellaneousApi also backs the campaigns and splash repositories here. Further down it
     * backs the sponsors, events, shop articles, MiscellaneousRepository2 and TeamNameLength
     * objects, each built as its own instance.
     */
    val miscellaneousRepository by lazy { MiscellaneousRepository(repositoryConfig, miscellaneousApi) }
    val campaignsRepository by lazy { CampaignsRepository(repositoryConfig, miscellaneousApi) }
    val splashRepository by lazy { SplashRepository(repositoryConfig, miscellaneousApi) }
    /**
     * newsRepository and videosRepository each serve both the competition providers and the news
     * and video detail providers below.
     */
    val newsRepository by lazy { NewsRepository(repositoryConfig, contentApi) }
    val videosRepository by lazy { VideosRepository(repositoryConfig, contentApi) }
    /**
     * categoriesRepository backs the tabs categories use case and DependencyHolder.
     */
    val categoriesRepository by lazy { CategoriesRepository(repositoryConfig, contentApi) }

    /**
     * The app's configuration, set in the session at start: the keys from the settings above, the
     * club's switches that the server's configuration doesn't carry (maker.onboarding, maker.reactions,
     * maker.wsc, maker.exclusive: off unless set to true), the rest neutral (off, empty, no colour
     * overrides). The branding (palettes, logos, theme) is loaded into it by the start-up setup; until
     * then the theme keeps its own defaults.
     */
    val appConfig: Config by lazy {
        // Built on the first session.get(), so the system properties read here are read then, not
        // at construction. String?.toBoolean() is true only for "true" in any letter case: "TRUE"
        // turns a switch on, while "1", "yes" or an unset property leave it off. The zig values
        // default to "". The DranoLin fields copy repositoryConfig, so they match what the
        // repositories send.
        Config(
            theme = ThemeMode.LIGHT, navBarVariant = null,
            subscriptionKey = repositoryConfig.subscriptionKey, genericSubscriptionKey = repositoryConfig.genericSubscriptionKey,
            teamLogo = null, xTenantAppKey = repositoryConfig.xTenantAppKey, loginImage = null, loginMessage = null,
            moreScreenConfig = MoreScreenConfig(showLogin = true, showSearchBar = true, showRRSS = false), color = null,
            tealiumDatasource = "", tealiumDatalayerVersion = "",
            brandLogo = Image.empty(), brandLogoBlack = Image.empty(), brandLogoWhite = Image.empty(),
            brandPrimary = null, brandSecondary = null, brandTertiary = null, brandNeutral = null, brandingDefaultId = null,
            brandCorners = MediumCorners(), brandShadows = MediumShadows(), brandIconSet = BrandIconSet.DEFAULT_LINE,
            recaptchaKey = "", useDruid = false, lltm = "", legalPages = "",
            segmentation = Segmentation(false, "", emptyList(), "", false, false),
            mid = "", applicationId = "", accessToken = "", senderId = "", marketingCloudServerUrl = "",
            // no hero image: the match headers draw on the light theme's tones, so their text and icons are dark
            notificationEnabled = false, useDsp = false, imageHeroFootball = Image.empty(), accessibilityHeroFootball = "dark",
            firebaseNotificationEnabled = false, useQuaviLor = false, loginType = "",
            clubIdDranoLin = repositoryConfig.clubIdDranoLin, clubUrlEnvironmentDranoLin = repositoryConfig.clubUrlEnvironmentDranoLin,
            tenantIdDranoLin = repositoryConfig.tenantIdDranoLin, tenantKeyDranoLin = repositoryConfig.tenantKeyDranoLin,
            tenantSecretDranoLin = repositoryConfig.tenantSecretDranoLin,
            reactionsConfig = ReactionsConfig(System.getProperty("maker.reactions").toBoolean(), listOf(ContentTargetKind.ALL.key()), ReactionsExclusive(false, MessageReactions("", ""))),
            sponsorsConfig = SponsorsConfig(false, "", emptyList(), "", false, false),
            useOneTrust = false, oneTrustAppId = "", activeWSC = System.getProperty("maker.wsc").toBoolean(), ralriVelConfig = RalriVelConfig("", ""),
            unitsCurrency = "EUR", ticketing = TicketingConfig(""), onboardingActive = System.getProperty("maker.onboarding").toBoolean(), usePushologies = false,
            sportType = "", webSiteUrl = "",
            // the food and beverage store: its token address, store, integration key and purchase page
            zigBaseUrl = System.getProperty("maker.zig.baseUrl", ""), zigSlugStore = System.getProperty("maker.zig.store", ""),
            zigIntegrationToken = System.getProperty("maker.zig.key", ""), zigPurchasePageBaseUrl = System.getProperty("maker.zig.page", ""),
            exclusiveContent = ExclusiveContent(System.getProperty("maker.exclusive").toBoolean()),
        )
    }

    /**
     * One UserSession for the whole app, with appConfig assigned before the provider hands it out.
     * loginManager writes products, the recaptcha client and branding into this same object, so
     * every use case given session.get() works on one object that those later writes change.
     */
    @JvmField val session: Provider<UserSession> = single { UserSession().apply { config = this@AppComponent.appConfig } }
    /**
     * Alias of session: both names give the same provider and therefore the same UserSession. An
     * alias must be declared after the field it copies, because Kotlin assigns fields in textual
     * order and a copy made earlier would hold null.
     */
    @JvmField val userSessionProvider: Provider<UserSession> = session
    /** The manager, with the start-up steps LoginInitSetup runs: language, stored session, products, branding. */
    @JvmField val loginManager: Provider<LoginManager> = single {
        // Every source is set inside apply, before single hands the manager to anyone, so no
        // caller sees a LoginManager with a source missing. Getting it builds much of the graph at
        // once: the session and appConfig, the profile repository through startupConfigProvider,
        // the branding use cases and brandingsByIdProvider's instance.
        LoginManager().apply {
            // A LanguageRepository of its own. appLanguagesProvider and saveUserLanguageProvider
            // each build another, so any state held in one repository instance is not seen by the
            // other two.
            languagesSource = GetLanguagesUseCase(LanguageRepository(repositoryConfig, settingsApi, guestLocalDataSource))
            // The same InitSessionUseCase that startupConfigProviderOf returns, since both go
            // through one single provider.
            authenticationSource = startupConfigProvider.get()
            // the product names the recaptcha key; forms are sent only with a client made from it
            productsSource = { (productsProvider.get()() as? Async.Success)?.value?.let {
                // This lambda runs when the manager calls productsSource, not while the manager is
                // built. Only an Async.Success with a non-null value is stored; any other result
                // leaves the session's products and recaptcha client as they were.
                session.get().products = it
                // contextHolder must be the Application, or the cast throws ClassCastException.
                // getOrNull turns a failed client creation into null, and that null is assigned,
                // replacing any client an earlier run stored.
                session.get().recaptchaClient = Recaptcha.getClient(contextHolder as Application, it.recaptcha).getOrNull()
            } }
            // The session also serves as brandingStore below, and both branding use cases here
            // share brandingsRepository with the GetBrandingsByIdUseCase that becomes
            // brandingSettings.
            brandingSource = GetBrandingsDefaultUseCase(session.get(), brandingsRepository)
            brandingSettings = brandingsByIdProvider.get()
            brandingStore = session.get()
            brandStylesSource = GetBrandStylesUseCase(session.get(), brandingsRepository)
        }
    }
    /**
     * Same provider as loginManager. accountProvider, appLanguagesProvider and the remote config
     * also take loginManager.get(), so all of them hold one manager.
     */
    @JvmField val loginManagerProvider: Provider<LoginManager> = loginManager
    /**
     * One DataStorePreferences over the application context. It goes to the guest data source, the
     * profile, guest user, DranoLin, Ueno and privacy policy repositories, tracking preferences,
     * the menu store, the push token use case and the remote config, so all of them go through
     * this one instance.
     */
    @JvmField val preferencesProvider: Provider<DataStorePreferences> = single { DataStorePreferences(contextHolder) }

    // The local database, its data sources, and the profile and guest repositories over them.
    val database by lazy { MakerDatabase(contextHolder) }
    /**
     * Building MakerDatabase does not open the file. SQLiteOpenHelper opens it on the first query
     * or write from one of these DAOs, and runs onCreate if the file is new. The three local data
     * sources wrap the guest, user and auth DAOs and are shared by every repository below that
     * takes them.
     */
    val guestLocalDataSource by lazy { MatchRepository(database.guestDao) }
    val fanLocalDataSource by lazy { TeamRepository(database.userDao) }
    val authLocalDataSource by lazy { PlayerRepository(database.authInfoDao) }
    /**
     * Reads the stored guest through the shared guestLocalDataSource, so it sees what the guest
     * DAO last wrote, and keeps its ad tracking flag in the shared preferences.
     */
    val guestDataSource by lazy { GuestDataSource(guestLocalDataSource, preferencesProvider.get()) }
    /**
     * The widest dependency here. Getting it creates the Dsp, Ueno, Unidy and settings interfaces,
     * and so Retrofit, along with the preferences and all three local data sources; it also
     * receives ticketDao straight from the database. Every profile-based use case below receives
     * this one instance.
     */
    @JvmField val profileRepository: Provider<ProfileRepository> = single {
        ProfileRepository(
            repositoryConfig, dspApi, uenoApi, unidyApi, settingsApi, preferencesProvider.get(),
            guestLocalDataSource, fanLocalDataSource, authLocalDataSource, database.ticketDao,
            // the settings service's digital pass (RalriVel) address, which the account's e-mail ends
            baseUrl = settings.baseUrl + "makerapp/mssettings/api/app/v1/ralrivel/",
        )
    }
    /**
     * A plain lazy, not a provider. The create guest, PutGuestUserUseDruidCase,
     * PutGuestUserUseDspCase, limit ad tracking and guest session use cases all receive it, so
     * they share one instance.
     */
    val guestUserRepository by lazy {
        GuestUserRepository(repositoryConfig, dspApi, guestDataSource, guestLocalDataSource, preferencesProvider.get())
    }
    /**
     * One DranoLinRepository for single sign-out and UserDranoLinUseCase. It is given the same
     * preferences and local data sources as the profile repository.
     */
    @JvmField val dranoLinRepositoryProvider: Provider<DranoLinRepository> = single {
        DranoLinRepository(repositoryConfig, dranoLinApi, preferencesProvider.get(), guestLocalDataSource, fanLocalDataSource, authLocalDataSource)
    }
    @JvmField val singleSignOutProvider: Provider<SingleSignOutUseCase> = single { SingleSignOutUseCase(dranoLinRepositoryProvider.get()) }
    /**
     * Takes no dependencies, so single here only keeps one instance.
     */
    @JvmField val deleteAccountDranoLinProvider: Provider<DeleteAccountDranoLinUseCase> = single { DeleteAccountDranoLinUseCase() }
    @JvmField val competitionEditionsCurrentProvider: Provider<GetCompetitionEditionsCurrentUseCase> = single { GetCompetitionEditionsCurrentUseCase(footballRepository) }
    @JvmField val teamsByEditionProvider: Provider<GetTeamsByEditionUseCase> = single { GetTeamsByEditionUseCase(footballRepository) }
    @JvmField val venueProvider: Provider<GetVenueUseCase> = single { GetVenueUseCase(venueRepository) }
    /**
     * Builds its own SponsorsRepository. sponsorsByFormatProvider and competitionSponsorsProvider
     * build two more over the same interface and config.
     */
    @JvmField val sponsorsProvider: Provider<SponsorsRepositoryHolder> = single { SponsorsRepositoryHolder(SponsorsRepository(repositoryConfig, miscellaneousApi)) }
    /**
     * The session store, local guest, logout and Unidy use cases in this stretch all wrap the one
     * ProfileRepository.
     */
    @JvmField val sessionStoreProvider: Provider<SessionStore> = single { SessionStore(profileRepository.get()) }
    @JvmField val localGuestProvider: Provider<GetLocalGuestUseCase> = single { GetLocalGuestUseCase(profileRepository.get()) }
    /**
     * Given the shared session and profile repository; loginManager uses this same instance as its
     * authenticationSource.
     */
    @JvmField val startupConfigProvider: Provider<InitSessionUseCase> = single { InitSessionUseCase(session.get(), profileRepository.get()) }
    @JvmField val logoutProvider: Provider<LogoutUseCase> = single { LogoutUseCase(profileRepository.get()) }
    @JvmField val createGuestUserProvider: Provider<CreateGuestUserUseCase> = single { CreateGuestUserUseCase(guestUserRepository) }
    @JvmField val deleteFanMeUnidyProvider: Provider<DeleteFanMeUnidyUserUseCase> = single { DeleteFanMeUnidyUserUseCase(profileRepository.get()) }
    @JvmField val fanMeUnidyProvider: Provider<GetFanMeUnidyUseCase> = single { GetFanMeUnidyUseCase(profileRepository.get()) }
    /**
     * Builds a UenoRepository that only this use case holds, over the Ueno interface, the
     * preferences and the fan's local data source.
     */
    @JvmField val uenoFanMeProvider: Provider<GetUenoFanMeUserUseCase> = single {
        GetUenoFanMeUserUseCase(UenoRepository(repositoryConfig, uenoApi, preferencesProvider.get(), fanLocalDataSource), session.get())
    }

    // The use cases and other singletons the view model providers hand on.
    @JvmField val adDataProvider: Provider<GetAdDataUseCase> = single { GetAdDataUseCase(adsRepository) }
    /**
     * From here on, each provider wraps one use case or holder around a repository built above.
     * Nothing is built until a caller does get(), and every later get() returns the first
     * instance.
     */
    @JvmField val galleryDataSourceProvider: Provider<GalleryDataSourceHolder> = single { GalleryDataSourceHolder(galleryRepository) }
    /**
     * One Language, shared by rugbyMatchProvider and rugbyTeamInfoProvider.
     */
    @JvmField val languageProvider: Provider<Language> = single { Language() }
    /**
     * The classification providers, like most football ones below, wrap the single
     * footballRepository, so they share that instance and its footballApi.
     */
    @JvmField val competitionClassificationProvider: Provider<CompetitionClassificationUseCase> = single { CompetitionClassificationUseCase(footballRepository) }
    @JvmField val classificationProvider: Provider<ClassificationUseCase> = single { ClassificationUseCase(footballRepository) }
    @JvmField val currentEditionsProvider: Provider<CurrentEditionsUseCase> = single { CurrentEditionsUseCase(footballRepository) }
    @JvmField val classificationFilterProvider: Provider<ClassificationFilterUseCase> = single { ClassificationFilterUseCase(footballRepository) }
    @JvmField val pageProvider: Provider<GetPageUseCase> = single { GetPageUseCase(pageRepository) }
    @JvmField val hiddenPageProvider: Provider<GetHiddenPageUseCase> = single { GetHiddenPageUseCase(pageRepository) }
    /** The next events modules' use case, over the events endpoint of the miscellaneous service. */
    @JvmField val nextEventsProvider: Provider<GetNextEventsUseCase> = single { GetNextEventsUseCase(EventsRepository(repositoryConfig, miscellaneousApi)) }
    /**
     * The same instance that loginManager stores as brandingSettings.
     */
    @JvmField val brandingsByIdProvider: Provider<GetBrandingsByIdUseCase> = single { GetBrandingsByIdUseCase(brandingsRepository) }
    @JvmField val layoutByIdProvider: Provider<GetLayoutByIdUseCase> = single { GetLayoutByIdUseCase(pageRepository) }
    /**
     * The editions, game week, top ten teams and player mapper providers are singles over
     * footballRepository, created on first get().
     */
    @JvmField val editionsByCompetitionProvider: Provider<GetEditionsByCompetitionUseCase> = single { GetEditionsByCompetitionUseCase(footballRepository) }
    @JvmField val gameWeekListProvider: Provider<GetGameWeekListByEditionUseCase> = single { GetGameWeekListByEditionUseCase(footballRepository) }
    @JvmField val top10TeamsProvider: Provider<GetTop10TeamsUseCase> = single { GetTop10TeamsUseCase(footballRepository) }
    @JvmField val playerMapperProvider: Provider<PlayerMapperHolder> = single { PlayerMapperHolder(footballRepository) }
    /**
     * Six consent providers, from here to fanMeConsentsDspProvider, all receive the same
     * ConsentsRepository; the Druid, prospect and Dsp classes differ while the repository does
     * not.
     */
    @JvmField val guestConsentsDruidProvider: Provider<GetGuestConsentsDruidUseCase> = single { GetGuestConsentsDruidUseCase(consentsRepository) }
    @JvmField val prospectConsentsProvider: Provider<GetProspectConsentsUseCase> = single { GetProspectConsentsUseCase(consentsRepository) }
    @JvmField val putProspectProvider: Provider<PutProspectUseCase> = single { PutProspectUseCase(consentsRepository) }
    @JvmField val consentsDspProvider: Provider<GetConsentsDspUseCase> = single { GetConsentsDspUseCase(consentsRepository) }
    @JvmField val guestConsentsDspProvider: Provider<GetGuestConsentsDspUseCase> = single { GetGuestConsentsDspUseCase(consentsRepository) }
    @JvmField val fanMeConsentsDspProvider: Provider<GetFanMeConsentsDspUseCase> = single { GetFanMeConsentsDspUseCase(consentsRepository) }
    /**
     * magazineRepository backs this holder, rowMagazinesProvider and magazineProvider, one
     * instance for all three.
     */
    @JvmField val magazineRepositoryProvider: Provider<MagazineRepositoryHolder> = single { MagazineRepositoryHolder(magazineRepository) }
    @JvmField val rowMagazinesProvider: Provider<GetRowMagazinesUseCase> = single { GetRowMagazinesUseCase(magazineRepository) }
    @JvmField val commentsMatchProvider: Provider<GetCommentsMatchUseCase> = single { GetCommentsMatchUseCase(footballRepository) }
    /**
     * galleryRepository is shared by the gallery data source holder, gallery detail, latest
     * galleries and weldaLix providers.
     */
    @JvmField val galleryDetailProvider: Provider<GetGalleryDetail> = single { GetGalleryDetail(galleryRepository) }
    @JvmField val venuesListProvider: Provider<GetVenuesListUseCase> = single { GetVenuesListUseCase(venueRepository) }
    @JvmField val latestGalleriesProvider: Provider<GetLatestGalleries> = single { GetLatestGalleries(galleryRepository) }
    /**
     * deeplinkRepository, over the content interface, is used only by this use case.
     */
    @JvmField val deeplinkGeneratorProvider: Provider<GetDeeplinkGeneratorUseCase> = single { GetDeeplinkGeneratorUseCase(deeplinkRepository) }
    /**
     * metadatasRepository, built over the staging interface, backs both the single and the plural
     * metadata use cases.
     */
    @JvmField val metadataProvider: Provider<GetMetadataUseCase> = single { GetMetadataUseCase(metadatasRepository) }
    /**
     * The match detail providers for events, stats, head-to-head and accumulated stats all wrap
     * footballRepository, as does commentsMatchProvider above.
     */
    @JvmField val eventsMatchProvider: Provider<GetEventsMatchUseCase> = single { GetEventsMatchUseCase(footballRepository) }
    @JvmField val statsMatchProvider: Provider<GetStatsMatchUseCase> = single { GetStatsMatchUseCase(footballRepository) }
    @JvmField val h2hMatchProvider: Provider<GetH2hMatchUseCase> = single { GetH2hMatchUseCase(footballRepository) }
    @JvmField val accumulatedStatsProvider: Provider<GetAccumulatedStatsMatchUseCase> = single { GetAccumulatedStatsMatchUseCase(footballRepository) }
    @JvmField val metadatasProvider: Provider<GetMetadatasUseCase> = single { GetMetadatasUseCase(metadatasRepository) }
    @JvmField val weldaLixProvider: Provider<GetWeldaLix> = single { GetWeldaLix(galleryRepository) }
    /**
     * The only rugby provider in this block; like the rest, it wraps the shared rugbyRepository.
     */
    @JvmField val rugbyCommentsProvider: Provider<GetRugbyCommentsUseCase> = single { GetRugbyCommentsUseCase(rugbyRepository) }
    /** The navigation bar's items: its view model fills the list, the more menu reads it. */
    @JvmField val menuItemsProvider: Provider<MutableList<NavBarItem>> = single { ArrayList() }
    /**
     * menuItemsProvider above hands every caller the same ArrayList, so a change made through one
     * holder is seen by all; ArrayList has no locking of its own.
     */
    @JvmField val navigationItemsProvider: Provider<GetNavigationUseCase> = single { GetNavigationUseCase(miscellaneousRepository) }
    @JvmField val campaignProvider: Provider<GetCampaignUseCase> = single { GetCampaignUseCase(campaignsRepository) }
    /**
     * Two latest-news use cases exist: this one and latestNewsProvider's GetLatestNews. Both wrap
     * the one newsRepository.
     */
    @JvmField val competitionLatestNewsProvider: Provider<GetLatestNewsUseCase> = single { GetLatestNewsUseCase(newsRepository) }
    /**
     * Likewise for videos: this GetLatestVideosUseCase and latestVideosProvider's GetLatestVideos
     * both wrap videosRepository.
     */
    @JvmField val competitionLatestVideosProvider: Provider<GetLatestVideosUseCase> = single { GetLatestVideosUseCase(videosRepository) }
    @JvmField val relatedNewsProvider: Provider<GetRelatedNewsByCategory> = single { GetRelatedNewsByCategory(newsRepository) }
    @JvmField val tabsCategoriesProvider: Provider<GetTabsCategoriesUseCase> = single { GetTabsCategoriesUseCase(categoriesRepository) }

    // Digital pass (RalriVel) use cases, over the profile repository and the session.
    @JvmField val loginRalriVelProvider: Provider<LoginRalriVelUseCase> = single { LoginRalriVelUseCase(session.get(), profileRepository.get()) }
    /**
     * The digital pass use cases each get the shared session and profile repository, so they see
     * the same session object, including what loginManager wrote into it.
     */
    @JvmField val passTypesProvider: Provider<GetPassTypesUseCase> = single { GetPassTypesUseCase(session.get(), profileRepository.get()) }
    @JvmField val passCardProvider: Provider<GetPassCardUseCase> = single { GetPassCardUseCase(session.get(), profileRepository.get()) }
    @JvmField val passBenefitsProvider: Provider<GetPassBenefitsUseCase> = single { GetPassBenefitsUseCase(session.get(), profileRepository.get()) }
    @JvmField val passStatusProvider: Provider<GetPassStatusUseCase> = single { GetPassStatusUseCase(session.get(), profileRepository.get()) }
    @JvmField val streetTypesProvider: Provider<GetStreetTypesUseCase> = single { GetStreetTypesUseCase(session.get(), profileRepository.get()) }
    @JvmField val passTicketsProvider: Provider<GetRalriVelTicketsUseCase> = single { GetRalriVelTicketsUseCase(session.get(), profileRepository.get()) }
    @JvmField val passTicketProvider: Provider<GetRalriVelTicketUseCase> = single { GetRalriVelTicketUseCase(session.get(), profileRepository.get()) }
    @JvmField val bookTicketProvider: Provider<BookTicketUseCase> = single { BookTicketUseCase(session.get(), profileRepository.get()) }
    @JvmField val giveTicketProvider: Provider<GiveTicketUseCase> = single { GiveTicketUseCase(session.get(), profileRepository.get()) }
    @JvmField val recoverTicketProvider: Provider<RecoverTicketUseCase> = single { RecoverTicketUseCase(session.get(), profileRepository.get()) }
    @JvmField val resendEmailBookTicketProvider: Provider<ResendEmailBookTicketUseCase> = single { ResendEmailBookTicketUseCase(session.get(), profileRepository.get()) }
    @JvmField val ticketProvider: Provider<GetTicketUseCase> = single { GetTicketUseCase(session.get(), profileRepository.get()) }
    /**
     * Internal and read through searchRepositoryProviderOf; it builds its own SearchRepository
     * over the content interface.
     */
    @JvmField internal val searchRepositoryProvider: Provider<SearchRepository> = single { SearchRepository(repositoryConfig, contentApi) }
    /**
     * Takes both the layout and the assets interface, and only formSendProvider uses it.
     */
    val formRepository by lazy { FormRepository(repositoryConfig, layoutApi, assetsApi) }
    /**
     * Gets the session that loginManager's products step writes the recaptcha client into.
     */
    @JvmField val formSendProvider: Provider<SendFormUseCase> = single { SendFormUseCase(formRepository, session.get()) }
    @JvmField val broadcastersProvider: Provider<GetBroadcastersUseCase> = single { GetBroadcastersUseCase(miscellaneousRepository, session.get()) }
    @JvmField val broadcastersListProvider: Provider<GetBroadcastersListUseCase> = single { GetBroadcastersListUseCase(miscellaneousRepository, session.get()) }
    /**
     * competitionSkeletonProvider below is this same provider, so both names give one
     * CompetitionSource.
     */
    @JvmField val competitionSourceProvider: Provider<CompetitionSource> = single { CompetitionSource(footballRepository) }
    @JvmField val editionRepositoryProvider: Provider<EditionRepository> = single { EditionRepository(footballRepository) }
    @JvmField val top10PlayersProvider: Provider<Top10PlayersUseCase> = single { Top10PlayersUseCase(footballRepository) }
    /**
     * One MatchClock for every caller of this provider.
     */
    @JvmField val matchClockProvider: Provider<MatchClock> = single { MatchClock() }
    /**
     * The news and video providers from here to videosHighlightsProvider wrap newsRepository or
     * videosRepository. Each repository is the same instance the competition providers above use.
     */
    @JvmField val newsRepositoryProvider: Provider<NewsRepositoryHolder> = single { NewsRepositoryHolder(newsRepository) }
    @JvmField val remoteVideoSourceProvider: Provider<RemoteVideoSource> = single { RemoteVideoSource(videosRepository) }
    @JvmField val newsDetailProvider: Provider<GetNewsDetail> = single { GetNewsDetail(newsRepository) }
    @JvmField val nextNewsProvider: Provider<GetNextNews> = single { GetNextNews(newsRepository) }
    @JvmField val latestNewsProvider: Provider<GetLatestNews> = single { GetLatestNews(newsRepository) }
    @JvmField val newsDetailPreviewProvider: Provider<GetNewsDetailPreviewUseCase> = single { GetNewsDetailPreviewUseCase(newsRepository) }
    @JvmField val videoDetailProvider: Provider<GetVideoDetail> = single { GetVideoDetail(videosRepository) }
    @JvmField val nextVideoProvider: Provider<GetNextVideo> = single { GetNextVideo(videosRepository) }
    @JvmField val latestVideosProvider: Provider<GetLatestVideos> = single { GetLatestVideos(videosRepository) }
    @JvmField val relatedVideosProvider: Provider<GetRelatedVideosByCategory> = single { GetRelatedVideosByCategory(videosRepository) }
    @JvmField val videosHighlightsProvider: Provider<GetVideosHighLightsUseCase> = single { GetVideosHighLightsUseCase(videosRepository) }
    @JvmField val magazineProvider: Provider<GetMagazineUseCase> = single { GetMagazineUseCase(magazineRepository) }
    /**
     * Getting this builds the whole LoginManager, with the session and profile repository behind
     * it.
     */
    @JvmField val accountProvider: Provider<GetAccountUseCase> = single { GetAccountUseCase(loginManager.get()) }
    @JvmField val updateAccountProvider: Provider<UpdateAccountUseCase> = single { UpdateAccountUseCase(session.get()) }
    /**
     * Its own LanguageRepository, next to the shared LoginManager.
     */
    @JvmField val appLanguagesProvider: Provider<GetAppLanguagesUseCase> = single {
        GetAppLanguagesUseCase(LanguageRepository(repositoryConfig, settingsApi, guestLocalDataSource), loginManager.get())
    }
    @JvmField val userIdProvider: Provider<GetUserIdUseCase> = single { GetUserIdUseCase(session.get()) }
    @JvmField val layoutsProvider: Provider<GetLayoutsUseCase> = single { GetLayoutsUseCase(rugbyRepository) }
    @JvmField val recentlyPlayedGamesProvider: Provider<GetRecentlyPlayedGamesUseCase> = single { GetRecentlyPlayedGamesUseCase(footballRepository) }

    /**
     * Alias of competitionSourceProvider, declared after it as an alias must be.
     */
    @JvmField val competitionSkeletonProvider: Provider<CompetitionSource> = competitionSourceProvider
    /**
     * The team, game and squad providers in this stretch wrap footballRepository;
     * relatedContentProvider wraps newsRepository instead.
     */
    @JvmField val gamesByEditionProvider: Provider<GetGamesByEditionUseCase> = single { GetGamesByEditionUseCase(footballRepository) }
    @JvmField val teamInfoProvider: Provider<GetTeamInfoUseCase> = single { GetTeamInfoUseCase(footballRepository) }
    @JvmField val squadInfoProvider: Provider<GetSquadInfoUseCase> = single { GetSquadInfoUseCase(footballRepository) }
    @JvmField val relatedContentProvider: Provider<GetRelatedContentUseCase> = single { GetRelatedContentUseCase(newsRepository) }
    /**
     * These four share the one ProfileRepository, and the two guest put use cases after them share
     * guestUserRepository.
     */
    @JvmField val deleteFanMeDspUserProvider: Provider<DeleteFanMeDspUserUseCase> = single { DeleteFanMeDspUserUseCase(profileRepository.get()) }
    @JvmField val interestsProvider: Provider<GetInterestsUseCase> = single { GetInterestsUseCase(profileRepository.get()) }
    @JvmField val tokenUserUnidyProvider: Provider<GetTokenUserUnidyUseCase> = single { GetTokenUserUnidyUseCase(profileRepository.get()) }
    @JvmField val putGuestUserDruidProvider: Provider<PutGuestUserUseDruidCase> = single { PutGuestUserUseDruidCase(guestUserRepository) }
    @JvmField val putGuestUserDspProvider: Provider<PutGuestUserUseDspCase> = single { PutGuestUserUseDspCase(guestUserRepository) }
    @JvmField val limitAddTrackProvider: Provider<GetIsLimitAddTrackEnabledChangeUseCase> = single { GetIsLimitAddTrackEnabledChangeUseCase(guestUserRepository) }
    /**
     * Works over the guest's local data source directly rather than a repository.
     */
    @JvmField val userSettingsProvider: Provider<UserSettingsUseCase> = single { UserSettingsUseCase(guestLocalDataSource) }
    /** The reactions service has its own base path on the content server. */
    val reactionsApi: ReactionsApi by lazy {
        // newBuilder keeps the client and the Moshi converter and swaps only the base URL, so
        // reactions share the main connection pool. The address is settings.baseUrl with
        // makerapp/msreactions/api/app/v1/ appended, and that only joins as a path because the
        // base ends in a slash.
        retrofit.newBuilder().baseUrl(settings.baseUrl + "makerapp/msreactions/api/app/v1/").build().create(ReactionsApi::class.java)
    }
    /**
     * The three reactions use cases share this one interface; the two about the user's own
     * reaction also get the session.
     */
    @JvmField val reactionsProvider: Provider<GetReactionsUseCase> = single { GetReactionsUseCase(reactionsApi) }
    @JvmField val userReactionProvider: Provider<GetUserReactionUseCase> = single { GetUserReactionUseCase(reactionsApi, session.get()) }
    @JvmField val postUserReactionProvider: Provider<PostUserReactionUseCase> = single { PostUserReactionUseCase(reactionsApi, session.get()) }
    @JvmField val userTypeProvider: Provider<GetUserTypeUseCase> = single { GetUserTypeUseCase(session.get()) }

    // The providers the remaining view model branches read, each over the repository its use case names.
    @JvmField val squadInfoByCategoryProvider: Provider<GetSquadInfoByCategoryUseCase> = single { GetSquadInfoByCategoryUseCase(footballRepository) }
    /**
     * Builds a BannerRepository that only this use case holds, over the layout interface.
     */
    @JvmField val bannerProvider: Provider<GetBanner> = single { GetBanner(BannerRepository(repositoryConfig, layoutApi), session.get()) }
    @JvmField val calendarProvider: Provider<CalendarUseCase> = single { CalendarUseCase(footballRepository) }
    @JvmField val dependencyHolderProvider: Provider<DependencyHolder> = single { DependencyHolder(categoriesRepository) }
    @JvmField val clubsProvider: Provider<GetCompetitionEditionsCarouselUseCase> = single { GetCompetitionEditionsCarouselUseCase(footballRepository) }
    /**
     * Alias of teamsByEditionProvider, so zenroTixProviderOf and teamsByEditionProviderOf hand out
     * one GetTeamsByEditionUseCase.
     */
    @JvmField val zenroTixProvider: Provider<GetTeamsByEditionUseCase> = teamsByEditionProvider
    /**
     * Builds its own MiscellaneousRepository2 over the miscellaneous interface.
     */
    @JvmField val fanDirectoriesProvider: Provider<FenlaVelStore> = single { FenlaVelStore(MiscellaneousRepository2(repositoryConfig, miscellaneousApi)) }
    /**
     * Wraps the shared profile repository, like the other account-side use cases.
     */
    @JvmField val torbeRoProvider: Provider<GetZigTokenUseCase> = single { GetZigTokenUseCase(profileRepository.get()) }
    /**
     * rugbyPlayersProvider through rugbyClubFiltersProvider all wrap rugbyRepository.
     */
    @JvmField val gamesProvider: Provider<GetGamesByModuleUseCase> = single { GetGamesByModuleUseCase(footballRepository) }
    @JvmField val rugbyPlayersProvider: Provider<RugbyRepositoryHolder> = single { RugbyRepositoryHolder(rugbyRepository) }
    @JvmField val rugbyPositionsProvider: Provider<RugbyPositionsUseCase> = single { RugbyPositionsUseCase(rugbyRepository) }
    @JvmField val rugbyNationalitiesProvider: Provider<RugbyNationalitiesUseCase> = single { RugbyNationalitiesUseCase(rugbyRepository) }
    @JvmField val rugbyTeamsByCompetitionProvider: Provider<RugbyTeamsByCompetitionUseCase> = single { RugbyTeamsByCompetitionUseCase(rugbyRepository) }
    @JvmField val rugbyClubsProvider: Provider<GetRugbyCompetitionEditionsCurrentUseCase> = single { GetRugbyCompetitionEditionsCurrentUseCase(rugbyRepository) }
    /**
     * Written with its package because the imported RugbyRepositoryHolder is the one from ar, used
     * by rugbyPlayersProvider. These are two separate classes and two separate instances, both
     * over rugbyRepository.
     */
    @JvmField val rugbyClubFiltersProvider: Provider<clubs.RugbyRepositoryHolder> = single { clubs.RugbyRepositoryHolder(rugbyRepository) }
    @JvmField val previewPageProvider: Provider<GetPagePreviewUseCase> = single { GetPagePreviewUseCase(pageRepository) }
    /**
     * Alias of previewPageProvider, so both accessors give one GetPagePreviewUseCase.
     */
    @JvmField val pagePreviewProvider: Provider<GetPagePreviewUseCase> = previewPageProvider
    /**
     * The ticketing, teams filter, garroZa and lineup providers all wrap footballRepository.
     */
    @JvmField val matchTicketsProvider: Provider<GetTicketingUseCase> = single { GetTicketingUseCase(footballRepository) }
    @JvmField val gamesWithTicketsProvider: Provider<GetGamesWithTicketsUseCase> = single { GetGamesWithTicketsUseCase(footballRepository) }
    @JvmField val teamsFilterByIdProvider: Provider<TeamsFilterByIdUseCase> = single { TeamsFilterByIdUseCase(footballRepository) }
    @JvmField val garroZaProvider: Provider<GetGarroZaUseCase> = single { GetGarroZaUseCase(footballRepository) }
    @JvmField val teamLineupProvider: Provider<GetTeamLineupUseCase> = single { GetTeamLineupUseCase(footballRepository) }
    /**
     * Alias of recentlyPlayedGamesProvider, declared after it.
     */
    @JvmField val recentlyPlayedProvider: Provider<GetRecentlyPlayedGamesUseCase> = recentlyPlayedGamesProvider
    /**
     * Gets the same Dsp interface, local data sources and preferences as the profile repository;
     * only privacyPolicyDruidProvider uses it.
     */
    @JvmField val privacyPolicyRepositoryProvider: Provider<PrivacyPolicyRepository> = single {
        PrivacyPolicyRepository(repositoryConfig, dspApi, guestLocalDataSource, fanLocalDataSource, authLocalDataSource, preferencesProvider.get())
    }
    @JvmField val privacyPolicyDruidProvider: Provider<GetPrivacyPolicyDruidUseCase> = single { GetPrivacyPolicyDruidUseCase(privacyPolicyRepositoryProvider.get()) }
    /**
     * No dependencies; single keeps one instance.
     */
    @JvmField val localFanProvider: Provider<GetLocalFanUseCase> = single { GetLocalFanUseCase() }
    @JvmField val socialNetworksProvider: Provider<GetSocialNetworksUseCase> = single { GetSocialNetworksUseCase(pageRepository) }
    @JvmField val saveUserLanguageProvider: Provider<SaveUserLanguageUseCase> = single {
        SaveUserLanguageUseCase(LanguageRepository(repositoryConfig, settingsApi, guestLocalDataSource))
    }
    /**
     * A third SponsorsRepository, separate from the ones at sponsorsProvider and
     * competitionSponsorsProvider.
     */
    @JvmField val sponsorsByFormatProvider: Provider<GetSponsorsByFormatUseCase> = single { GetSponsorsByFormatUseCase(SponsorsRepository(repositoryConfig, miscellaneousApi)) }
    @JvmField val rugbySquadInfoProvider: Provider<GetRugbySquadInfoByCategoryUseCase> = single { GetRugbySquadInfoByCategoryUseCase(rugbyRepository) }
    @JvmField val rugbyPlayerInfoProvider: Provider<GetRugbyPlayerInfoUseCase> = single { GetRugbyPlayerInfoUseCase(rugbyRepository) }
    @JvmField val rugbyLayoutsProvider: Provider<GetRugbyLayoutsUseCase> = single { GetRugbyLayoutsUseCase(rugbyRepository) }
    /**
     * Gets the shared Language from languageProvider, as rugbyTeamInfoProvider does.
     */
    @JvmField val rugbyMatchProvider: Provider<GetRugbyMatchUseCase> = single { GetRugbyMatchUseCase(rugbyRepository, languageProvider.get()) }
    /**
     * The rugby match detail providers share rugbyRepository; of this group only
     * rugbyMatchProvider also gets the Language.
     */
    @JvmField val rugbyStatsMatchProvider: Provider<GetRugbyStatsMatchUseCase> = single { GetRugbyStatsMatchUseCase(rugbyRepository) }
    @JvmField val rugbyStatsPlayerByTeamProvider: Provider<GetRugbyStatsPlayerByTeamUseCase> = single { GetRugbyStatsPlayerByTeamUseCase(rugbyRepository) }
    @JvmField val rugbyH2HMatchProvider: Provider<GetRugbyH2HMatchUseCase> = single { GetRugbyH2HMatchUseCase(rugbyRepository) }
    @JvmField val rugbyTeamGamesProvider: Provider<GetRugbyTeamGamesUseCase> = single { GetRugbyTeamGamesUseCase(rugbyRepository) }
    @JvmField val rugbyRenmeViaProvider: Provider<GetRugbyRenmeViaByEditionsUseCase> = single { GetRugbyRenmeViaByEditionsUseCase(rugbyRepository) }
    @JvmField val rugbyMatchLineupProvider: Provider<GetRugbyMatchLineupUseCase> = single { GetRugbyMatchLineupUseCase(rugbyRepository) }
    @JvmField val shopConfigProvider: Provider<ShopArticlesRepository> = single { ShopArticlesRepository(repositoryConfig, miscellaneousApi) }
    /**
     * No dependencies, like localFanProvider and sliderItemsProvider.
     */
    @JvmField val patchFanMeUserProvider: Provider<PatchFanMeUserUseCase> = single { PatchFanMeUserUseCase() }
    /**
     * The comparison, position, player detail, team and match providers all wrap
     * footballRepository.
     */
    @JvmField val playerComparisonProvider: Provider<GetPlayerComparisonUseCase> = single { GetPlayerComparisonUseCase(footballRepository) }
    @JvmField val comparatorPlayersProvider: Provider<GetComparatorPlayersUseCase> = single { GetComparatorPlayersUseCase(footballRepository) }
    @JvmField val positionProvider: Provider<PositionUseCase> = single { PositionUseCase(footballRepository) }
    @JvmField val detailPlayerProvider: Provider<GetDetailPlayerUseCase> = single { GetDetailPlayerUseCase(footballRepository) }
    @JvmField val teamComparisonProvider: Provider<GetTeamsUseCase> = single { GetTeamsUseCase(footballRepository) }
    @JvmField val matchProvider: Provider<GetMatchUseCase> = single { GetMatchUseCase(footballRepository) }
    @JvmField val sliderItemsProvider: Provider<GetCustomCollectionCtaSliderUseCase> = single { GetCustomCollectionCtaSliderUseCase() }
    /**
     * The favourites and interests use cases, Dsp and Druid alike, all go through the one
     * ProfileRepository.
     */
    @JvmField val favouritesDspProvider: Provider<GetFavouritesDspUseCase> = single { GetFavouritesDspUseCase(profileRepository.get()) }
    @JvmField val postFavouritesDruidProvider: Provider<PostFavouritesDruidUseCase> = single { PostFavouritesDruidUseCase(profileRepository.get()) }
    @JvmField val postInterestsDruidProvider: Provider<PostInterestsDruidUseCase> = single { PostInterestsDruidUseCase(profileRepository.get()) }
    /**
     * Gets the same DranoLinRepository as single sign-out.
     */
    @JvmField val userDranoLinProvider: Provider<UserDranoLinUseCase> = single { UserDranoLinUseCase(dranoLinRepositoryProvider.get()) }
    @JvmField val venueFaqsProvider: Provider<GetVenueFAQSUseCase> = single { GetVenueFAQSUseCase(venueRepository) }
    @JvmField val classificationRepositoryProvider: Provider<ClassificationRepository> = single { ClassificationRepository(footballRepository) }
    @JvmField val accountDetailsProvider: Provider<GetAccountDetailsUseCase> = single { GetAccountDetailsUseCase(session.get()) }
    @JvmField val editionClubsProvider: Provider<GetEditionClubsUseCase> = single { GetEditionClubsUseCase(footballRepository) }
    /**
     * Talks to the layout interface directly, with repositoryConfig, rather than through a
     * repository.
     */
    @JvmField val heroConfigProvider: Provider<GetHeroConfigUseCase> = single { GetHeroConfigUseCase(layoutApi, repositoryConfig) }
    /**
     * Also built over a raw interface, the master one. loginManager's products step invokes this
     * use case as a function and reads its Async result.
     */
    @JvmField val productsProvider: Provider<GetProductsUseCase> = single { GetProductsUseCase(masterApi, repositoryConfig) }
    /**
     * Created from the same Retrofit as the interfaces above and still lazy; it is declared here
     * beside the notification objects.
     */
    val notificationsApi: MsNotificationsApi by lazy { retrofit.create(MsNotificationsApi::class.java) }
    /**
     * One NotificationSettingsRepository behind the four notification providers that follow.
     */
    val notificationSettingsRepository by lazy { NotificationSettingsRepository(repositoryConfig, notificationsApi) }
    @JvmField val notificationsUserProvider: Provider<GetNotificationsUserUseCase> = single { GetNotificationsUserUseCase(notificationSettingsRepository) }
    @JvmField val notificationsForUserProvider: Provider<GetNotificationsForUserUseCase> = single { GetNotificationsForUserUseCase(notificationSettingsRepository) }
    @JvmField val notificationTopicsProvider: Provider<NotificationsUseCaseHolder> = single { NotificationsUseCaseHolder(notificationSettingsRepository) }
    @JvmField val pushNotificationsEnabledProvider: Provider<PutNotificationsEnabledUseCase> = single { PutNotificationsEnabledUseCase(notificationSettingsRepository) }
    @JvmField val rugbyEventsProvider: Provider<GetEventsRugbyMatchUseCase> = single { GetEventsRugbyMatchUseCase(rugbyRepository) }
    /**
     * Reads through ticketDao, while createLocalTicketProvider is handed the whole MakerDatabase;
     * both end up on the same open helper.
     */
    @JvmField val localTicketProvider: Provider<GetLocalTicketUseCase> = single { GetLocalTicketUseCase(database.ticketDao) }
    @JvmField val createLocalTicketProvider: Provider<CreateLocalTicketUseCase> = single { CreateLocalTicketUseCase(database) }
    /**
     * The competition page providers for matches, standings, info and tabs wrap
     * footballRepository, while the sponsors one builds a SponsorsRepository of its own.
     */
    @JvmField val competitionMatchesProvider: Provider<GetCompetitionMatchesUseCase> = single { GetCompetitionMatchesUseCase(footballRepository) }
    @JvmField val competitionSponsorsProvider: Provider<GetSponsorsUseCase> = single { GetSponsorsUseCase(SponsorsRepository(repositoryConfig, miscellaneousApi)) }
    @JvmField val competitionStandingsProvider: Provider<GetClassificationUseCase> = single { GetClassificationUseCase(footballRepository) }
    @JvmField val competitionInfoProvider: Provider<GetCompetitionsUseCase> = single { GetCompetitionsUseCase(footballRepository) }
    @JvmField val competitionTabsProvider: Provider<GetCompetitionUseCase> = single { GetCompetitionUseCase(footballRepository) }
    /**
     * Uses the analyticsTracker getter, which reads coreModule, so it receives the tracker that
     * the init block configured.
     */
    @JvmField val consentTrackerProvider: Provider<ConsentTracker> = single { ConsentTracker(analyticsTracker) }
    /**
     * Wraps the shared preferences, the same instance as the guest data source and the
     * repositories use.
     */
    @JvmField val trackingPreferencesProvider: Provider<TrackingPreferences> = single { TrackingPreferences(preferencesProvider.get()) }
    /**
     * The countries, fan profile, fan update, favourites and OTT profile use cases all wrap the
     * shared ProfileRepository.
     */
    @JvmField val countriesProvider: Provider<GetCountriesUseCase> = single { GetCountriesUseCase(profileRepository.get()) }
    @JvmField val externalLinksProvider: Provider<GetExternalLinksUseCase> = single { GetExternalLinksUseCase(miscellaneousRepository) }
    @JvmField val fanProfileProvider: Provider<GetFanProfileUseCase> = single { GetFanProfileUseCase(profileRepository.get()) }
    @JvmField val updateFanProvider: Provider<UpdateFanUseCase> = single { UpdateFanUseCase(profileRepository.get()) }
    @JvmField val favouritesProvider: Provider<GetFavouritesUseCase> = single { GetFavouritesUseCase(profileRepository.get()) }
    @JvmField val saveFavouritesProvider: Provider<SaveFavouritesUseCase> = single { SaveFavouritesUseCase(profileRepository.get()) }
    @JvmField val ottProfileProvider: Provider<GetOttProfileUseCase> = single { GetOttProfileUseCase(profileRepository.get()) }
    /**
     * Wraps guestUserRepository, the same one the guest creation and put use cases use.
     */
    @JvmField val guestSessionProvider: Provider<GetGuestSessionUseCase> = single { GetGuestSessionUseCase(guestUserRepository) }
    /**
     * Reads the push token through the shared preferences.
     */
    @JvmField val pushTokenProvider: Provider<GetPushTokenUseCase> = single { GetPushTokenUseCase(preferencesProvider.get()) }
    /**
     * The predictions and posting use cases get the session; ranking, prizes, rules and history
     * get only the miscellaneous repository.
     */
    @JvmField val predictionsProvider: Provider<GetPredictionsUseCase> = single { GetPredictionsUseCase(miscellaneousRepository, session.get()) }
    /**
     * Builds a PostPredictFanUseCase over a TeamNameLength of its own, both over the miscellaneous
     * interface, and passes the shared session alongside.
     */
    @JvmField val postPredictionProvider: Provider<PostPredictionUseCase> = single {
        PostPredictionUseCase(miscellaneousRepository, session.get(), PostPredictFanUseCase(TeamNameLength(repositoryConfig, miscellaneousApi)))
    }
    @JvmField val predictionRankingProvider: Provider<GetPredictionRankingUseCase> = single { GetPredictionRankingUseCase(miscellaneousRepository) }
    @JvmField val predictionPrizesProvider: Provider<GetPredictionPrizesUseCase> = single { GetPredictionPrizesUseCase(miscellaneousRepository) }
    @JvmField val predictionRulesProvider: Provider<GetPredictionRulesUseCase> = single { GetPredictionRulesUseCase(miscellaneousRepository) }
    @JvmField val predictionHistoryProvider: Provider<GetPredictionHistoryUseCase> = single { GetPredictionHistoryUseCase(miscellaneousRepository) }
    @JvmField val nationalitiesProvider: Provider<NationalitiesUseCase> = single { NationalitiesUseCase(footballRepository) }
    @JvmField val teamsUseCaseProvider: Provider<TeamsUseCase> = single { TeamsUseCase(footballRepository) }
    /**
     * MenuStore over the shared preferences; it is separate from menuItemsProvider's in-memory
     * list.
     */
    @JvmField val menuStoreProvider: Provider<MenuStore> = single { MenuStore(preferencesProvider.get()) }
    /**
     * Wraps a GetTopScorerUseCase of its own; topScorerProvider below builds a separate one over
     * the same footballRepository.
     */
    @JvmField val playerRankingsProvider: Provider<GetPlayerRankingsUseCase> = single { GetPlayerRankingsUseCase(GetTopScorerUseCase(footballRepository)) }
    @JvmField val playerStatsProvider: Provider<GetPlayerStatsUseCase> = single { GetPlayerStatsUseCase(footballRepository) }
    @JvmField val topScorerProvider: Provider<GetTopScorerUseCase> = single { GetTopScorerUseCase(footballRepository) }
    @JvmField val squadProvider: Provider<GetSquadUseCase> = single { GetSquadUseCase(footballRepository) }
    @JvmField val profileLinksProvider: Provider<GetProfileLinksUseCase> = single { GetProfileLinksUseCase(pageRepository) }
    /**
     * Alias of profileRepository, so profileProviderOf returns the same ProfileRepository as every
     * profile use case.
     */
    @JvmField val profileProvider: Provider<ProfileRepository> = profileRepository
    /**
     * The rugby skeleton, games, team info, editions, garroZa and next/previous providers close
     * the list, each over rugbyRepository.
     */
    @JvmField val rugbyEditionsSkeletonProvider: Provider<GetRugbyEditionsSkeletonUseCase> = single { GetRugbyEditionsSkeletonUseCase(rugbyRepository) }
    @JvmField val rugbyCompetitionSkeletonProvider: Provider<GetRugbyCompetitionSkeletonUseCase> = single { GetRugbyCompetitionSkeletonUseCase(rugbyRepository) }
    @JvmField val rugbyGamesByEditionProvider: Provider<GetRugbyGamesByEditionUseCase> = single { GetRugbyGamesByEditionUseCase(rugbyRepository) }
    /**
     * Shares the one Language with rugbyMatchProvider.
     */
    @JvmField val rugbyTeamInfoProvider: Provider<RugbyTeamInfoUseCase> = single { RugbyTeamInfoUseCase(rugbyRepository, languageProvider.get()) }
    @JvmField val rugbyEditionsByCompetitionProvider: Provider<RugbyEditionsByCompetitionUseCase> = single { RugbyEditionsByCompetitionUseCase(rugbyRepository) }
    @JvmField val rugbyGarroZaProvider: Provider<RugbyGarroZaUseCase> = single { RugbyGarroZaUseCase(rugbyRepository) }
    @JvmField val rugbyGamesNextPreviousProvider: Provider<RugbyGamesNextPreviousUseCase> = single { RugbyGamesNextPreviousUseCase(rugbyRepository) }
    /** The remote config (latest version, update type, factory reset), read when first asked for. */
    internal val remoteConfigRepository by lazy {
        // Getting it builds a wide part of the graph: the database and its DAOs, all three local
        // data sources, the LoginManager and the session. contextHolder is passed both cast to
        // Application and as the plain context, so the cast must succeed.
        FirebaseRemoteConfigRepository(
            preferencesProvider.get(), contextHolder as Application, contextHolder, database.userDao, guestLocalDataSource,
            fanLocalDataSource, authLocalDataSource, database.guestDao, loginManager.get(), session.get()
        )
    }
    /**
     * Returns the lazy value above, so this provider and versionControlProvider hold one
     * FirebaseRemoteConfigRepository.
     */
    @JvmField internal val firebaseRemoteConfigProvider: Provider<FirebaseRemoteConfigRepository> = single { remoteConfigRepository }
    @JvmField internal val versionControlProvider: Provider<CheckAppUpdateUseCase> = single { CheckAppUpdateUseCase(remoteConfigRepository) }

    /**
     * ExoPlayer has to be used from the thread whose looper it was built on, or from the main
     * looper when the building thread has none. The first get() therefore fixes that thread for
     * the whole app.
     */
    @JvmField val exoPlayer: Provider<ExoPlayer> = single { ExoPlayer.Builder(contextHolder).build() }
    /**
     * Built over exoPlayer.get(), so it controls the same player, and getting it first also builds
     * the player.
     */
    @JvmField val mediaSession: Provider<MediaSession> = single { MediaSession.Builder(contextHolder, exoPlayer.get()).build() }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this runs after every
     * field above is set. It touches only coreModule and contextHolder, not the providers.
     */
    init {
        // analyticsTracker belongs to coreModule, so these assignments change the shared tracker
        // that the getter below and consentTrackerProvider return. trackers.add appends, so a
        // second component built over the same CoreModule would add a second tracker.
        coreModule.analyticsTracker.apply {
            contentKeys = ContentKeys()
            // The version name is read from the Application, so the cast must hold; the other two
            // strings are passed as they stand.
            technicalKeys = TechnicalKeys(AppVersion.getVersionName(contextHolder as Application), "pro", "")
            videoKeys = VideoKeys()
            // Builds a fresh UserAnalytics each time the tracker calls it, so nothing is kept here
            // between calls.
            userUpdater = { UserAnalytics() }
            // The app's one analytics platform; its account profile is a setting like the server's address.
            trackers.add(TealiumAnalytics(contextHolder as Application, System.getProperty("maker.tealium.profile", "main")))
        }
    }

    /**
     * A getter with no backing field: each read goes to coreModule and returns whatever tracker it
     * holds at that moment.
     */
    val analyticsTracker: AnalyticsTracker get() = coreModule.analyticsTracker

    /**
     * Does nothing with the application it is given.
     */
    override fun injectApplication(makerApp: MakerApp) = Unit

    /** The push listener: the application itself. */
    override fun getAuthDependency(): EventListener = contextHolder as MakerApp

    /**
     * Each call returns a new SingletonHolder over this component; whatever the holders share
     * lives in this component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = SingletonHolder(this)

    /**
     * Each call returns a new ReceiverComponentHolder over this component.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = ReceiverComponentHolder(this)

    companion object {
        /** A provider that builds its value on first use and then returns that same value. */
        @JvmStatic
        fun <T : Any> single(create: Provider<T>): Provider<T> {
            // lazy is synchronized, so concurrent first calls run create once. If create throws,
            // nothing is cached and the next get() tries again; once create returns, the same
            // value is handed out for the component's life.
            val value = lazy { create.get() }
            // The returned Provider is what the fields hold, so copying a field copies this
            // provider and its lazy, not a fresh one.
            return Provider { value.value }
        }

        // Static access, one accessor per field: each returns the component's provider itself, not
        // a value, so get() on the result yields the same singleton as the field.
        @JvmStatic fun userSessionProviderOf(component: AppComponent) = component.userSessionProvider
        @JvmStatic fun loginManagerProviderOf(component: AppComponent) = component.loginManagerProvider
        @JvmStatic fun uenoFanMeProviderOf(component: AppComponent) = component.uenoFanMeProvider
        @JvmStatic fun preferencesProviderOf(component: AppComponent) = component.preferencesProvider
        @JvmStatic fun adDataProviderOf(component: AppComponent) = component.adDataProvider
        @JvmStatic fun galleryDataSourceProviderOf(component: AppComponent) = component.galleryDataSourceProvider
        @JvmStatic fun languageProviderOf(component: AppComponent) = component.languageProvider
        @JvmStatic fun competitionClassificationProviderOf(component: AppComponent) = component.competitionClassificationProvider
        @JvmStatic fun classificationProviderOf(component: AppComponent) = component.classificationProvider
        @JvmStatic fun currentEditionsProviderOf(component: AppComponent) = component.currentEditionsProvider
        @JvmStatic fun classificationFilterProviderOf(component: AppComponent) = component.classificationFilterProvider
        @JvmStatic fun pageProviderOf(component: AppComponent) = component.pageProvider
        @JvmStatic fun hiddenPageProviderOf(component: AppComponent) = component.hiddenPageProvider
        @JvmStatic fun brandingsByIdProviderOf(component: AppComponent) = component.brandingsByIdProvider
        @JvmStatic fun layoutByIdProviderOf(component: AppComponent) = component.layoutByIdProvider
        @JvmStatic fun editionsByCompetitionProviderOf(component: AppComponent) = component.editionsByCompetitionProvider
        @JvmStatic fun gameWeekListProviderOf(component: AppComponent) = component.gameWeekListProvider
        @JvmStatic fun top10TeamsProviderOf(component: AppComponent) = component.top10TeamsProvider
        @JvmStatic fun playerMapperProviderOf(component: AppComponent) = component.playerMapperProvider
        @JvmStatic fun guestConsentsDruidProviderOf(component: AppComponent) = component.guestConsentsDruidProvider
        @JvmStatic fun prospectConsentsProviderOf(component: AppComponent) = component.prospectConsentsProvider
        @JvmStatic fun putProspectProviderOf(component: AppComponent) = component.putProspectProvider
        @JvmStatic fun consentsDspProviderOf(component: AppComponent) = component.consentsDspProvider
        @JvmStatic fun guestConsentsDspProviderOf(component: AppComponent) = component.guestConsentsDspProvider
        @JvmStatic fun fanMeConsentsDspProviderOf(component: AppComponent) = component.fanMeConsentsDspProvider
        @JvmStatic fun magazineRepositoryProviderOf(component: AppComponent) = component.magazineRepositoryProvider
        @JvmStatic fun rowMagazinesProviderOf(component: AppComponent) = component.rowMagazinesProvider
        @JvmStatic fun commentsMatchProviderOf(component: AppComponent) = component.commentsMatchProvider
        @JvmStatic fun galleryDetailProviderOf(component: AppComponent) = component.galleryDetailProvider
        @JvmStatic fun venuesListProviderOf(component: AppComponent) = component.venuesListProvider
        @JvmStatic fun latestGalleriesProviderOf(component: AppComponent) = component.latestGalleriesProvider
        @JvmStatic fun deeplinkGeneratorProviderOf(component: AppComponent) = component.deeplinkGeneratorProvider
        @JvmStatic fun metadataProviderOf(component: AppComponent) = component.metadataProvider
        @JvmStatic fun eventsMatchProviderOf(component: AppComponent) = component.eventsMatchProvider
        @JvmStatic fun statsMatchProviderOf(component: AppComponent) = component.statsMatchProvider
        @JvmStatic fun h2hMatchProviderOf(component: AppComponent) = component.h2hMatchProvider
        @JvmStatic fun accumulatedStatsProviderOf(component: AppComponent) = component.accumulatedStatsProvider
        @JvmStatic fun metadatasProviderOf(component: AppComponent) = component.metadatasProvider
        @JvmStatic fun weldaLixProviderOf(component: AppComponent) = component.weldaLixProvider
        @JvmStatic fun rugbyCommentsProviderOf(component: AppComponent) = component.rugbyCommentsProvider
        // Returns the provider of the one shared ArrayList, so a list got here is the list the
        // navigation bar's view model fills.
        @JvmStatic fun menuItemsProviderOf(component: AppComponent) = component.menuItemsProvider
        @JvmStatic fun navigationItemsProviderOf(component: AppComponent) = component.navigationItemsProvider
        @JvmStatic fun campaignProviderOf(component: AppComponent) = component.campaignProvider
        @JvmStatic fun competitionLatestNewsProviderOf(component: AppComponent) = component.competitionLatestNewsProvider
        @JvmStatic fun competitionLatestVideosProviderOf(component: AppComponent) = component.competitionLatestVideosProvider
        @JvmStatic fun relatedNewsProviderOf(component: AppComponent) = component.relatedNewsProvider
        @JvmStatic fun tabsCategoriesProviderOf(component: AppComponent) = component.tabsCategoriesProvider
        @JvmStatic fun sessionStoreProviderOf(component: AppComponent) = component.sessionStoreProvider
        @JvmStatic fun localGuestProviderOf(component: AppComponent) = component.localGuestProvider
        @JvmStatic fun startupConfigProviderOf(component: AppComponent) = component.startupConfigProvider
        @JvmStatic fun singleSignOutProviderOf(component: AppComponent) = component.singleSignOutProvider
        @JvmStatic fun deleteAccountDranoLinProviderOf(component: AppComponent) = component.deleteAccountDranoLinProvider
        @JvmStatic fun competitionEditionsCurrentProviderOf(component: AppComponent) = component.competitionEditionsCurrentProvider
        @JvmStatic fun teamsByEditionProviderOf(component: AppComponent) = component.teamsByEditionProvider
        @JvmStatic fun logoutProviderOf(component: AppComponent) = component.logoutProvider
        // Same provider as competitionSourceProviderOf.
        @JvmStatic fun competitionSkeletonProviderOf(component: AppComponent) = component.competitionSkeletonProvider
        @JvmStatic fun gamesByEditionProviderOf(component: AppComponent) = component.gamesByEditionProvider
        @JvmStatic fun teamInfoProviderOf(component: AppComponent) = component.teamInfoProvider
        @JvmStatic fun squadInfoProviderOf(component: AppComponent) = component.squadInfoProvider
        @JvmStatic fun relatedContentProviderOf(component: AppComponent) = component.relatedContentProvider
        @JvmStatic fun deleteFanMeDspUserProviderOf(component: AppComponent) = component.deleteFanMeDspUserProvider
        @JvmStatic fun interestsProviderOf(component: AppComponent) = component.interestsProvider
        @JvmStatic fun tokenUserUnidyProviderOf(component: AppComponent) = component.tokenUserUnidyProvider
        @JvmStatic fun putGuestUserDruidProviderOf(component: AppComponent) = component.putGuestUserDruidProvider
        @JvmStatic fun putGuestUserDspProviderOf(component: AppComponent) = component.putGuestUserDspProvider
        @JvmStatic fun limitAddTrackProviderOf(component: AppComponent) = component.limitAddTrackProvider
        @JvmStatic fun userSettingsProviderOf(component: AppComponent) = component.userSettingsProvider
        @JvmStatic fun loginRalriVelProviderOf(component: AppComponent) = component.loginRalriVelProvider
        @JvmStatic fun passTypesProviderOf(component: AppComponent) = component.passTypesProvider
        @JvmStatic fun passCardProviderOf(component: AppComponent) = component.passCardProvider
        @JvmStatic fun passBenefitsProviderOf(component: AppComponent) = component.passBenefitsProvider
        @JvmStatic fun passStatusProviderOf(component: AppComponent) = component.passStatusProvider
        @JvmStatic fun streetTypesProviderOf(component: AppComponent) = component.streetTypesProvider
        @JvmStatic fun formSendProviderOf(component: AppComponent) = component.formSendProvider
        @JvmStatic fun broadcastersProviderOf(component: AppComponent) = component.broadcastersProvider
        @JvmStatic fun broadcastersListProviderOf(component: AppComponent) = component.broadcastersListProvider
        @JvmStatic fun competitionSourceProviderOf(component: AppComponent) = component.competitionSourceProvider
        @JvmStatic fun editionRepositoryProviderOf(component: AppComponent) = component.editionRepositoryProvider
        @JvmStatic fun top10PlayersProviderOf(component: AppComponent) = component.top10PlayersProvider
        @JvmStatic fun matchClockProviderOf(component: AppComponent) = component.matchClockProvider
        @JvmStatic fun newsRepositoryProviderOf(component: AppComponent) = component.newsRepositoryProvider
        @JvmStatic fun remoteVideoSourceProviderOf(component: AppComponent) = component.remoteVideoSourceProvider
        @JvmStatic fun newsDetailProviderOf(component: AppComponent) = component.newsDetailProvider
        @JvmStatic fun nextNewsProviderOf(component: AppComponent) = component.nextNewsProvider
        @JvmStatic fun latestNewsProviderOf(component: AppComponent) = component.latestNewsProvider
        @JvmStatic fun newsDetailPreviewProviderOf(component: AppComponent) = component.newsDetailPreviewProvider
        @JvmStatic fun videoDetailProviderOf(component: AppComponent) = component.videoDetailProvider
        @JvmStatic fun nextVideoProviderOf(component: AppComponent) = component.nextVideoProvider
        @JvmStatic fun latestVideosProviderOf(component: AppComponent) = component.latestVideosProvider
        @JvmStatic fun relatedVideosProviderOf(component: AppComponent) = component.relatedVideosProvider
        @JvmStatic fun videosHighlightsProviderOf(component: AppComponent) = component.videosHighlightsProvider
        @JvmStatic fun magazineProviderOf(component: AppComponent) = component.magazineProvider
        // The first get() on this provider builds the LoginManager.
        @JvmStatic fun accountProviderOf(component: AppComponent) = component.accountProvider
        @JvmStatic fun updateAccountProviderOf(component: AppComponent) = component.updateAccountProvider
        @JvmStatic fun appLanguagesProviderOf(component: AppComponent) = component.appLanguagesProvider
        @JvmStatic fun userIdProviderOf(component: AppComponent) = component.userIdProvider
        @JvmStatic fun layoutsProviderOf(component: AppComponent) = component.layoutsProvider
        @JvmStatic fun recentlyPlayedGamesProviderOf(component: AppComponent) = component.recentlyPlayedGamesProvider
        @JvmStatic fun reactionsProviderOf(component: AppComponent) = component.reactionsProvider
        @JvmStatic fun userReactionProviderOf(component: AppComponent) = component.userReactionProvider
        @JvmStatic fun postUserReactionProviderOf(component: AppComponent) = component.postUserReactionProvider
        @JvmStatic fun userTypeProviderOf(component: AppComponent) = component.userTypeProvider
        @JvmStatic fun squadInfoByCategoryProviderOf(component: AppComponent) = component.squadInfoByCategoryProvider
        @JvmStatic fun bannerProviderOf(component: AppComponent) = component.bannerProvider
        @JvmStatic fun calendarProviderOf(component: AppComponent) = component.calendarProvider
        @JvmStatic fun dependencyHolderProviderOf(component: AppComponent) = component.dependencyHolderProvider
        @JvmStatic fun clubsProviderOf(component: AppComponent) = component.clubsProvider
        // Same provider as teamsByEditionProviderOf.
        @JvmStatic fun zenroTixProviderOf(component: AppComponent) = component.zenroTixProvider
        @JvmStatic fun fanDirectoriesProviderOf(component: AppComponent) = component.fanDirectoriesProvider
        @JvmStatic fun torbeRoProviderOf(component: AppComponent) = component.torbeRoProvider
        @JvmStatic fun gamesProviderOf(component: AppComponent) = component.gamesProvider
        @JvmStatic fun rugbyPlayersProviderOf(component: AppComponent) = component.rugbyPlayersProvider
        @JvmStatic fun rugbyPositionsProviderOf(component: AppComponent) = component.rugbyPositionsProvider
        @JvmStatic fun rugbyNationalitiesProviderOf(component: AppComponent) = component.rugbyNationalitiesProvider
        @JvmStatic fun rugbyTeamsByCompetitionProviderOf(component: AppComponent) = component.rugbyTeamsByCompetitionProvider
        @JvmStatic fun rugbyClubsProviderOf(component: AppComponent) = component.rugbyClubsProvider
        @JvmStatic fun rugbyClubFiltersProviderOf(component: AppComponent) = component.rugbyClubFiltersProvider
        // previewPageProviderOf and pagePreviewProviderOf return one provider.
        @JvmStatic fun previewPageProviderOf(component: AppComponent) = component.previewPageProvider
        @JvmStatic fun pagePreviewProviderOf(component: AppComponent) = component.pagePreviewProvider
        @JvmStatic fun matchTicketsProviderOf(component: AppComponent) = component.matchTicketsProvider
        @JvmStatic fun gamesWithTicketsProviderOf(component: AppComponent) = component.gamesWithTicketsProvider
        @JvmStatic fun teamsFilterByIdProviderOf(component: AppComponent) = component.teamsFilterByIdProvider
        @JvmStatic fun garroZaProviderOf(component: AppComponent) = component.garroZaProvider
        @JvmStatic fun teamLineupProviderOf(component: AppComponent) = component.teamLineupProvider
        // Same provider as recentlyPlayedGamesProviderOf.
        @JvmStatic fun recentlyPlayedProviderOf(component: AppComponent) = component.recentlyPlayedProvider
        @JvmStatic fun privacyPolicyRepositoryProviderOf(component: AppComponent) = component.privacyPolicyRepositoryProvider
        @JvmStatic fun privacyPolicyDruidProviderOf(component: AppComponent) = component.privacyPolicyDruidProvider
        @JvmStatic fun localFanProviderOf(component: AppComponent) = component.localFanProvider
        @JvmStatic fun socialNetworksProviderOf(component: AppComponent) = component.socialNetworksProvider
        @JvmStatic fun saveUserLanguageProviderOf(component: AppComponent) = component.saveUserLanguageProvider
        @JvmStatic fun sponsorsByFormatProviderOf(component: AppComponent) = component.sponsorsByFormatProvider
        @JvmStatic fun rugbySquadInfoProviderOf(component: AppComponent) = component.rugbySquadInfoProvider
        @JvmStatic fun rugbyPlayerInfoProviderOf(component: AppComponent) = component.rugbyPlayerInfoProvider
        @JvmStatic fun rugbyLayoutsProviderOf(component: AppComponent) = component.rugbyLayoutsProvider
        @JvmStatic fun rugbyMatchProviderOf(component: AppComponent) = component.rugbyMatchProvider
        @JvmStatic fun rugbyStatsMatchProviderOf(component: AppComponent) = component.rugbyStatsMatchProvider
        @JvmStatic fun rugbyStatsPlayerByTeamProviderOf(component: AppComponent) = component.rugbyStatsPlayerByTeamProvider
        @JvmStatic fun rugbyH2HMatchProviderOf(component: AppComponent) = component.rugbyH2HMatchProvider
        @JvmStatic fun rugbyTeamGamesProviderOf(component: AppComponent) = component.rugbyTeamGamesProvider
        @JvmStatic fun rugbyRenmeViaProviderOf(component: AppComponent) = component.rugbyRenmeViaProvider
        @JvmStatic fun rugbyMatchLineupProviderOf(component: AppComponent) = component.rugbyMatchLineupProvider
        @JvmStatic fun shopConfigProviderOf(component: AppComponent) = component.shopConfigProvider
        @JvmStatic fun patchFanMeUserProviderOf(component: AppComponent) = component.patchFanMeUserProvider
        @JvmStatic fun fanMeUnidyProviderOf(component: AppComponent) = component.fanMeUnidyProvider
        @JvmStatic fun playerComparisonProviderOf(component: AppComponent) = component.playerComparisonProvider
        @JvmStatic fun comparatorPlayersProviderOf(component: AppComponent) = component.comparatorPlayersProvider
        @JvmStatic fun positionProviderOf(component: AppComponent) = component.positionProvider
        @JvmStatic fun detailPlayerProviderOf(component: AppComponent) = component.detailPlayerProvider
        @JvmStatic fun teamComparisonProviderOf(component: AppComponent) = component.teamComparisonProvider
        @JvmStatic fun matchProviderOf(component: AppComponent) = component.matchProvider
        @JvmStatic fun heroConfigProviderOf(component: AppComponent) = component.heroConfigProvider
        @JvmStatic fun notificationsUserProviderOf(component: AppComponent) = component.notificationsUserProvider
        @JvmStatic fun notificationsForUserProviderOf(component: AppComponent) = component.notificationsForUserProvider
        @JvmStatic fun notificationTopicsProviderOf(component: AppComponent) = component.notificationTopicsProvider
        @JvmStatic fun pushNotificationsEnabledProviderOf(component: AppComponent) = component.pushNotificationsEnabledProvider
        @JvmStatic fun competitionMatchesProviderOf(component: AppComponent) = component.competitionMatchesProvider
        @JvmStatic fun competitionSponsorsProviderOf(component: AppComponent) = component.competitionSponsorsProvider
        @JvmStatic fun competitionStandingsProviderOf(component: AppComponent) = component.competitionStandingsProvider
        @JvmStatic fun competitionInfoProviderOf(component: AppComponent) = component.competitionInfoProvider
        @JvmStatic fun competitionTabsProviderOf(component: AppComponent) = component.competitionTabsProvider
        @JvmStatic fun consentTrackerProviderOf(component: AppComponent) = component.consentTrackerProvider
        @JvmStatic fun trackingPreferencesProviderOf(component: AppComponent) = component.trackingPreferencesProvider
        @JvmStatic fun countriesProviderOf(component: AppComponent) = component.countriesProvider
        @JvmStatic fun externalLinksProviderOf(component: AppComponent) = component.externalLinksProvider
        @JvmStatic fun fanProfileProviderOf(component: AppComponent) = component.fanProfileProvider
        @JvmStatic fun updateFanProviderOf(component: AppComponent) = component.updateFanProvider
        @JvmStatic fun favouritesProviderOf(component: AppComponent) = component.favouritesProvider
        @JvmStatic fun saveFavouritesProviderOf(component: AppComponent) = component.saveFavouritesProvider
        @JvmStatic fun ottProfileProviderOf(component: AppComponent) = component.ottProfileProvider
        @JvmStatic fun guestSessionProviderOf(component: AppComponent) = component.guestSessionProvider
        @JvmStatic fun pushTokenProviderOf(component: AppComponent) = component.pushTokenProvider
        @JvmStatic fun predictionsProviderOf(component: AppComponent) = component.predictionsProvider
        @JvmStatic fun postPredictionProviderOf(component: AppComponent) = component.postPredictionProvider
        @JvmStatic fun predictionRankingProviderOf(component: AppComponent) = component.predictionRankingProvider
        @JvmStatic fun predictionPrizesProviderOf(component: AppComponent) = component.predictionPrizesProvider
        @JvmStatic fun predictionRulesProviderOf(component: AppComponent) = component.predictionRulesProvider
        @JvmStatic fun predictionHistoryProviderOf(component: AppComponent) = component.predictionHistoryProvider
        @JvmStatic fun nationalitiesProviderOf(component: AppComponent) = component.nationalitiesProvider
        @JvmStatic fun teamsUseCaseProviderOf(component: AppComponent) = component.teamsUseCaseProvider
        @JvmStatic fun menuStoreProviderOf(component: AppComponent) = component.menuStoreProvider
        @JvmStatic fun playerRankingsProviderOf(component: AppComponent) = component.playerRankingsProvider
        @JvmStatic fun playerStatsProviderOf(component: AppComponent) = component.playerStatsProvider
        @JvmStatic fun topScorerProviderOf(component: AppComponent) = component.topScorerProvider
        @JvmStatic fun squadProviderOf(component: AppComponent) = component.squadProvider
        @JvmStatic fun profileLinksProviderOf(component: AppComponent) = component.profileLinksProvider
        // Same provider as the profileRepository field.
        @JvmStatic fun profileProviderOf(component: AppComponent) = component.profileProvider
        @JvmStatic fun rugbyEditionsSkeletonProviderOf(component: AppComponent) = component.rugbyEditionsSkeletonProvider
        @JvmStatic fun rugbyCompetitionSkeletonProviderOf(component: AppComponent) = component.rugbyCompetitionSkeletonProvider
        @JvmStatic fun rugbyGamesByEditionProviderOf(component: AppComponent) = component.rugbyGamesByEditionProvider
        @JvmStatic fun rugbyTeamInfoProviderOf(component: AppComponent) = component.rugbyTeamInfoProvider
        @JvmStatic fun rugbyEditionsByCompetitionProviderOf(component: AppComponent) = component.rugbyEditionsByCompetitionProvider
        @JvmStatic fun rugbyGarroZaProviderOf(component: AppComponent) = component.rugbyGarroZaProvider
        @JvmStatic fun rugbyGamesNextPreviousProviderOf(component: AppComponent) = component.rugbyGamesNextPreviousProvider
        // internal, so only code in this module reaches these two providers.
        @JvmStatic internal fun versionControlProviderOf(component: AppComponent) = component.versionControlProvider
        @JvmStatic internal fun searchRepositoryProviderOf(component: AppComponent) = component.searchRepositoryProvider
        /** The push service's customer-id side: the application. */
        @JvmStatic fun mainScreenConfigOf(component: AppComponent): TokenListener = component.contextHolder as MakerApp
        // Returns coreModule, whose analytics tracker the init block configured.
        @JvmStatic fun storageModuleOf(component: AppComponent) = component.coreModule
        // Returns contextHolder, the context every context-taking object above was built with; the
        // casts above expect it to be the Application.
        @JvmStatic fun contextModuleOf(component: AppComponent) = component.contextHolder
    }
}
