package app.module.common

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.config.Config as AppConfig
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.state.Placeholder

/**
 * [ShowWidgetModule] in the form the player page calls it: [isGuest] shows the sign-in widget,
 * [expanded] enables its call to action ([onBackClick]), [viewModel] keeps the module's state,
 * links go to [onExpandedChange], and the ads slot follows [isCompact] and autoplay [isLoggedIn].
 */
@Composable
fun showWidgetModule(
    repository: AnalyticsTracker,
    title: String?,
    config: AppConfig?,
    navController: NavController?,
    isGuest: Boolean,
    module: Module,
    snackbarHostState: SnackbarHostState,
    onBackClick: (() -> Unit)?,
    expanded: Boolean?,
    viewModel: (Placeholder) -> Unit,
    onExpandedChange: ((String) -> Unit)?,
    onRetryClick: () -> Unit,
    grid: GridConfig,
    content: (@Composable () -> Unit) -> Unit,
    isCompact: Boolean,
    isLoggedIn: Boolean,
) = ShowWidgetModule(
    telemetry = repository,
    title = title,
    config = config,
    navController = navController,
    showSignIn = isGuest,
    module = module,
    snackbarHostState = snackbarHostState,
    onCtaClick = onBackClick,
    ctaEnabled = expanded,
    isErrorOrEmptyModule = viewModel,
    onUrlClick = onExpandedChange,
    onLoginClick = onRetryClick,
    gridConfig = grid,
    onGamLoaded = content,
    showGam = isCompact,
    autoPlay = isLoggedIn,
)
