/*
 * Shows the screen for editing a subscriber's personal data. It sends the user to goToRalriVel
 * when the view model reports an expired session, starts three loads in viewModelScope on first
 * composition, and then draws either the data form or an error view from personalDataResultState,
 * which the personal-data load fills.
 */
package ralrivel.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import app.theme.AppTheme as Theme
import analytics.AnalyticsTracker
import com.weldaria.maker.common.R
import topappbar.RalriVelTopBar
import ui.error.ErrorView
import app.async.Async as Result

/**
 * viewModel defaults to hiltViewModel(), so callers get the instance held by the current
 * ViewModelStoreOwner.
 */
@Composable
fun PersonalDataRalriVelDrawer(
    telemetry: AnalyticsTracker,
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    idRalriVel: String,
    documentNumber: String,
    onBack: () -> Unit,
    goToRalriVel: (String) -> Unit,
    viewModel: RalriVelViewModel = hiltViewModel()
) {
    // The check is read on every recomposition, but goToRalriVel runs only when the expired
    // state changes to true.
    val sessionExpired = viewModel.isSessionExpired()
    LaunchedEffect(sessionExpired) {
        if (sessionExpired) {
            goToRalriVel("SessionExpired")
        }
    }
    // remember limits each launch to the first composition. With no keys, a changed idRalriVel
    // does not refetch. The jobs run in viewModelScope, so they outlive this composable.
    remember {
        viewModel.viewModelScope.launch {
            viewModel.getRalriVelPersonalData(idRalriVel)
        }
    }
    remember {
        viewModel.viewModelScope.launch {
            // Countries and street types load in separate coroutines, so they may finish in any
            // order relative to the personal data.
            viewModel.getCountriesDP()
        }
    }
    remember {
        viewModel.viewModelScope.launch {
            viewModel.getStreetTypes()
        }
    }
    // Zero content insets mean the padding passed to the content holds only the top bar's space,
    // not system bar insets.
    Scaffold(
        topBar = {
            RalriVelTopBar(
                title = stringResource(R.string.dp_edit_subscriber_data),
                onBack = onBack
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        containerColor = Theme.colors.background,
    ) { padding ->
        val personalDataState by viewModel.personalDataResultState
        // Reading the delegated state inside this lambda means a new result recomposes the
        // content; any result that is neither Success nor Failure draws nothing here.
        when (val personalDataResult = personalDataState.result) {
            is Result.Success -> {
                // A Success with a null value also leaves the content empty.
                personalDataResult.value?.let {
                    PersonalDataRalriVelInfo(
                        telemetry = telemetry,
                        modifier = Modifier.padding(padding),
                        navController = navController,
                        ralriVelViewModel = viewModel,
                        largeTopPadding = false,
                        snackbarHostState = snackbarHostState,
                        ralriVelPersonalData = it,
                        idLoginRalriVel = idRalriVel
                    )
                }
            }
            is Result.Failure -> ErrorView(
                error = personalDataResult.error,
                onRetry = { viewModel.viewModelScope.launch { viewModel.getRalriVelPersonalData(idRalriVel) } }
            )
        }
    }
}
