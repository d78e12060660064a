package app.peltavio.layout

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavController
import app.login.LoginManager
import kotlinx.coroutines.CoroutineScope

/**
 * The page content in the names the screen passes: the Scaffold's padding is not applied (see
 * PeltaVioLayoutScreen), a module's call to action signs in, its action starts the screen's service and an error goes
 * back.
 */
@Composable
internal fun PeltaVioLayoutContent(
    viewModel: PeltaVioLayoutViewModel,
    scrollState: ScrollState,
    sectionVisibility: SnapshotStateMap<String, Boolean>,
    telemetry: AnalyticsTracker,
    navController: NavController,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    startService: () -> Unit,
    snackbarHostState: SnackbarHostState,
    loginManager: LoginManager,
    coroutineScope: CoroutineScope,
    context: Context,
    pendingRefresh: MutableState<Boolean>,
    onBack: () -> Unit,
) {
    PeltaVioLayoutContent(
        padding = PaddingValues(),
        viewModel = viewModel,
        scrollState = scrollState,
        sectionVisibility = sectionVisibility,
        tracker = telemetry,
        navController = navController,
        onCtaClick = onLoginClick,
        onBack = onBack,
        adState = loginManager,
        snackbarHostState = snackbarHostState,
        onOpenMatch = startService,
        scope = coroutineScope,
        context = context,
        pendingRefresh = pendingRefresh,
        onError = onBack,
    )
}
