/*
 * Renders the digital pass screen from two view model states. The first, `ticketsState`, decides
 * side effects: a non-null success value navigates back, and a failure shows a snackbar. The
 * second, `detailState`, read inside the `Scaffold` content, decides what fills the body: an
 * `ErrorView` or `RalriVelDrawer`. Navigation callbacks and the tracker are passed through
 * unchanged to the drawer.
 */
package ralrivel.ui

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.repository.AppError
import app.theme.LocalDesignSystem
import com.weldaria.maker.common.R
import app.async.Async as Result
import topappbar.RalriVelTopBar
import ui.error.ErrorView
import ui.snackbar.FormSnackbars

@Composable
internal fun RalriVelScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    viewModel: RalriVelViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onClickEditPersonalData: (email: String, inboundId: String) -> Unit,
    onClickRalriVelTickets: (email: String) -> Unit,
    telemetry: AnalyticsTracker,
) {
    // Read here in composable scope, because it is needed later for the retry action of a
    // ParseError.
    val context = LocalContext.current
    // Reads the ticket result; inside the Scaffold content this name is shadowed by `detailState`.
    val uiState = viewModel.ticketsState.value

    // Only Success and Failure lead to any action; the `value` read under Success may be null, and
    // then nothing happens.
    when (uiState.result) {
        is Result.Success -> {
            val value = uiState.result.value
            if (value != null) {
                // Keyed on Unit, so `onBack` runs once while this branch stays in composition, not
                // on every recomposition.
                LaunchedEffect(Unit) {
                    onBack()
                }
            }
        }

        is Result.Failure -> {
            // The same fixed text is shown for every failure, whatever the error; dismissing it
            // does nothing.
            FormSnackbars(
                hostState = snackbarHostState,
                text = stringResource(id = R.string.login_error_empty_text_first_attempt),
                onDismiss = NoOpAction,
            )
        }
    }

    // Zero content insets mean `paddingValues` covers only the top bar, not the system bars.
    Scaffold(
        topBar = {
            RalriVelTopBar(
                title = stringResource(R.string.digital_pass),
                onBack = onBack,
            )
        },
        containerColor = LocalDesignSystem.current.backgroundColor(),
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->

        val uiState = viewModel.detailState.value
        // A ParseError gets a retry bound to the view model and context and reports through the
        // snackbar host; any other error gets `UpdateStateAction` instead.
        if (uiState.showError) {
            val appError = uiState.error
            when (appError) {
                is AppError.ParseError -> {
                    ErrorView(
                        snackbarHostState = snackbarHostState,
                        error = appError,
                        onRetry = ViewModelLaunchAction(viewModel, context),
                    )
                }

                else -> {
                    ErrorView(
                        error = appError,
                        onAction = UpdateStateAction(viewModel),
                    )
                }
            }
        } else {
            // The Scaffold padding keeps the drawer below the top bar.
            RalriVelDrawer(
                navController = navController,
                snackbarHostState = snackbarHostState,
                modifier = Modifier.padding(paddingValues),
                viewModel = viewModel,
                onBack = onBack,
                onClickEditPersonalData = onClickEditPersonalData,
                onClickRalriVelTickets = onClickRalriVelTickets,
                telemetry = telemetry,
            )
        }
    }
}
