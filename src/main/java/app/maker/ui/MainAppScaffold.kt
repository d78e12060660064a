/*
 * Builds the app's top-level Compose scaffold. The bottom bar stacks two ad slots above the main
 * navigation bar, and the floating slot holds a round team-logo button that appears once the bar's
 * central item reports a selection. The scaffold also hosts snackbars and wraps the caller's
 * content. On each composition, the caller's MutableState flags become view-model login and
 * sign-up requests. Incoming links reach handleResponseTypeLink either directly or, for universal
 * links, after the view model resolves them into uiDeepLinkState, which is reset once it has been
 * acted on. An ON_RESUME lifecycle hook asks the view model to recheck the ad-tracking setting.
 */
package app.maker.ui

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import com.weldaria.maker.common.R
import analytics.AnalyticsTracker
import app.config.Config as AppConfig
import app.content.PlaceholderUtils
import app.content.model.Deeplink
import app.format.NavRoutes
import app.login.LoginManager
import app.maker.ui.MakerAppScaffoldViewModel.UiDeepLinkState
import app.module.common.LifecycleEffect
import app.navigation3.MainNavigationBar
import app.theme.MakerTheme
import ads.ui.ShowAds
import app.theme.AppColors as MakerColors
import app.navigation.CompetitionTypeEnum
import deeplink.ResponseTypeLink
import coil.compose.AsyncImage as ImageWidget
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation as ImageTransformation
import app.logging.AppLogger
import navbar.NavBarScreenItem
import app.async.Async as Result
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars

/**
 * The caller owns tryGetLoginUrl and tryGetSignUpUrl. Setting either to true starts exactly one
 * request on the next composition, because this function clears the flag straight away. The bundle
 * is only forwarded to the nav bar click handler.
 */
