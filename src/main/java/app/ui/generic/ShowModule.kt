/*
 * Picks and draws the composable screen for one grid module. It branches first on the module's
 * type family, then on the exact module type, and wires each screen's clicks to navigation through
 * the NavController or to the platform URI handler. A few shared click callbacks are built once at
 * the top and reused by many branches: ticket buttons, news, page references, stadiums and the
 * empty-state button. Widget and rugby families are handed off whole to their own dispatchers.
 * Most other types wrap their screen in a theme provider fed with Theme.colorsOverrides, and a
 * type with no branch draws nothing. The click lambdas written here reach the NavController only
 * through a safe call or a null check, so without a controller they do nothing.
 */
package app.ui.generic

import allvideos.AllVideosScreen
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import tracking.Destination
import app.calendar.CalendarScreen
import app.calendar.gameweek.CompetitionGameweekScreen
import app.calendar.gameweek.GameweekScreen
import app.calendar.matches.CalendarCompetitionMatchesScreen
import app.comparator.ComparatorPlayersModule
import app.comparator.ComparatorTeamsModule
import app.config.Config as AppConfig
import app.content.model.LinkTarget
import app.content2.DataModule
import app.navigation2.DesignStyle
import app.competition.StandingListDistribution as ClassificationDistribution
import app.domain.grid.ComparatorMode
import app.domain.grid.FormPreset
import app.domain.grid.GridConfig
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.domain.grid.ModuleFamily
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.domain.grid.PageRef
import app.events.next.NextEventsScreen
import app.forms.FormScreen
import app.gallery.allgalleries.AllGalleriesScreen
import app.gallery.latest.LatestGalleriesScreen
import app.hero2.Hero
import app.latestvideos.LatestVideoScreen
import app.login.LoginManager
import app.nav.args.NavRoute
import app.format.navigateToButtonAction
import app.format.navigateToComparison
import app.format.navigateToGallery
import app.format.navigateToItem
import app.format.navigateToNews
import app.format.navigateToPage
import app.format.navigateToPlayer
import app.format.navigateToPlayerDefault
import app.format.navigateToUserPredictions
import app.format.navigateToVideo
import app.format.navigateToLayout
import app.navigation.CompetitionTypeEnum
import app.format.navigateToWebView
import app.format.openExternalUrl
import news.allnews.AllNewsScreen
import app.news.ui.LatestNewsScreen
import app.players.competition.BelvoTixScreen
import app.players.list.PlayerListScreen
import app.players.module.PlayersModuleScreen
import app.predictions.MyPredictionsScreen
import app.predictions.PredictionsScreen
import app.rugby.navigation.ShowRugbyModules
import app.shop.ui.ShopScreen
import sponsors2.SponsorsScreen
import app.state.Placeholder
import app.stats.StatsScreen
import zenrotix.ZenroTixScreen
import app.teams.edition.ClubsScreen
import app.theme.AppTheme as Theme
import app.theme.classification.ClassificationStyle
import app.theme.classification.ClassificationColorLocal
import app.ui.colors.ThemeProvider
import ui.classification.ClassificationScreen
import ui.classification.competition.ClassificationCompetitionScreen
import games.GameSlot
import app.ui.item.MenuItem
import app.ui.menu.NavigationMenuModule
import app.module.common.ShowWidgetModule
import app.video.highlight.VideoSectionScreen
import app.blaze.maker.BlazeScreen
import ralnevex.ui.listmagazine.RalneVexScreen
import ralnevex.ui.modulemagazine.ModuleMagazineScreen
import fenlavel.ui.FanDirectoriesScreen
import football.ui.games.GamesScreen
import football.ui.top10.Top10Screen
import ott.ui.ottScreen
import news.News
import ticketdialog.TicketingScreen
import tifo.TifoModule
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Routes one Module to its screen. isErrorOrEmptyModule is how child screens report a Placeholder
 * back to the caller. title, config and footerSlot reach only the widget path. subtitle is read
 * only by the my-predictions branch, where it serves as the module id. preset feeds only the news,
 * gallery and video list screens. scrollState is passed only to the calendar screen. loginManager
 * decides the widget login prompt, the video list title and whether the latest-video screen is
 * enabled.
 */
