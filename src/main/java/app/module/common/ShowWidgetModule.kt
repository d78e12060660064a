/*
 * Renders one grid module by picking a widget composable from the module's type and wiring that
 * widget's callbacks to navigation. Clicks become NavRoutes calls: the in-app web view, an
 * external URL through the URI handler, page actions, or the news, video or gallery routes. Every
 * navigation goes through the optional NavController, so with a null controller clicks do nothing.
 * Widgets that cannot or may not show report a Placeholder through isErrorOrEmptyModule. Module
 * types not listed render nothing and report nothing.
 */
package app.module.common

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.ads.CtaWidget
import app.ads.WidgetGAM
import app.ads.WidgetImage
import app.ads.WidgetSubTitle
import app.ads.WidgetText
import app.ads.WidgetTitle
import app.ads.WidgetVideo
import app.banner.BannerScreen
import app.config.Config as AppConfig
import app.content.ColorContrast
import app.content.model.LinkTarget
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.ModuleType.MODULE_BANNER
import app.domain.grid.ModuleType.WIDGET_ACCORDION
import app.domain.grid.ModuleType.WIDGET_AUDIO
import app.domain.grid.ModuleType.WIDGET_CTA
import app.domain.grid.ModuleType.WIDGET_GAM
import app.domain.grid.ModuleType.WIDGET_IMAGE
import app.domain.grid.ModuleType.WIDGET_SCRIPT
import app.domain.grid.ModuleType.WIDGET_SIGN_IN
import app.domain.grid.ModuleType.WIDGET_SLIDER
import app.domain.grid.ModuleType.WIDGET_SUBTITLE
import app.domain.grid.ModuleType.WIDGET_TEXT
import app.domain.grid.ModuleType.WIDGET_TITLE
import app.domain.grid.ModuleType.WIDGET_VIDEO
import app.domain.grid.PageRef
import app.format.NavRoutes
import app.slider.cta.WidgetSlider
import app.state.Placeholder
import app.ui.colors.ThemeProvider
import app.theme.AppTheme as Theme
import app.galdavik.GaldaVikScreen
import app.widgets.script.WidgetScriptScreen
import app.signin.SignInWidget
import audio.WidgetAudioPlayer

/**
 * Called for each module during composition; showSignIn and showGam gate their widgets, and title
 * also serves as the analytics screen name for the CTA, slider and banner widgets.
 */
