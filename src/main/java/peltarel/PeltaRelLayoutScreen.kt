/*
 * Builds the competition screen by keeping the selected competition id in saveable state and
 * reloading the view model whenever that id changes, then showing either a full-screen progress
 * bar or the themed content. Once a competition is loaded, a zero-size moments grid is composed,
 * and its delegate writes widget visibility into state that is also handed to the content. The
 * theme comes from the session config when the view model is ready, otherwise from the last
 * layout. The content gets small callable objects that reload, hide the header, set module
 * visibility and open a team.
 */
package peltarel

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel
import com.ixsafen.blazesdk.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.blazesdk.features.moments.widgets.compose.grid.BlazeComposeMomentsWidgetGridView
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import com.weldaria.maker.common.R
import app.blaze.maker.BlazeMakerDelegate
import app.blaze.maker.toWidgetLabels
import app.mapper.toSelectorItems
import app.mappers3.ModelMappers.randomAlphanumeric
import app.login.LoginManager
import app.state.Placeholder
import app.theme.LocalDesignSystem
import app.theme.MakerTheme
import app.theme.ThemeMode
import app.brand.BrandIconSet
import app.ui.colors.ThemeColors
import app.ui.colors.containerColor
import app.ui.components.CustomBottomSheetSelector as BottomSheetSelector
import app.ui.components.ProgressBarFullScreen
import analytics.AnalyticsTracker
import topappbar.RalriVelTopBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PeltaRelLayoutScreen(
    telemetry: AnalyticsTracker,
    navController: NavController,
    isTablet: Boolean = false,
    viewModel: PeltaRelViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    loginManager: LoginManager,
    onLoginClick: () -> Unit,
    startService: () -> Unit,
) {
    val moduleStates = remember { mutableStateMapOf<String, Placeholder>() }
    // The sheet skips its half-expanded state, so it is either hidden or fully open, and the same
    // state object is shared with PeltaRelContent.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Saveable, so an open selector stays open when the screen is recreated.
    val showSheet = rememberSaveable { mutableStateOf(false) }

    // Id de competición guardado en rememberSaveable; el LaunchedEffect recarga cuando cambia
    val competitionIdState = rememberSaveable { mutableStateOf<String?>(null) }

    // Keyed on the id, so this runs on first composition with a null id and again each time a new
    // id is chosen. It clears the view model before both loads are requested.
    LaunchedEffect(competitionIdState.value) {
        viewModel.reset()
        viewModel.loadCompetition(competitionIdState.value)
        viewModel.loadCompetitions()
    }

    // Starts true and is written both by the widget delegate below and by the BooleanStateSetter
    // passed to the content.
    val visibleState = remember { mutableStateOf(true) }
    val scrollState = rememberScrollState()

    // MOMENTS WIDGET
    viewModel.competition.value?.let {
        // A new random suffix is made on every recomposition, but only the first one for a given
        // set of labels reaches the handler, because the handler is remembered on the labels.
        val title = "moments-widget-grid-compose - ${randomAlphanumeric(16)}"
        val widgetLayout = BlazeWidgetLayout.Presets.MomentsWidget.Grid.twoColumnsVerticalRectangles
        val labels = it.labels.toWidgetLabels().toTypedArray()
        val dataSourceType = BlazeDataSourceType.Labels(BlazeWidgetLabel.mustInclude(*labels))
        val onVisibilityChanged = remember { { visible: Boolean -> visibleState.value = visible } }
        val delegate = BlazeMakerDelegate(onVisibilityChanged)
        // Remembered per labels, so a recomposition keeps the handler and its loaded moments.
        val handler = remember(it.labels) { BlazeComposeWidgetMomentsStateHandler(
            instanceId = title,
            layout = widgetLayout,
            dataSourceType = dataSourceType,
            delegate = delegate
        ) }
        // At zero size the grid takes no room on screen while its handler still stays in
        // composition.
        BlazeComposeMomentsWidgetGridView(
            modifier = Modifier.size(0.dp),
            stateHandler = handler
        )
    }

    // The spinner shows only when busy and not loading. RetryAction sets isLoading to true, so
    // during a retry the content stays on screen instead of the spinner.
    if (viewModel.isBusy.value && !viewModel.isLoading.value) {
        ProgressBarFullScreen()
    } else {
        val is_ready = viewModel.getIsReady()
        val layout = viewModel.lastLayout
        val session = viewModel.session
        // Before the view model is ready, the last layout's theme is used, or LIGHT if there is no
        // layout.
        val theme = if (is_ready) session.config.theme else (layout?.theme ?: ThemeMode.LIGHT)

        // The brand colours follow the same rule, but they are null when the view model is not
        // ready and no layout exists.
        val brandPrimary =
            if (viewModel.getIsReady()) session.config.brandPrimary else layout?.brandPrimary
        val brandSecondary =
            if (viewModel.getIsReady()) session.config.brandSecondary else layout?.brandSecondary
        val brandTertiary =
            if (viewModel.getIsReady()) session.config.brandTertiary else layout?.brandTertiary
        val brandNeutral =
            if (viewModel.getIsReady()) session.config.brandNeutral else layout?.brandNeutral

        // Corners, shadows and colours always come from the session, ready or not, and missing
        // colours become a ThemeColors with four nulls.
        val brandCorners = session.config.brandCorners
        val brandShadows = session.config.brandShadows
        val colors = session.config.color
            ?: ThemeColors(null, null, null, null)

        MakerTheme(
            theme,
            brandPrimary,
            brandSecondary,
            brandTertiary,
            brandNeutral,
            brandCorners,
            brandShadows,
            BrandIconSet.DEFAULT_LINE,
            colors
        ) {
            // Selector de competición
            if (showSheet.value && !viewModel.competitionsState.value?.competitions.isNullOrEmpty()) {
                // The selector is shown only while the flag is set and the list is non-empty. The
                // current competition id, or an empty string when none is loaded, marks the
                // selected item.
                BottomSheetSelector(
                    viewModel.competitionsState.value?.competitions?.toSelectorItems() ?: emptyList(),
                    stringResource(R.string.ch_competition),
                    null,
                    true,
                    stringResource(R.string.ch_selector_sheet_button),
                    viewModel.competition.value?.id ?: "",
                    false,
                    sheetState,
                    remember(showSheet) { { visible: Boolean -> showSheet.value = visible } },
                    remember(showSheet, competitionIdState) {
                        { competitionId: String ->
                            showSheet.value = false
                            // Changing the id restarts the LaunchedEffect above, which resets and
                            // reloads.
                            competitionIdState.value = competitionId
                        }
                    }
                )
            }

            // With all-zero insets, the Scaffold adds no system-bar padding to paddingValues.
            val insets = WindowInsets(0, 0, 0, 0)

            // Each recomposition builds new callback objects that hold viewModel and
            // competitionIdState. They read the id when invoked, not when built.
            Scaffold(
                topBar = {
                    if (viewModel.showHeader.value) {
                        // The bar shows only while showHeader is true, and DismissSheetAction sets
                        // that flag to false.
                        RalriVelTopBar(
                            title = viewModel.searchQuery.value,
                            onBack = onBack
                        )
                    }
                },
                containerColor = LocalDesignSystem.current.containerColor(),
                contentWindowInsets = insets
            ) { paddingValues ->
                PeltaRelContent(
                    viewModel = viewModel,
                    competitionIdState = competitionIdState,
                    moduleStates = moduleStates,
                    analytics = telemetry,
                    navController = navController,
                    isTablet = isTablet,
                    sheetState = sheetState,
                    showSheet = showSheet,
                    loginManager = loginManager,
                    snackbarHostState = snackbarHostState,
                    onRetry = RetryAction(viewModel, competitionIdState),
                    onLoginClick = onLoginClick,
                    startService = startService,
                    scrollState = scrollState,
                    setModuleVisibility = BooleanStateSetter(visibleState),
                    onDismissSheet = DismissSheetAction(viewModel, competitionIdState),
                    onTeamClick = TeamNavigationHandler(navController)
                )
            }
        }
    }
}