@Composable
fun ShowModule(telemetry: AnalyticsTracker, title: String? = null, config: AppConfig? = null, metaDataCollections: List<MetadataCollection>, navController: NavController? = null, loginManager: LoginManager,
               module: Module, isVisible: Boolean, preset: FormPreset?, pageConfig: PageConfig, snackbarHostState: SnackbarHostState, onAction: (() -> Unit)? = null,
               isEnabled: Boolean? = null, subtitle: String? = null, isErrorOrEmptyModule: (Placeholder) -> Unit,
               onNavigate: ((String) -> Unit)? = null, onItems: (List<MenuItem>) -> Unit = {}, headerSlot: (@Composable () -> Unit) -> Unit = {},
               footerSlot: (@Composable () -> Unit) -> Unit = {}, onLoginClick: () -> Unit, gridConfig: GridConfig, scrollState: ScrollState

) {
    // The URI handler is a composition local, so it must be read here in composable scope; the
    // click lambdas below run later from event handlers, where reading .current is not allowed.
    val uriHandler = LocalUriHandler.current
    // One click callback per ticket button slot
    val ticketButtonClicks: List<(GameSlot, LinkTarget) -> Unit> = List(5) {
        { ticketButton, urlType ->
            val url = ticketButton.url
            // The slot index is ignored, so all five callbacks act the same. A SELF target opens
            // the button's url in the in-app web view with an empty title. Any other target hands
            // the url to openExternalUrl with the URI handler.
            if (urlType == LinkTarget.SELF) {
                navController?.navigateToWebView(url, "", false)
            } else {
                navController?.openExternalUrl(uriHandler, url)
            }
        }
    }

    // A featured (first) news card opens with the module's featured design, the others with its
    // list design.
    val onNewsClick: (News, Boolean) -> Unit = { news, featured ->
        navController?.navigateToNews(news.id, if (featured) module.moduleConfig.featuredCardDesign else module.moduleConfig.listCardDesign)
    }
    // The shared handler for header buttons and button actions across most module screens; it
    // forwards the PageRef unchanged to navigateToButtonAction.
    val onPageRefAction: (PageRef) -> Unit = { pageRef ->
        navController?.navigateToButtonAction(pageRef)
    }
    // A stadium (venue) name opens the venue's layout page.
    val onStadiumClick: (String) -> Unit = { venue ->
        navController?.navigateToLayout(CompetitionTypeEnum.VENUE.type, venue, false)
    }
    // The empty-state button is read from module.moduleState when the click happens, not when the
    // lambda is built. If the module has no empty state or no button, the click does nothing.
    val emptyButtonClick: () -> Unit = {
        val emptyButton = module.moduleState?.empty?.emptyButton
        if (emptyButton != null) {
            // An internal page wins over the url. For example, page "home" navigates to that page
            // with the flag true. Page "" opens the button's url externally instead, even if the
            // url is empty too.
            val pageRef = emptyButton.page
            if (pageRef.isNotEmpty()) {
                navController?.navigateToPage(pageRef, true)
            } else {
                navController?.openExternalUrl(uriHandler, emptyButton.url)
            }
        }
    }

    // The family is checked before the exact type, so every WIDGET or RUGBY type goes to its
    // family dispatcher and never reaches the per-type branches below.
    when (module.moduleType.family()) {

        ModuleFamily.WIDGET -> {
            // The login prompt flag is true only for a logged-out user when the login flow is
            // enabled. Logged out with the flow enabled gives true; a logged-in user always gives
            // false. The login state is also passed again as the last argument.
            ShowWidgetModule(telemetry, title, config, navController, !loginManager.isLoggedIn && loginManager.isLoginFlowEnabled(), module, snackbarHostState, onAction, isEnabled, isErrorOrEmptyModule, onNavigate, onLoginClick, gridConfig,
            footerSlot, false, loginManager.isLoggedIn)
        }

        ModuleFamily.RUGBY -> {
            // The rugby dispatcher reports a nullable placeholder. The adapter lambda drops a null
            // report and forwards only a real Placeholder to isErrorOrEmptyModule.
            ShowRugbyModules(module, pageConfig, metaDataCollections, navController, gridConfig, emptyButtonClick, onPageRefAction, { it?.let(isErrorOrEmptyModule) }, onItems, headerSlot)
        }

        else -> {

            // Matches the exact module type. A type not listed here falls into the empty else
            // branch, which draws nothing and reports no placeholder to isErrorOrEmptyModule.
            when (module.moduleType) {
                ModuleType.LIST_NEWS -> {
                    // The colour overrides are read inside each branch and handed to the wrapper.
                    // They theme only the screen drawn in that branch.
                    val overrides = Theme.colorsOverrides
                    // News items open through the shared onNewsClick, so the featured flag the
                    // list reports picks the design sent to the news screen.
                    ThemeProvider(overrides, content = {
                        AllNewsScreen(telemetry,
                            module,
                            preset = preset,
                            metadataCollection = metaDataCollections,
                            onClick = onNewsClick
                        )
                    })
                }

                ModuleType.LIST_GALLERY -> {
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides) {
                        // Preset and metadata collections are passed by position. Tapping a
                        // gallery navigates by its id alone.
                        AllGalleriesScreen(telemetry,
                            module,
                            preset,
                            metaDataCollections,
                            onGalleryClick = { gallery -> navController?.navigateToGallery(gallery.id) }
                        )
                    }
                }

                // No theme wrapper is used here. The list shows its title only for a logged-in
                // user, and a tapped video opens by id.
                ModuleType.LIST_VIDEO -> {
                    AllVideosScreen(
                        telemetry, module, preset, metadataCollection = metaDataCollections, showTitle = loginManager.isLoggedIn
                    ) { video ->
                        navController?.navigateToVideo(video.id)
                    }
                }

                ModuleType.LIST_PLAYER -> {
                    // LaunchedEffect keyed on Unit sends the PLAYERS event once when this branch
                    // enters composition, not on every recomposition. It fires again only if the
                    // branch leaves composition and comes back. Both build arguments are empty
                    // strings and the extra argument is null.
                    LaunchedEffect(Unit) {
                        telemetry.track(
                            AnalyticsEventBuilder(Destination.PLAYERS)
                                .build("", ""), null
                        )
                    }
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides) {
                        // Players open with the module and its metadata collections, so the player
                        // page can use the same data context as the list.
                        PlayerListScreen(
                            module,
                            pageConfig,
                            metaDataCollections,
                            onItemClick = { playerId ->
                                navController?.navigateToPlayer(playerId, module, metaDataCollections)
                            },
                            onEmptyButtonClick = emptyButtonClick
                        )
                    }
                }

                ModuleType.LIST_CALENDAR -> {
                    // Sends the MATCHES event once per entry into composition, as in the player
                    // list branch.
                    LaunchedEffect(Unit) {
                        telemetry.track(
                            AnalyticsEventBuilder(Destination.MATCHES)
                                .build("", ""), null
                        )
                    }
                    val overrides = Theme.colorsOverrides
                    // The calendar gets the grid's TEXT_STRONG colour as the theme text colour, on
                    // top of the overrides.
                    ThemeProvider(
                        overrides,
                        textColor = gridConfig.textColorForStyle("TEXT_STRONG")
                    ) {
                        // Match taps pass the metadata collections rather than the module, which
                        // is how list screens call navigateToMatch here. Broadcaster links always
                        // open externally, whatever their target.
                        CalendarScreen(
                            module,
                            metaDataCollections,
                            onGameClick = { game -> navController?.navigateToMatch(game.id, metaDataCollections) },
                            onEmptyStateClick = emptyButtonClick,
                            onStadiumClick = onStadiumClick,
                            onTicketButtonClicks = ticketButtonClicks,
                            onBroadcasterClick = { url -> navController?.openExternalUrl(uriHandler, url) },
                            scrollState = scrollState
                        )
                    }
                }

                ModuleType.LIST_FAN_DIRECTORY -> {
                    // Sends the FANS event once when this branch enters composition.
                    LaunchedEffect(Unit) {
                        telemetry.track(
                            AnalyticsEventBuilder(Destination.FANS)
                                .build("", ""), null
                        )
                    }
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides) {
                        // A social network opens in the in-app web view, titled with the network's
                        // name.
                        FanDirectoriesScreen(
                            module = module,
                            onSocialNetworkClick = { network ->
                                navController?.navigateToWebView(network.url, network.name, false)
                            }
                        )
                    }
                }

                ModuleType.LIST_CLUBS -> {
                    // Sends the CLUB event once when this branch enters composition.
                    LaunchedEffect(Unit) {
                        telemetry.track(
                            AnalyticsEventBuilder(Destination.CLUB)
                                .build("", ""), null
                        )
                    }
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides) {
                        // The second value in the click callback is ignored. Only the club id, the
                        // module and the metadata collections reach navigateToTeam.
                        ClubsScreen(module, metaDataCollections, onEmptyStateClick = emptyButtonClick) { id, _ ->
                            navController?.navigateToTeam(id, module, metaDataCollections)
                        }
                    }
                }

                ModuleType.LIST_COMPETITION_MATCH -> {
                    // Sends the LIST_MATCHES event once when this branch enters composition.
                    LaunchedEffect(Unit) {
                        telemetry.track(
                            AnalyticsEventBuilder(Destination.LIST_MATCHES)
                                .build("", ""), null
                        )
                    }
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(
                        overrides,
                        textColor = gridConfig.textColorForStyle("TEXT_STRONG")
                    ) {
                        // Unlike the calendar branch, this screen also gets gridConfig but no
                        // stadium handler or scroll state.
                        CalendarCompetitionMatchesScreen(
                            module,
                            metaDataCollections,
                            gridConfig = gridConfig,
                            onMatchClick = { game -> navController?.navigateToMatch(game.id, metaDataCollections) },
                            onEmptyStateClick = emptyButtonClick,
                            onTicketButtonClicks = ticketButtonClicks,
                            onBroadcasterClick = { url -> navController?.openExternalUrl(uriHandler, url) }
                        )
                    }
                }

                ModuleType.LIST_MAGAZINE -> {
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides) {
                        // The magazine screen takes telemetry directly and reports the tapped link
                        // through its trailing lambda.
                        RalneVexScreen(module = module, telemetry = telemetry) { link ->
                            // A magazine link opens in the in-app web view, titled with its label.
                            navController?.navigateToWebView(link.url, link.label, false)
                        }
                    }
                }

                ModuleType.LIST_COMPETITION_PLAYERS -> {
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides) {
                        // Only the first metadata collection is used. With an empty list, or a
                        // first entry lacking the values, source and metadataId both fall back to
                        // "". For example, listOf(a, b) takes a.source and a.metadataId and
                        // ignores b.
                        val source = metaDataCollections.getOrNull(0)?.source ?: ""
                        val metadataId = metaDataCollections.getOrNull(0)?.metadataId ?: ""
                        // The filter preset comes from pageConfig.filters, not the preset
                        // parameter. The empty state is passed raw, and the shared
                        // emptyButtonClick handles its button.
                        BelvoTixScreen(
                            preset = pageConfig.filters,
                            metadataId = metadataId,
                            source = source,
                            emptyState = module.moduleState?.empty,
                            onEmptyButtonClick = emptyButtonClick,
                            onPlayerClick = { playerId ->
                                navController?.navigateToPlayer(playerId, module, metaDataCollections)
                            },
                            onItems = onItems,
                            headerSlot = headerSlot,
                            module = module
                        )
                    }
                }

                ModuleType.MODULE_LATEST_VIDEO -> {
                    // The screen is enabled only for a logged-in user. A tapped video navigates by
                    // id, as in the video list.
                    LatestVideoScreen(
                        module,
                        gridConfig,
                        enabled = loginManager.isLoggedIn,
                        isErrorOrEmptyModule = isErrorOrEmptyModule,
                        onHeaderButtonClick = onPageRefAction,
                        onEmptyStateClick = emptyButtonClick
                    ) { video ->
                        navController?.navigateToVideo(video.id)
                    }
                }

                ModuleType.MODULE_LATEST_GALLERY -> {
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides, gridConfig.textColorForStyle("TEXT_STRONG")) {
                        // Arguments up to isErrorOrEmptyModule are positional, so the screen's
                        // parameter order must match.
                        LatestGalleriesScreen(module,
                            gridConfig,
                            isErrorOrEmptyModule,
                            onHeaderButtonClick = onPageRefAction,
                            onGalleryClick = { gallery -> navController?.navigateToGallery(gallery.id) },
                            onEmptyStateClick = emptyButtonClick)
                    }
                }

                ModuleType.MODULE_LATEST_NEWS -> {
                    val overrides = Theme.colorsOverrides
                    // Computed once and passed positionally as the theme's text colour.
                    val textColor = gridConfig.textColorForStyle("TEXT_STRONG")
                    // Any stored design that does not resolve to B, including unrecognised values
                    // and an empty one, gets the non-B news layout.
                    val isDesignB = module.moduleConfig.listCardDesign == DesignStyle.B.key
                    // The theme content is passed as the third positional argument rather than as
                    // a trailing lambda.
                    ThemeProvider(overrides, textColor, {
                        LatestNewsScreen(gridConfig,
                            module = module,
                            isErrorOrEmptyModule = isErrorOrEmptyModule,
                            onHeaderActionClick = onPageRefAction,
                            onClick = onNewsClick,
                            onEmptyStateClick = emptyButtonClick)
                    })
                }

                ModuleType.MODULE_HERO -> {
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides) {
                        // Hero news taps pass an empty design string, unlike the shared
                        // onNewsClick. Match taps pass the module. CTA and rugby match clicks go
                        // to handler objects built with the controller.
                        Hero(
                            module,
                            isErrorOrEmptyModule,
                            onNewsClick = { news -> navController?.navigateToNews(news.id, "") },
                            onMatchClick = { match -> navController?.navigateToMatch(match.id, module) },
                            onVideoClick = { video -> navController?.navigateToVideo(video.id) },
                            onCTAClick = CtaClickHandler(navController, uriHandler),
                            onGalleryClick = { gallery -> navController?.navigateToGallery(gallery.id) },
                            onRugbyMatchClick = RugbyMatchClickHandler(navController),
                            onStadiumClick = onStadiumClick,
                            onTicketButtonClicks = ticketButtonClicks,
                            onBroadcasterClick = { url -> navController?.openExternalUrl(uriHandler, url) }
                        )
                    }
                }

                ModuleType.MODULE_TOP10_CLUB -> {
                    // Club and competition top-10 screens differ only in withSeason. Null
                    // placeholder reports are dropped, and the second click value is ignored.
                    Top10Screen(
                        module = module,
                        isErrorOrEmptyModule = { it?.let(isErrorOrEmptyModule) },
                        withSeason = true,
                        gridConfig = gridConfig
                    ) { itemId, _ ->
                        navController?.navigateToItem(itemId)
                    }
                }

                ModuleType.MODULE_TOP10_COMPETITION -> {
                    // withSeason is false here; all other arguments match the club variant.
                    Top10Screen(
                        module = module,
                        isErrorOrEmptyModule = { it?.let(isErrorOrEmptyModule) },
                        withSeason = false,
                        gridConfig = gridConfig
                    ) { itemId, _ ->
                        navController?.navigateToItem(itemId)
                    }
                }

                ModuleType.MODULE_STORE -> {
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides, gridConfig.textColorForStyle("TEXT_STRONG")) {
                        // Shop items open in the in-app web view, titled with the item name.
                        ShopScreen(
                            module,
                            gridConfig,
                            isErrorOrEmptyModule,
                            onHeaderActionClick = onPageRefAction,
                            onItemShopClick = { item -> navController?.navigateToWebView(item.url, item.name, false) },
                            onEmptyStateClick = emptyButtonClick
                        )
                    }
                }

                ModuleType.MODULE_CLASSIFICATION -> {
                    val overrides = Theme.colorsOverrides
                    // The horizontal style is chosen only when the distribution equals the B key.
                    // Any other value, including an unknown or empty one, gives null and leaves
                    // the style choice to the provider. For example, the B key gives
                    // CLASSIFICATION_HORIZONTAL.
                    val dist = if (module.moduleConfig.distribution == ClassificationDistribution.B_DISTRIBUTION.key) {
                        ClassificationStyle.CLASSIFICATION_HORIZONTAL
                    } else {
                        null
                    }
                    // ClassificationColorLocal.provide is used instead of ThemeProvider, so
                    // classification colours and the chosen style reach the screen.
                    ClassificationColorLocal.provide(overrides, dist) {
                        ClassificationScreen(module,
                            gridConfig,
                            isErrorOrEmptyModule,
                            onHeaderButtonClick = onPageRefAction,
                            onClickTeamStatSingle = { teamId, _, _, _ -> navController?.navigateToTeam(teamId, module) })
                    }
                }

                ModuleType.MODULE_CLASSIFICATION_COMPETITION -> {
                    val overrides = Theme.colorsOverrides
                    // Same B-key rule as the plain classification branch.
                    val dist = if (module.moduleConfig.distribution == ClassificationDistribution.B_DISTRIBUTION.key) {
                        ClassificationStyle.CLASSIFICATION_HORIZONTAL
                    } else {
                        null
                    }
                    ClassificationColorLocal.provide(overrides, dist) {
                        // Unlike the plain classification screen, this one also gets the shared
                        // empty-state handler.
                        ClassificationCompetitionScreen(gridConfig,
                            module,
                            isErrorOrEmptyModule,
                            onHeaderButtonClick = onPageRefAction,
                            onEmptyStateClick = emptyButtonClick,
                            onClickTeamStatSingle = { teamId, _, _, _ -> navController?.navigateToTeam(teamId, module) })
                    }
                }

                ModuleType.MODULE_PLAYERS -> {
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides, gridConfig.textColorForStyle("TEXT_STRONG")) {
                        // Player taps pass the module, not the metadata collections as the player
                        // list does.
                        PlayersModuleScreen(module,
                            isErrorOrEmptyModule,
                            onPlayerClick = { playerId -> navController?.navigateToPlayer(playerId, module) },
                            onButtonAction = onPageRefAction,
                            onEmptyButtonClick = emptyButtonClick,
                            gridConfig = gridConfig)
                    }
                }

                ModuleType.MODULE_GAMES -> {
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides, textColor = gridConfig.textColorForStyle("TEXT_STRONG")) {
                        // Ticket, stadium and broadcaster clicks reuse the shared handlers, so
                        // they behave as in the calendar.
                        GamesScreen(
                            gridConfig,
                            module,
                            onGameClick = { game -> navController?.navigateToMatch(game.id, module) },
                            onStadiumClick = onStadiumClick,
                            onHeaderActionClick = onPageRefAction,
                            onEmptyStateClick = emptyButtonClick,
                            onTicketButtonClicks = ticketButtonClicks,
                            isErrorOrEmptyModule = isErrorOrEmptyModule,
                            onBroadcasterClick = { url -> navController?.openExternalUrl(uriHandler, url) }
                        )
                    }
                }

                ModuleType.MODULE_FORM -> {
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides) {
                        // The safe cast gives a null state when moduleData is not a DataModule,
                        // instead of throwing. The preset comes from the module, not from the
                        // preset parameter.
                        FormScreen(
                            state = module.moduleData as? DataModule,
                            preset = module.modulePreset,
                            isErrorOrEmptyModule = isErrorOrEmptyModule,
                            snackbarHostState = snackbarHostState
                        )
                    }
                }

                ModuleType.MODULE_CAROUSEL_CLUBS -> {
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides) {
                        // The second value in the team click is ignored.
                        ZenroTixScreen(gridConfig,
                            module,
                            isErrorOrEmptyModule,
                            onHeaderActionClick = onPageRefAction,
                            onTeamClick = { teamId, _ -> navController?.navigateToTeam(teamId, module) })
                    }
                }

                ModuleType.MODULE_COMPETITION_FOOTBALL_MATCHES_CURRENT_GAMEWEEK -> {
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides, textColor = gridConfig.textColorForStyle("TEXT_STRONG")) {
                        // The screen reports a match id, not a match object, so it is passed
                        // straight to navigateToMatch with the module.
                        CompetitionGameweekScreen(
                            module,
                            gridConfig,
                            isErrorOrEmptyModule,
                            onMatchClick = { matchId -> navController?.navigateToMatch(matchId, module) },
                            onButtonAction = onPageRefAction
                        )
                    }
                }

                ModuleType.MODULE_FOOTBALL_MATCHES_CURRENT_GAMEWEEK -> {
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides, textColor = gridConfig.textColorForStyle("TEXT_STRONG")) {
                        // Same callbacks as the competition gameweek screen, but onButtonAction is
                        // named before onMatchClick.
                        GameweekScreen(
                            module,
                            gridConfig,
                            isErrorOrEmptyModule,
                            onButtonAction = onPageRefAction,
                            onMatchClick = { matchId -> navController?.navigateToMatch(matchId, module) }
                        )
                    }
                }

                ModuleType.MODULE_MAGAZINE -> {
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides) {
                        // Magazine links open in the in-app web view titled with their label, as
                        // in the magazine list.
                        ModuleMagazineScreen(module,
                            isErrorOrEmptyModule = isErrorOrEmptyModule,
                            onButtonAction = onPageRefAction,
                            onEmptyButtonClick = emptyButtonClick,
                            gridConfig = gridConfig,
                            onMagazineClick = { link -> navController?.navigateToWebView(link.url, link.label, false) })
                    }
                }

                ModuleType.MODULE_STATS -> {
                    val overrides = Theme.colorsOverrides
                    // Stats use the classification colour provider with a null style, so no
                    // horizontal layout is forced.
                    ClassificationColorLocal.provide(overrides, null) {
                        StatsScreen(
                            module,
                            gridConfig,
                            isErrorOrEmptyModule = isErrorOrEmptyModule,
                            onButtonAction = onPageRefAction,
                            onPlayerClick = { playerId -> navController?.navigateToPlayer(playerId, module) },
                            onTeamClick = { teamId -> navController?.navigateToTeam(teamId, module) }
                        )
                    }
                }

                ModuleType.MODULE_TICKETING -> {
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides, textColor = gridConfig.textColorForStyle("TEXT_STRONG")) {
                        // Uses the full set of shared match handlers: tickets, stadium,
                        // broadcaster and empty state.
                        TicketingScreen(
                            module,
                            gridConfig,
                            isErrorOrEmptyModule = isErrorOrEmptyModule,
                            onGameClick = { game -> navController?.navigateToMatch(game.id, module) },
                            onHeaderActionClick = onPageRefAction,
                            onTicketButtonClicks = ticketButtonClicks,
                            onEmptyStateClick = emptyButtonClick,
                            onStadiumClick = onStadiumClick,
                            onBroadcasterClick = { url -> navController?.openExternalUrl(uriHandler, url) }
                        )
                    }
                }

                ModuleType.MODULE_PREDICTIONS -> {
                    // Predictions do not receive the module. The edit action goes to the user
                    // predictions route.
                    PredictionsScreen(isErrorOrEmptyModule = isErrorOrEmptyModule, onEditClick = {
                        navController?.navigateToUserPredictions()
                    })
                }

                ModuleType.MODULE_MY_PREDICTIONS -> {
                    // subtitle doubles as the predictions module id. A null or empty subtitle
                    // draws nothing and reports Placeholder.Empty straight away.
                    if (!subtitle.isNullOrEmpty()) {
                        MyPredictionsScreen(isErrorOrEmptyModule = isErrorOrEmptyModule,
                            module_id = subtitle, onEditClick = {
                                navController?.navigateToUserPredictions()
                            })
                    } else {
                        isErrorOrEmptyModule(Placeholder.Empty)
                    }
                }

                ModuleType.MODULE_FOOTBALL_NEXT_EVENTS -> {
                    val overrides = Theme.colorsOverrides
                    ThemeProvider(overrides) {
                        // The next-events screen receives the module under the name moduleData.
                        NextEventsScreen(
                            moduleData = module,
                            gridConfig = gridConfig,
                            isErrorOrEmptyModule = isErrorOrEmptyModule,
                            onButtonAction = onPageRefAction,
                            onEventClick = {},
                            onEmptyButtonClick = emptyButtonClick
                        )
                    }
                }

                ModuleType.MODULE_MENU -> {
                    // The menu module gets the controller itself, possibly null, and does its own
                    // navigation.
                    NavigationMenuModule(
                        navController,
                        module,
                        pageConfig
                    )
                }

                ModuleType.MODULE_TIFO -> {
                    // The tifo module receives only the module and no callbacks.
                    TifoModule(
                        module = module,
                    )
                }

                ModuleType.MODULE_HIGHLIGHT -> {
                    // A page reference is wrapped as PageRefId and dispatched like a header
                    // action. For any other link, the target comes from the module's header
                    // button, not from the link, and decides between the in-app web view and an
                    // external open.
                    VideoSectionScreen(
                        moduleData = module,
                        gridConfig = gridConfig,
                        linkHandler = { content: String, isPageRef: Boolean ->
                            if (isPageRef) {
                                navController?.navigateToButtonAction(PageRef.PageRefId(content))
                            } else {
                                if (module.moduleInfo.button.target == LinkTarget.SELF) {
                                    navController?.navigateToWebView(content, "", false)
                                } else {
                                    navController?.openExternalUrl(uriHandler, content)
                                }
                            }
                        })
                }

                ModuleType.MODULE_SPONSORS -> {
                    // Sponsors get no callbacks and cannot report an error or empty placeholder
                    // from here.
                    SponsorsScreen(module, gridConfig)
                }

                ModuleType.MODULE_FOOTBALL_VIDEO_WSC -> {
                    // The video module reports header clicks through the shared page-ref handler;
                    // it has no item click handler here.
                    BlazeScreen(
                        module = module,
                        gridConfig = gridConfig,
                        onHeaderButtonClick = onPageRefAction,
                        isErrorOrEmptyModule = isErrorOrEmptyModule
                    )
                }

                ModuleType.MODULE_COMPARATOR_PLAYER -> {
                    ComparatorPlayersModule(module) {
                        // The click is ignored unless moduleData is a DataModule and a controller
                        // exists. The page id falls back to "" when there is no page. Team, player
                        // and competition ids are passed as they are, nulls included.
                        if (module.moduleData is DataModule) {
                            if (navController != null) {
                                val page = ComparatorMode.PLAYERS.value
                                val dataModule = module.moduleData as DataModule
                                navController.navigateToComparison(
                                    comparatorType = page,
                                    pageId = dataModule.page?.id ?: "",
                                    team1Id = dataModule.team?.id,
                                    team2Id = dataModule.team2?.id,
                                    player1Id = dataModule.player?.id,
                                    player2Id = dataModule.player2?.id,
                                    competitionId = dataModule.competitionId
                                )
                            }
                        }
                    }
                }

                ModuleType.MODULE_COMPARATOR_TEAM -> {
                    // Builds a TEAMS comparison from the same DataModule fields as the players
                    // comparator, with the page id falling back to "".
                    ComparatorTeamsModule(module) {
                        if (navController != null) {
                            val page = ComparatorMode.TEAMS.value
                            val pageId = (module.moduleData as DataModule).page?.id ?: ""
                            val dataModule = module.moduleData as DataModule
                            navController.navigateToComparison(
                                comparatorType = page,
                                pageId = pageId,
                                team1Id = dataModule.team?.id,
                                team2Id = dataModule.team2?.id,
                                player1Id = dataModule.player?.id,
                                player2Id = dataModule.player2?.id,
                                competitionId = dataModule.competitionId
                            )
                        }
                    }
                }

                ModuleType.MODULE_OTT -> {
                    // Null header clicks are dropped before reaching the shared page-ref handler.
                    ottScreen(module, gridConfig, isErrorOrEmptyModule = isErrorOrEmptyModule, onHeaderButtonClick = { it?.let(onPageRefAction) }) { url ->
                        if (navController != null) {
                            // The url is form-encoded in UTF-8 so it fits in a single query
                            // parameter. For example, "a b/c" becomes "a+b%2Fc".
                            val encodedUrl =
                                URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
                            // An empty url encodes to "", so nothing is navigated. Any other url
                            // opens the OTT web view route with the encoded url in its query.
                            if (encodedUrl.isNotEmpty()) {
                                navController.navigate("${NavRoute.OttWebViewRoute.route}/?url=$encodedUrl")
                            }
                        }
                    }
                }

                else -> {
                }
            }
        }
    }
}
