package app.comparator.ui

import analytics.AnalyticsTracker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.login.LoginManager

/**
 * The comparator destination: loads the competitions, the comparator page and its tabs once, then
 * shows the top bar ([ComparatorPageContent], no back button when opened from the navigation bar),
 * the page ([ComparatorPageScreenContent]) and the sheet its info action opens.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComparatorPage(
    telemetry: AnalyticsTracker,
    navController: NavHostController,
    viewModel: ComparatorPageViewModel = hiltViewModel(),
    isFromNavBar: Boolean,
    snackbarHostState: SnackbarHostState,
    loginManager: LoginManager,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onBack: () -> Unit,
    gamStickyAdContent: (@Composable () -> Unit) -> Unit,
) {
    val context = LocalContext.current
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showSheet = remember { mutableStateOf(false) }
    val sheetContent = remember { mutableStateOf<@Composable () -> Unit>(ComparatorPageComposableSingletons.comparatorLambda1) }
    // Turned on by the pager once it shows the other mode's tab, which then opens without the
    // route's selection (the screen's resetSelection); the info sheet keeps its own flag.
    val resetSelection = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) { RefreshComparatorLambda(viewModel, context).invoke() }

    Scaffold(
        topBar = { ComparatorPageContent(viewModel, isFromNavBar, sheetState, showSheet, sheetContent, navController)() },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        ComparatorPageScreenContent(
            viewModel, context, onLoginClick, onRegisterClick, telemetry, navController, resetSelection,
            loginManager, snackbarHostState, onBack, gamStickyAdContent, sheetContent
        )(innerPadding)
    }

    if (showSheet.value) {
        ModalBottomSheet(onDismissRequest = { showSheet.value = false }, sheetState = sheetState) {
            ComparatorPageSlot(sheetContent)()
        }
    }
}
