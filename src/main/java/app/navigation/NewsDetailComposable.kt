/*
 * Builds the news-detail destination and defines the actions its buttons use. The "variant" route
 * argument is carried into related-news navigation. Login and register clicks both go through
 * LoginOrBackAction: with login enabled they run the supplied onShare or onBack callback, and
 * otherwise they just pop one entry. Gallery and video links open their detail routes by id.
 */
package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.format.NavRoutes
import app.login.LoginManager
import news.detail.NewsDetailScreen

class NewsDetailComposable(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker,
    private val loginState: LoginManager,
    private val onShare: () -> Unit,
    private val onBack: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // A missing variant becomes an empty string, and a related news then opens without one.
        val variant = navBackStackEntry.arguments?.getString("variant") ?: ""
        // The constructor's onBack feeds the registration callback through LoginOrBackAction. The
        // screen's own back always pops exactly one entry.
        NewsDetailScreen(
            telemetry = telemetry,
            snackbarHostState = snackbarHostState,
            isErrorOrEmptyModule = IgnoreEventConsumer,
            onLoginClick = LoginOrBackAction(loginState, navController, onShare),
            onRegisterClick = LoginOrBackAction(loginState, navController, onBack),
            onNewsClick = { news -> NavRoutes.navigateToNews(navController, news.id, variant.ifEmpty { null }) },
            onBack = PopBackStackAction3(navController),
            onClickToGalleryDetail = GalleryIdHandler(navController),
            onClickToVideoDetail = VideoIdHandler(navController),
        )
    }
}

/**
 * With an empty variant, pops one entry. Otherwise pops back to the entry whose route equals the
 * variant string, removing that entry as well.
 */
class NewsDetailFallbackAction(
    private val navController: NavController,
    private val variant: String,
) : () -> Unit {
    override fun invoke() {
        if (variant.isEmpty()) {
            navController.popBackStack()
        } else {
            navController.popBackStack(variant, inclusive = true)
        }
    }
}

/**
 * Decides at click time from LoginManager.isEnabled, so a later change to that flag alters the
 * outcome.
 */
class LoginOrBackAction(
    private val loginState: LoginManager,
    private val navController: NavController,
    private val onShare: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (loginState.isEnabled) {
            onShare()
        } else {
            navController.popBackStack()
        }
    }
}
