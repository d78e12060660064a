/*
 * Picks the composable that draws one grid module, based on the module's family and type, and
 * connects its taps to navigation helpers on the optional NavController. Two callbacks are built
 * once per composition and shared by several latest-content screens: one for header buttons that
 * carry a PageRef, and one for empty-state buttons. Most branches wrap their screen in
 * ThemeProvider with MakerTheme.colorsOverrides. Screens that accept isErrorOrEmptyModule receive
 * the caller's callback unchanged, so they can report a placeholder state back up.
 */
package app.module.common

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.config.Config as AppConfig
import app.content.model.LinkTarget
import app.domain.grid.FormPreset
import app.domain.grid.GridConfig
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.domain.grid.ModuleFamily
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.domain.grid.PageRef
import app.format.navigateToButtonAction
import app.format.navigateToGallery
import app.format.navigateToNews
import app.format.navigateToPage
import app.format.navigateToVideo
import app.format.navigateToWebView
import app.format.openExternalUrl
import app.gallery.allgalleries.AllGalleriesScreen
import app.gallery.latest.LatestGalleriesScreen
import app.content.resolveTextColor
import app.news.ui.LatestNewsScreen
import app.shop.ui.ShopScreen
import app.state.Placeholder
import app.theme.MakerTheme
import app.forms.FormScreen
import app.latestvideos.LatestVideoScreen
import app.ui.menu.NavigationMenuModule
import app.ui.colors.ThemeProvider
import app.content2.DataModule
import app.highlight.ui.showHighlightScreen
import news.allnews.AllNewsScreen
import allvideos.AllVideosScreen
import sponsors2.SponsorsScreen
import tifo.TifoModule

/**
 * Nothing is drawn when the module type matches no branch, because the when has no else. If
 * controller is null, every navigation call is made with ?., so screens still render but taps do
 * nothing. Some arguments reach the widget under other names; for example, isPreview arrives as
 * showSignIn and showFooter arrives as autoPlay.
 */