@Composable
fun ShowWidgetModule(
    telemetry: AnalyticsTracker,
    title: String? = null,
    config: AppConfig? = null,
    navController: NavController? = null,
    showSignIn: Boolean,
    module: Module,
    snackbarHostState: SnackbarHostState,
    onCtaClick: (() -> Unit)? = null,
    ctaEnabled: Boolean? = null,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onUrlClick: ((String) -> Unit)? = null,
    onLoginClick: () -> Unit,
    gridConfig: GridConfig,
    onGamLoaded: (@Composable () -> Unit) -> Unit = NoOpGridListener,
    showGam: Boolean,
    autoPlay: Boolean,
) {
    // Read here, in composable scope, because the click lambdas below run outside composition and
    // cannot read composition locals themselves.
    val uriHandler = LocalUriHandler.current
    // Shared page-action navigation; in this function it is passed only to the slider's header
    // action.
    val onPageClick: (PageRef) -> Unit = { pageRef ->
        navController?.let { NavRoutes.navigateToButtonAction(it, pageRef) }
    }

    when (module.moduleType) {
        WIDGET_TITLE -> {
            // Title, subtitle and text widgets all get the same text colour, resolved from the
            // grid config for the TEXT_STRONG role.
            WidgetTitle(module, isErrorOrEmptyModule, ColorContrast.resolveTextColor(gridConfig, "TEXT_STRONG"))
        }
        WIDGET_SUBTITLE -> {
            WidgetSubTitle(module, isErrorOrEmptyModule, ColorContrast.resolveTextColor(gridConfig, "TEXT_STRONG"))
        }
        WIDGET_TEXT -> {
            WidgetText(module, isErrorOrEmptyModule, ColorContrast.resolveTextColor(gridConfig, "TEXT_STRONG"))
        }
        WIDGET_IMAGE -> {
            WidgetImage(module, isErrorOrEmptyModule)
        }
        WIDGET_VIDEO -> {
            ThemeProvider(
                Theme.colorsOverrides,
            ) {
                // The autoPlay flag is passed as showFeatureRow, and video clicks go to
                // UrlNavigationHandler, which opens the video route using the clicked string as
                // its id.
                WidgetVideo(
                    module = module,
                    isErrorOrEmptyModule = isErrorOrEmptyModule,
                    showFeatureRow = autoPlay,
                    onVideoClick = UrlNavigationHandler(navController),
                )
            }
        }
        // A null title becomes the screen name "n/a", a null ctaEnabled means not playing, and a
        // null onUrlClick falls back to a listener that ignores play/pause clicks.
        WIDGET_CTA -> {
            CtaWidget(
                telemetry = telemetry,
                screenName = title ?: "n/a",
                module = module,
                onPlay = onCtaClick,
                isPlaying = ctaEnabled ?: false,
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                onClickPlayPause = onUrlClick ?: NoOpUrlListener,
                onClick =
                    { url: String, async: Boolean ->
                        if (async) {
                            // Async clicks treat the url string as a page id.
                            navController?.let { NavRoutes.navigateToButtonAction(it, PageRef.PageRefId(url)) }
                        } else {
                            // Non-async clicks follow the module's button target: SELF opens the
                            // url in the in-app web view with an empty title, and any other target
                            // opens it externally through the URI handler.
                            when (module.moduleInfo.button.target) {
                                LinkTarget.SELF ->
                                    navController?.let {
                                        NavRoutes.navigateToWebView(
                                            it,
                                            url,
                                            "",
                                            false,
                                        )
                                    }
                                else ->
                                    navController?.let {
                                        NavRoutes.openExternalUrl(it, uriHandler, url)
                                    }
                            }
                        }
                    },
                snackbarHostState = snackbarHostState,
            )
        }
        WIDGET_SLIDER -> {
            WidgetSlider(
                telemetry = telemetry,
                screenName = title ?: "n/a",
                module = module,
                gridConfig = gridConfig,
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                onGalleryClick = SliderChangeHandler(navController),
                onNewsClick = { news ->
                    navController?.let {
                        // Slider news always opens with the list card design, never the featured
                        // one.
                        NavRoutes.navigateToNews(it, news.id, module.moduleConfig.listCardDesign)
                    }
                },
                onVideoClick = { video ->
                    navController?.let {
                        NavRoutes.navigateToVideo(it, video.id)
                    }
                },
                onCTAClick = { item ->
                    val isPageSource = item.source == "page"
                    when {
                        // This is an exact, case-sensitive match: source "page" navigates to the
                        // page id in item.page, while "Page" or any other value opens item.url in
                        // the web view.
                        isPageSource ->
                            navController?.let {
                                NavRoutes.navigateToButtonAction(it, PageRef.PageRefId(item.page))
                            }
                        else ->
                            navController?.let { NavRoutes.navigateToWebView(it, item.url, "", false) }
                    }
                },
                onHeaderActionClick = onPageClick,
            )
        }
        WIDGET_SIGN_IN -> {
            if (showSignIn) {
                SignInWidget(module, onClickLogIn = onLoginClick, isErrorOrEmptyModule = isErrorOrEmptyModule, telemetry = telemetry)
            } else {
                // A hidden sign-in widget is reported as an empty placeholder rather than silently
                // skipped, so the caller can treat the slot as empty.
                isErrorOrEmptyModule(Placeholder.Empty)
            }
        }
        WIDGET_GAM -> {
            if (showGam) {
                // With the default onGamLoaded, whatever the ad widget passes back is discarded.
                WidgetGAM(module, isErrorOrEmptyModule, onGamLoaded)
            } else {
                isErrorOrEmptyModule(Placeholder.Empty)
            }
        }
        WIDGET_AUDIO -> {
            WidgetAudioPlayer(module)
        }
        MODULE_BANNER -> {
            BannerScreen(
                telemetry = telemetry,
                screenName = title ?: "n/a",
                module = module,
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                onBannerClick = { url, target ->
                    when {
                        // Only the exact target "_self" keeps the url in the app; for example,
                        // "_blank" or an empty target opens it externally.
                        target == "_self" ->
                            navController?.let { NavRoutes.navigateToWebView(it, url, "", false) }
                        else ->
                            navController?.let { NavRoutes.openExternalUrl(it, uriHandler, url) }
                    }
                },
            )
        }
        WIDGET_ACCORDION -> {
            // The accordion may report a null placeholder; null is dropped, so
            // isErrorOrEmptyModule only ever receives a non-null value.
            GaldaVikScreen(module, { it?.let(isErrorOrEmptyModule) })
        }
        WIDGET_SCRIPT -> {
            // Besides the slider, this is the only widget that receives the whole grid config
            // rather than a colour resolved from it.
            WidgetScriptScreen(module, gridConfig, isErrorOrEmptyModule = isErrorOrEmptyModule)
        }
        else -> {}
    }
}
