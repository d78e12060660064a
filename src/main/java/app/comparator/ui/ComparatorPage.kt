package app.comparator.ui

import analytics.AnalyticsTracker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.login.LoginManager
import app.mapper.toSelectorItems
import app.ui.components.CustomBottomSheetSelector
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch

/**
 * The comparator destination: loads the competitions, the comparator page and its tabs once, then
 * shows the top bar ([ComparatorPageContent], no back button when opened from the navigation bar),
 * the page ([ComparatorPageScreenContent]) and the competition sheet its title opens.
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
    val scope = rememberCoroutineScope()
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

    // The top bar's competition opens the competitions to compare in; choosing one loads its edition.
    val competitions = viewModel.getCompetitionData()?.navigations
    if (showSheet.value && !competitions.isNullOrEmpty()) {
        CustomBottomSheetSelector(
            competitions.toSelectorItems(), stringResource(R.string.ch_competition), null, true,
            stringResource(R.string.ch_selector_sheet_button), viewModel.getSelectedTab()?.id.orEmpty(), false,
            sheetState, { showSheet.value = it }
        ) { competitionId ->
            viewModel.selectedTab.value = competitions.find { it.id == competitionId }
            viewModel.viewModelScope.launch { CompetitionSkeletonCoroutine(viewModel).loadCompetitionSkeleton() }
            scope.launch { sheetState.hide() }.invokeOnCompletion { showSheet.value = false }
        }
    }
}
