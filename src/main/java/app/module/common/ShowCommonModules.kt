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
import app.forms.ui.FormColorsProvider
import app.latestvideos.LatestVideoScreen
import app.menu.MenuModule
import app.news.NewsCardStyle
import app.highlight.ui.HighlightScreenUi
import app.news.ui.NewsCard
import app.shop.ui.ShopColorsProvider
import app.gallery.GalleryCard
import news.allnews.AllNewsScreen
import allvideos.AllVideosScreen
import sponsors2.SponsorsScreen
import tifo.TifoModule

/**
 * Renders one grid module by picking the screen for its type. Types that match no branch render
 * nothing.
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

    // Read here because CompositionLocal values can only be read during composition, not inside
    // the click lambdas below that use this handler.
    val uriHandler = LocalUriHandler.current
    // Does nothing when controller is null, as in previews, since every navigation call here is
    // null-safe.
    val onNavigate: (PageRef) -> Unit = { pageRef ->
        controller?.navigateToButtonAction(pageRef)
    }
    // Opens the empty-state button target: an internal page when set, otherwise its external URL
    val onEmptyButtonClick: () -> Unit = {
        module.moduleState?.empty?.emptyButton?.let { emptyButtonData ->
            if (emptyButtonData.page.isNotEmpty()) {
                controller?.navigateToPage(emptyButtonData.page, true)
            } else {
                controller?.openExternalUrl(uriHandler, emptyButtonData.url)
            }
        }
    }
    val currentModuleType = module.type
    // The first matching branch wins. The WIDGET family check comes before the exact type checks,
    // so any type in that family goes to showWidgetModule even if a later branch names it.
    when {
        // === WIDGET ===
        currentModuleType.family() == ModuleFamily.WIDGET -> {
            showWidgetModule(
                telemetry = telemetry,
                widgetId = widgetId,
                config = config,
                controller = controller,
                isPreview = isPreview,
                module = module,
                snackbarHostState = snackbarHostState,
                onRetry = onRetry,
                waitingForPlatform = waitingForPlatform,
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                onLinkClick = onLinkClick,
                onLoginClick = onLoginClick,
                gridConfig = gridConfig,
                content = content,
                isCompact = isCompact,
                showFooter = showFooter,
            )
        }

        // === LISTES ===
        currentModuleType == ModuleType.LIST_VIDEO -> {
            // All video screens open a video by id only; no style is passed, unlike news.
            AllVideosScreen(
                telemetry = telemetry,
                module = module,
                formPreset = formPreset,
                metadataCollections = metadataCollections,
                showFooter = showFooter,
                onVideoClick = { video ->
                    controller?.navigateToVideo(video.id)
                }
            )
        }
        // News opens with the alternative style when the item is liked, otherwise with the
        // module's style. The latest-news branch uses the same rule.
        currentModuleType == ModuleType.LIST_NEWS -> {
            NewsCard(
                colors = MakerTheme.colorsOverrides,
                onClick = {
                    AllNewsScreen(
                        telemetry = telemetry,
                        module = module,
                        formPreset = formPreset,
                        metadataCollections = metadataCollections,
                        onNewsClick = { news, isLiked ->
                            controller?.navigateToNews(
                                news.id,
                                if (isLiked) module.moduleConfig.alternativeStyle else module.moduleConfig.style
                            )
                        }
                    )
                }
            )
        }

        currentModuleType == ModuleType.LIST_GALLERY -> {
            GalleryCard(
                colors = MakerTheme.colorsOverrides,
                onClick = {
                    AllGalleriesScreen(
                        telemetry = telemetry,
                        module = module,
                        formPreset = formPreset,
                        metadataCollections = metadataCollections,
                        onGalleryClick = { gallery ->
                            controller?.navigateToGallery(gallery.id)
                        }
                    )
                }
            )
        }

        // === MODULES PERSONNALISÉS ===
        currentModuleType == ModuleType.MODULE_LATEST_VIDEO -> {
            // The latest-video, latest-news, latest-gallery and store screens all share
            // onEmptyButtonClick for their empty-state button.
            LatestVideoScreen(
                module = module,
                gridConfig = gridConfig,
                showFooter = showFooter,
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                onNavigate = onNavigate,
                onButtonClick = onEmptyButtonClick,
                onVideoClick = { video ->
                    controller?.navigateToVideo(video.id)
                }
            )
        }
        currentModuleType == ModuleType.MODULE_LATEST_NEWS -> {
            // Style B is chosen only when the configured style resolves to NewsCardStyle.B. Any
            // other or unknown value uses the default card.
            NewsCard(
                colors = MakerTheme.colorsOverrides,
                textColor = gridConfig.resolveTextColor("TEXT_STRONG"),
                isStyleB = NewsCardStyle.findByValue(module.moduleConfig.style) == NewsCardStyle.B,
                onClick = {
                    LatestNewsScreen(
                        gridConfig = gridConfig,
                        module = module,
                        isErrorOrEmptyModule = isErrorOrEmptyModule,
                        onNavigate = onNavigate,
                        onNewsClick = { news, isLiked ->
                            controller?.navigateToNews(
                                news.id,
                                if (isLiked) module.moduleConfig.alternativeStyle else module.moduleConfig.style
                            )
                        },
                        onEmptyButtonClick = onEmptyButtonClick
                    )
                }
            )
        }


        currentModuleType == ModuleType.MODULE_LATEST_GALLERY -> {
            GalleryCard(
                colors = MakerTheme.colorsOverrides,
                textColor = gridConfig.resolveTextColor("TEXT_STRONG")
            ) {
                LatestGalleriesScreen(
                    module = module,
                    gridConfig = gridConfig,
                    isErrorOrEmptyModule = isErrorOrEmptyModule,
                    onNavigate = onNavigate,
                    onGalleryClick = { gallery ->
                        controller?.navigateToGallery(gallery.id)
                    },
                    onButtonClick = onEmptyButtonClick
                )
            }
        }

        // === MODULES SPÉCIAUX ===
        currentModuleType == ModuleType.MODULE_STORE -> {
            ShopColorsProvider(
                colors = MakerTheme.colorsOverrides,
                chipColor = gridConfig.resolveTextColor("TEXT_STRONG")
            ) {
                ShopScreen(
                    module = module,
                    gridConfig = gridConfig,
                    isErrorOrEmptyModule = isErrorOrEmptyModule,
                    onNavigate = onNavigate,
                    onShopClick = { shop ->
                    },
                    onButtonClick = onEmptyButtonClick
                )
            }
        }
        // The form gets the snackbar host to show its messages, and reports error or empty states
        // through isErrorOrEmptyModule.
        currentModuleType == ModuleType.MODULE_FORM -> {
            FormColorsProvider(colors = MakerTheme.colorsOverrides) {
                FormScreen(
                    data = module.moduleData,
                    moduleId = module.moduleId,
                    isErrorOrEmptyModule = isErrorOrEmptyModule,
                    snackbarHostState = snackbarHostState
                )
            }
        }
        // This is the only branch that receives pageConfig.
        currentModuleType == ModuleType.MODULE_MENU -> {
            MenuModule(
                controller = controller,
                module = module,
                pageConfig = pageConfig
            )
        }
        currentModuleType == ModuleType.MODULE_TIFO -> {
            TifoModule(
                module = module
            )
        }
        // Competition links treat the url value as a page id. Other links are routed by the
        // module's own link target, so every item in the module follows one rule.
        currentModuleType == ModuleType.MODULE_HIGHLIGHT -> {
            val onHighlightClick: (String, Boolean) -> Unit = { url, isCompetition ->
                if (isCompetition) {
                    controller?.navigateToButtonAction(PageRef.PageRefId(url, 0))
                } else {
                    // SELF opens the link in the in-app web view. Any other target hands it to the
                    // system through the URI handler.
                    if (module.moduleInfo.link.target == LinkTarget.SELF) {
                        controller?.navigateToWebView(
                            url = url,
                            "",
                            useShopMethod = false
                        )
                    } else {
                        controller?.openExternalUrl(uriHandler, url)
                    }
                }
            }
            HighlightScreenUi(
                module = module,
                gridConfig = gridConfig,
                onHighlightClick = onHighlightClick
            )
        }
        currentModuleType == ModuleType.MODULE_SPONSORS -> {
            SponsorsScreen(
                module = module,
                gridConfig = gridConfig
            )
        }

    }
}
