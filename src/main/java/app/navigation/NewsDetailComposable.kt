package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.login.LoginManager
import news.detail.NewsDetailScreen

class NewsDetailComposable(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val uiStateHolder: AnalyticsTracker,
    private val loginState: LoginManager,
    private val onShare: () -> Unit,
    private val onBack: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // A missing variant becomes an empty string, which NewsDetailFallbackAction treats as a
        // plain one-step back.
        val variant = navBackStackEntry.arguments?.getString("variant") ?: ""
        // The constructor's onBack feeds the web-view callback through OpenAndTrackAction. The
        // screen's own back always pops exactly one entry.
        NewsDetailScreen(
            uiStateHolder = uiStateHolder,
            snackbarHostState = snackbarHostState,
            onShowMessage = IgnoreEventConsumer.instance,
            onNavigateToDetail = OpenDetailOrFallback(loginState, navController, onShare),
            onNavigateToWebView = OpenAndTrackAction(loginState, navController, onBack),
            onNavigateToOpinion = NewsDetailFallbackAction(navController, variant),
            onBack = PopBackStackAction3(navController),
            onNavigateToGallery = GalleryIdHandler(navController),
            onNavigateToVideo = VideoIdHandler(navController),
        )
    }
}

class NewsDetailFallbackAction(
    private val navController: NavController,
    private val variant: String,
) : () -> Unit {
    override fun invoke() {
        // An empty variant pops one entry. Otherwise this pops back to the variant route, removing
        // that entry too.
        if (variant.isEmpty()) {
            navController.popBackStack()
        } else {
            navController.popBackStack(variant, inclusive = true)
        }
    }
}

class OpenAndTrackAction(
    private val loginState: LoginManager,
    private val navController: NavController,
    private val onShare: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // With login disabled this pops back instead of calling the callback.
        if (loginState.isEnabled) {
            onShare()
        } else {
            navController.popBackStack()
        }
    }
}

class OpenDetailOrFallback(
    private val loginState: LoginManager,
    private val navController: NavController,
    private val onShare: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // With login disabled this pops back; only enabled login reaches the callback.
        if (loginState.isEnabled) {
            onShare()
        } else {
            navController.popBackStack()
        }
    }
}