@Composable
fun MainAppScaffold(
    navController: NavHostController,
    snackbarHostState: SnackbarHostState,
    viewModel: MakerAppScaffoldViewModel = hiltViewModel(),
    config: AppConfig,
    loginManager: LoginManager,
    tryGetLoginUrl: MutableState<Boolean>,
    tryGetSignUpUrl: MutableState<Boolean>,
    responseTypeLink: ResponseTypeLink? = null,
    bundle: Bundle?,
    telemetry: AnalyticsTracker,
    gamStickyAdContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // Gates the direct-link routing and the Success branch below. While it is false, an incoming
    // responseTypeLink is ignored, but a Failure in uiDeepLinkState is still handled.
    val isFirstTimeApp: Boolean by viewModel.isFirstTimeApp.collectAsState()
    val uriHandler = LocalUriHandler.current
    // Only the value false is acted on below, where it shows an error snackbar. The snackbar
    // callback sets the backing state to null, so true and null both show nothing.
    val loginUrl by viewModel.loginUrl.collectAsState()
    // Stays null until MainNavigationBar calls onNavBarItemClick through homeCentralItem. While it
    // is null, the floating slot renders the empty PlaceholderScreen.
    val navBarSelectItem = remember { mutableStateOf<NavBarScreenItem?>(null) }
    // Keyed on the remembered state holder, so the lambda keeps one identity across recompositions
    // instead of handing the nav bar a new one each time.
    val onNavBarItemClick = remember(navBarSelectItem) {
        { screenItem: NavBarScreenItem ->
            navBarSelectItem.value = screenItem
        }
    }
    // Passed to NavBarItemClickHandler as isMenuOpen and not read anywhere else in this file.
    val homeTabNavigator = remember {
        mutableStateOf(false)
    }

    // region [LOGIN]
    if (tryGetLoginUrl.value) {
        // This runs during composition, so the flag must be reset on the next line. Otherwise
        // every recomposition would request the login URL again.
        viewModel.getLoginUrl(navController)
        tryGetLoginUrl.value = false
    }

    if (tryGetSignUpUrl.value) {
        // Launched in viewModelScope, so the sign-up request can outlive this composable. The
        // GetSignUpUrlCoroutine instance is built and then invoked as a function.
        viewModel.viewModelScope.launch { GetSignUpUrlCoroutine(viewModel, navController)() }
        tryGetSignUpUrl.value = false
    }

    if (loginUrl == false) {
        FormSnackbars(
            snackbarHostState,
            text = stringResource(id = R.string.login_error_empty_text_first_attempt),
            type = FeedbackType.ERROR.value
        ) {
            // Resetting both the caller's flag and the view model's value stops the error from
            // being shown again on later compositions.
            tryGetLoginUrl.value = false
            viewModel.mutableLoginUrl.value = null
        }
    }
    //endregion

    AppLogger.logger.debug("USERVERSIONREMOTE: MainAppScaffold")

    // region [DEEPLINK]
    when (viewModel.uiDeepLinkState.value.url) {
        is Result.Success -> {
            // A Success holding a null Deeplink matches no inner branch and leaves the state
            // untouched.
            if ((viewModel.uiDeepLinkState.value.url as Result.Success<Deeplink?>).value != null) {
                val uiState =
                    (viewModel.uiDeepLinkState.value.url as Result.Success<Deeplink?>).value
                if (responseTypeLink != null && isFirstTimeApp) {
                    val scopeUrl = uiState?.scopeUrl
                    if (scopeUrl != null && scopeUrl.isNotEmpty()) {
                        // The resolved scopeUrl is parsed back into a ResponseTypeLink and routed
                        // by the same handler as direct links. The state is then reset so this
                        // branch does not run on the next recomposition.
                        ResponseTypeLink.fromUri(Uri.parse(scopeUrl)).apply {
                            handleResponseTypeLink(
                                this,
                                navController,
                                loginManager,
                                uriHandler,
                                config
                            )
                            viewModel.uiDeepLinkState.value = UiDeepLinkState()
                        }
                    } else {
                        // When the resolved link has no scopeUrl, or an empty one, the incoming
                        // link's own url goes through stripQuery and is opened as an external URL.
                        NavRoutes.openExternalUrl(
                            navController,
                            uriHandler,
                            MakerAppScaffoldViewModel.stripQuery(responseTypeLink.url)
                        )
                        viewModel.uiDeepLinkState.value = UiDeepLinkState()
                    }
                }
            }

        }

        is Result.Failure -> {
            // The state is reset before navigating so the next recomposition no longer sees
            // Failure. responseTypeLink may be null here, and its url is passed to stripQuery as
            // it is.
            viewModel.uiDeepLinkState.value = UiDeepLinkState()

            NavRoutes.openExternalUrl(
                navController,
                uriHandler,
                MakerAppScaffoldViewModel.stripQuery(responseTypeLink?.url)
            )
        }
    }

    // Universal links are resolved through the view model, and the result comes back through
    // uiDeepLinkState above. Every other link type is routed directly, once per incoming link.
    val directLinkHandled = remember(responseTypeLink) { mutableStateOf(false) }
    // directLinkHandled is keyed on the link object, so a new responseTypeLink starts again with
    // false.
    if (responseTypeLink != null && isFirstTimeApp) {
        if (responseTypeLink.type == ResponseTypeLink.Type.APP_UNIVERSAL_LINKS) {
            // Keyed on the link id, so recompositions with the same id do not call the resolver
            // again, and a different id starts a new call. A null url is sent as an empty string.
            LaunchedEffect(responseTypeLink.id) {
                viewModel.getDeeplinkGenerator(responseTypeLink.url ?: "")
            }
        } else if (!directLinkHandled.value) {
            // Marked before routing so that a recomposition triggered by the navigation does not
            // route the same link a second time.
            directLinkHandled.value = true
            handleResponseTypeLink(responseTypeLink, navController, loginManager, uriHandler, config)
        }
    }
    // endregion [DEEPLINK]

    val contentPadding: WindowInsets = WindowInsets(0, 0, 0, 0)
    // contentWindowInsets is zero, so the content's internalPadding comes only from the bottom bar
    // and floating button slots, not from system bars.
    Scaffold(
        bottomBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Column order sets the stacking from top to bottom: banner ad, sticky ad, then
                // the navigation bar.
                ShowAds(navController = navController, bannerType = "bottom")
                gamStickyAdContent()

                // A new NavBarItemClickHandler is built on each recomposition. It receives the
                // view model and the homeTabNavigator state, which it can change.
                MainNavigationBar(
                    config.navBarVariant,
                    homeCentralItem = onNavBarItemClick,
                    onClick = NavBarItemClickHandler(
                        analytics = telemetry,
                        savedInstanceState = bundle,
                        navController = navController,
                        viewModel = viewModel,
                        isMenuOpen = homeTabNavigator
                    ),
                    navController = navController
                )
            }
        },
        floatingActionButton = {
            val screenItem = navBarSelectItem.value
            if (screenItem == null) {
                PlaceholderScreen()
            } else {
                val configuration = LocalConfiguration.current
                // Recomputed only when the configuration object changes, for example on rotation.
                val screenWidthDp = remember(configuration) {
                    Dp(configuration.screenWidthDp.toFloat())
                }
                // Navigation-bar insets are applied first, then an end padding of half the screen
                // width minus 48dp; for example, a 360dp screen gives 180 − 48 = 132dp. With
                // FabPosition.EndOverlay, this pulls the button in from the right edge. clickable
                // comes after both paddings, so the padded area does not react to taps.
                Box(
                    modifier = Modifier
                        .padding(
                            WindowInsets
                                .navigationBars
                                .asPaddingValues()
                        )
                        .padding(
                            end = (screenWidthDp / 2 - 48.dp),
                            bottom = 14.dp
                        )
                        .clickable(onClick = HomeTabNavigator(telemetry, navController, screenItem))
                        .background(MakerColors.current.primary, RoundedCornerShape(100)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The inner circle's 6dp padding sits outside its card background, which shows
                    // the primary-colour outer circle as a ring. The image's own 6dp padding plus
                    // 40dp size makes the button 64dp across.
                    Box(
                        modifier = Modifier.padding(6.dp)
                            .background(MakerColors.current.card(), RoundedCornerShape(100)),
                        contentAlignment = Alignment.TopStart) {
                        // The request is rebuilt on every composition and crops config.teamLogo to
                        // a circle before display.
                        val imageRequest = ImageRequest.Builder(LocalContext.current)
                            .data(config.teamLogo)
                            .transformations(ImageTransformation())
                            .build()
                        // The same themed shield drawable is used both while loading and when
                        // loading fails.
                        ImageWidget(
                            model = imageRequest,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(6.dp)
                                .background(MakerColors.current.card(), RoundedCornerShape(100))
                                .size(40.dp),
                            error = painterResource(id = PlaceholderUtils.getPlaceholderShieldByTheme()),
                            placeholder = painterResource(id = PlaceholderUtils.getPlaceholderShieldByTheme()),
                            contentScale = ContentScale.Inside,
                        )
                    }
                }
            }
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { snackbarData -> Snackbar(snackbarData) }
            )
        },
        floatingActionButtonPosition = FabPosition.EndOverlay,
        containerColor = MakerTheme.colors.background,
        contentWindowInsets = contentPadding,
        content = { internalPadding ->
            Box(modifier = Modifier.padding(internalPadding), contentAlignment = Alignment.TopStart) {
                content()
            }
        })

    // region [CHECK LIMIT AD TRACKING]
    LifecycleEffect { _, lifecycleEvent ->
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            // Runs on every resume, including when the user returns from another app or from
            // system settings.
            viewModel.checkIsLimitAdTrackingChanged(navController)
        }
    }

    // endregion [CHECK LIMIT AD TRACKING]
}