@Composable
fun ShowCommonModule(
    telemetry: AnalyticsTracker,
    widgetId: String? = null,
    config: AppConfig? = null,
    metadataCollections: List<MetadataCollection>,
    controller: NavController? = null,
    isPreview: Boolean,
    module: Module,
    formPreset: FormPreset?,
    pageConfig: PageConfig,
    snackbarHostState: SnackbarHostState,
    onRetry: (() -> Unit)? = null,
    waitingForPlatform: Boolean? = null,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onLinkClick: ((String) -> Unit)? = null,
    content: (@Composable () -> Unit) -> Unit = {},
    onLoginClick: () -> Unit,
    gridConfig: GridConfig,
    isCompact: Boolean = false,
    showFooter: Boolean,
) {

    // This is read during composition because LocalUriHandler.current is only available inside a
    // composable. The click lambdas below capture it for later use.
    val uriHandler = LocalUriHandler.current
    // The latest-video, latest-news, latest-gallery and store headers all share this lambda, so
    // their header buttons resolve a PageRef through navigateToButtonAction.
    val onNavigate: (PageRef) -> Unit = { pageRef ->
        controller?.navigateToButtonAction(pageRef)
    }
    // Opens the empty-state button target: an internal page when set, otherwise its external URL
    val onEmptyButtonClick: () -> Unit = {
        module.moduleState?.empty?.emptyButton?.let { emptyButtonData ->
            if (emptyButtonData.page.isNotEmpty()) {
                // The page is checked before the url, so a button that has both opens the page and
                // ignores the url. If emptyButton is null, the lambda does nothing.
                controller?.navigateToPage(emptyButtonData.page, true)
            } else {
                controller?.openExternalUrl(uriHandler, emptyButtonData.url)
            }
        }
    }
    // The type is read once so every branch below tests the same value.
    val currentModuleType = module.moduleType
    // Branches are tried from top to bottom. The first one tests the family, so a type in the
    // WIDGET family is handled here before any of the exact-type checks below are reached.
    when {
        // === WIDGET ===
        currentModuleType.family() == ModuleFamily.WIDGET -> {
            // The widget gets the caller's values as they are: widgetId as title, onRetry and
            // waitingForPlatform as the call-to-action handler and its enabled flag, content as
            // the ad-loaded callback, and isCompact as showGam.
            ShowWidgetModule(
                telemetry = telemetry,
                title = widgetId,
                config = config,
                navController = controller,
                showSignIn = isPreview,
                module = module,
                snackbarHostState = snackbarHostState,
                onCtaClick = onRetry,
                ctaEnabled = waitingForPlatform,
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                onUrlClick = onLinkClick,
                onLoginClick = onLoginClick,
                gridConfig = gridConfig,
                onGamLoaded = content,
                showGam = isCompact,
                autoPlay = showFooter,
            )
        }

        // === LISTES ===
        currentModuleType == ModuleType.LIST_VIDEO -> {
            // Unlike the news and gallery lists, this screen is not wrapped in ThemeProvider. Here
            // showFooter controls whether the title is shown.
            AllVideosScreen(
                telemetry = telemetry,
                module = module,
                preset = formPreset,
                metadataCollection = metadataCollections,
                showTitle = showFooter,
                onVideoClick = { video ->
                    controller?.navigateToVideo(video.id)
                }
            )
        }
        // The card design is chosen on each tap. If the callback reports isLiked as true, the news
        // opens with moduleConfig.featuredCardDesign; otherwise it opens with listCardDesign. The
        // latest-news branch repeats the same rule.
        currentModuleType == ModuleType.LIST_NEWS -> {
            ThemeProvider(
                MakerTheme.colorsOverrides,
                content = {
                    AllNewsScreen(
                        telemetry = telemetry,
                        module = module,
                        preset = formPreset,
                        metadataCollection = metadataCollections,
                        onClick = { news, isLiked ->
                            controller?.navigateToNews(
                                news.id,
                                if (isLiked) module.moduleConfig.featuredCardDesign else module.moduleConfig.listCardDesign
                            )
                        }
                    )
                }
            )
        }

        // Gallery taps open the gallery by its id. Card design plays no part here, unlike the news
        // branches.
        currentModuleType == ModuleType.LIST_GALLERY -> {
            ThemeProvider(
                MakerTheme.colorsOverrides,
                content = {
                    AllGalleriesScreen(
                        telemetry = telemetry,
                        module = module,
                        preset = formPreset,
                        metadataCollection = metadataCollections,
                        onGalleryClick = { gallery ->
                            controller?.navigateToGallery(gallery.id)
                        }
                    )
                }
            )
        }

        // === MODULES PERSONNALISÉS ===
        currentModuleType == ModuleType.MODULE_LATEST_VIDEO -> {
            // showFooter is reused as the enabled flag. Empty-state taps go through the shared
            // onEmptyButtonClick, which picks a page or a URL.
            LatestVideoScreen(
                module = module,
                gridConfig = gridConfig,
                enabled = showFooter,
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                onHeaderButtonClick = onNavigate,
                onEmptyStateClick = onEmptyButtonClick,
                onVideoClick = { video ->
                    controller?.navigateToVideo(video.id)
                }
            )
        }
        currentModuleType == ModuleType.MODULE_LATEST_NEWS -> {
            // Besides the colour overrides, this wrapper sets the text colour from the grid
            // configuration's TEXT_STRONG entry. The latest-gallery and store branches do the
            // same.
            ThemeProvider(
                MakerTheme.colorsOverrides,
                textColor = gridConfig.resolveTextColor("TEXT_STRONG"),
                content = {
                    LatestNewsScreen(
                        gridConfig = gridConfig,
                        module = module,
                        isErrorOrEmptyModule = isErrorOrEmptyModule,
                        onHeaderActionClick = onNavigate,
                        onClick = { news, isLiked ->
                            controller?.navigateToNews(
                                news.id,
                                if (isLiked) module.moduleConfig.featuredCardDesign else module.moduleConfig.listCardDesign
                            )
                        },
                        onEmptyStateClick = onEmptyButtonClick
                    )
                }
            )
        }


        currentModuleType == ModuleType.MODULE_LATEST_GALLERY -> {
            ThemeProvider(
                MakerTheme.colorsOverrides,
                textColor = gridConfig.resolveTextColor("TEXT_STRONG")
            ) {
                LatestGalleriesScreen(
                    module = module,
                    gridConfig = gridConfig,
                    isErrorOrEmptyModule = isErrorOrEmptyModule,
                    onHeaderButtonClick = onNavigate,
                    onGalleryClick = { gallery ->
                        controller?.navigateToGallery(gallery.id)
                    },
                    onEmptyStateClick = onEmptyButtonClick
                )
            }
        }

        // === MODULES SPÉCIAUX ===
        currentModuleType == ModuleType.MODULE_STORE -> {
            // The header and empty-state buttons use the same shared callbacks as the
            // latest-content modules, so they navigate the same way.
            ThemeProvider(
                MakerTheme.colorsOverrides,
                textColor = gridConfig.resolveTextColor("TEXT_STRONG")
            ) {
                ShopScreen(
                    module = module,
                    gridConfig = gridConfig,
                    isErrorOrEmptyModule = isErrorOrEmptyModule,
                    onHeaderActionClick = onNavigate,
                    onItemShopClick = { shop ->
                    },
                    onEmptyStateClick = onEmptyButtonClick
                )
            }
        }
        currentModuleType == ModuleType.MODULE_FORM -> {
            ThemeProvider(MakerTheme.colorsOverrides) {
                // moduleData is passed only when it is a DataModule; the safe cast gives null for
                // any other type. The preset comes from the module itself, not from the formPreset
                // parameter.
                FormScreen(
                    state = module.moduleData as? DataModule,
                    preset = module.modulePreset,
                    isErrorOrEmptyModule = isErrorOrEmptyModule,
                    snackbarHostState = snackbarHostState
                )
            }
        }
        // This is the only branch that uses pageConfig. It also gets the controller directly
        // instead of click callbacks.
        currentModuleType == ModuleType.MODULE_MENU -> {
            NavigationMenuModule(
                navController = controller,
                module = module,
                pageConfig = pageConfig
            )
        }
        // Only the module is passed here, with no navigation or placeholder callback.
        currentModuleType == ModuleType.MODULE_TIFO -> {
            TifoModule(
                module = module
            )
        }
        currentModuleType == ModuleType.MODULE_HIGHLIGHT -> {
            // A tapped highlight is routed in one of two ways. For a competition, url is treated
            // as a page id. Otherwise, the module's button target decides between an in-app web
            // view (SELF) and the external URI handler.
            val onHighlightClick: (String, Boolean) -> Unit = { url, isCompetition ->
                if (isCompetition) {
                    // The string is wrapped in PageRef.PageRefId so it goes through the same
                    // button-action navigation as the header buttons.
                    controller?.navigateToButtonAction(PageRef.PageRefId(url))
                } else {
                    if (module.moduleInfo.button.target == LinkTarget.SELF) {
                        controller?.navigateToWebView(
                            url,
                            "",
                            false
                        )
                    } else {
                        // Any target other than SELF ends up here and opens the URL through the
                        // URI handler captured at the top.
                        controller?.openExternalUrl(uriHandler, url)
                    }
                }
            }
            showHighlightScreen(
                module = module,
                gridConfig = gridConfig,
                onClickButton = onHighlightClick
            )
        }
        // Only the module and grid config are passed, with no controller or navigation callback.
        currentModuleType == ModuleType.MODULE_SPONSORS -> {
            SponsorsScreen(
                module = module,
                gridConfig = gridConfig
            )
        }

    }
}