/**
 * Maps each link type to one navigation call. Types that need an id or url do nothing when it is
 * null. Types not listed fall into the empty else branch.
 */
@Composable
fun handleResponseTypeLink(
    handlerLink: ResponseTypeLink,
    navController: NavHostController,
    loginManager: LoginManager,
    uriHandler: UriHandler,
    config: AppConfig
) {
    when (handlerLink.type) {
        ResponseTypeLink.Type.GAMES -> {
            val id = handlerLink.id
            if (id != null) {
                // Only the exact string "rugby" selects the rugby match layout. Any other
                // sportType opens the football match layout.
                if (config.sportType == "rugby") {
                    NavRoutes.navigateToCompetitionLayout(
                        navController = navController,
                        layoutType = CompetitionTypeEnum.RUGBY_MATCH.value(),
                        itemId = id
                    )
                } else {
                    NavRoutes.navigateToLayoutWithSource(
                        navController = navController,
                        type = CompetitionTypeEnum.FOOTBALL_MATCH.value(),
                        id = id
                    )
                }
            }
        }

        ResponseTypeLink.Type.VIDEOS -> {
            val id = handlerLink.id
            if (id != null) {
                NavRoutes.navigateToVideo(navController, id)
            }
        }

        ResponseTypeLink.Type.PAGE -> {
            val id = handlerLink.id
            if (id != null) {
                NavRoutes.navigateToPage(navController, id, true)
            }
        }

        ResponseTypeLink.Type.LINK -> {
            val url = handlerLink.url
            if (url != null) {
                NavRoutes.openExternalUrl(navController, uriHandler, url)
            }
        }

        ResponseTypeLink.Type.PREDICTIONS -> {
            NavRoutes.navigateToUserPredictions(navController)
        }

        ResponseTypeLink.Type.NEWS -> {
            val id = handlerLink.id
            if (id != null) {
                NavRoutes.navigateToNews(navController, id, null)
            }
        }

        ResponseTypeLink.Type.LINEUPS -> {
            val id = handlerLink.id
            // Opens the same match screens as GAMES, but passes the LINEUPS type's value as
            // initialTab.
            val loadAssetType = ResponseTypeLink.Type.LINEUPS.value()
            if (id != null) {
                if (config.sportType == "rugby") {
                    NavRoutes.navigateToCompetitionLayout(
                        navController = navController,
                        layoutType = CompetitionTypeEnum.RUGBY_MATCH.value(),
                        itemId = id,
                        initialTab = loadAssetType
                    )
                } else {
                    NavRoutes.navigateToLayoutWithSource(
                        navController = navController,
                        type = CompetitionTypeEnum.FOOTBALL_MATCH.value(),
                        id = id,
                        initialTab = loadAssetType
                    )
                }
            }
        }

        ResponseTypeLink.Type.GALLERIES -> {
            val id = handlerLink.id
            if (id != null) {
                NavRoutes.navigateToGallery(navController, id)
            }
        }

        ResponseTypeLink.Type.LOGIN -> {
            // Ignores the link's id and url and only calls the login navigator's navigateToSplash.
            loginManager.loginNavigator().navigateToSplash(navController, false, false)
        }

        ResponseTypeLink.Type.ZIG -> {
            // Food and beverage is only reachable when every store setting is present
            if (config.zigBaseUrl.isNotEmpty() &&
                config.zigSlugStore.isNotEmpty() &&
                config.zigIntegrationToken.isNotEmpty() &&
                config.zigPurchasePageBaseUrl.isNotEmpty()
            ) {
                // The route is a literal string. The Navigation library throws
                // IllegalArgumentException if no destination with this route is registered in the
                // graph.
                navController.navigate("foodAndBeverage")
            }
        }

        else -> {}
    }
}

// Renders nothing; shown as the floating action button while no nav bar item is selected
@Composable
fun PlaceholderScreen() {
}
