/*
 * Chooses what the edit-profile drawer shows from the view model's state. A failed account
 * deletion shows a snackbar, and a successful one that carries a value logs out. A countries
 * failure shows an error view with retry, while loaded countries show the scrollable profile form.
 * A progress overlay follows whenever countries, save or update work is loading.
 */
package editprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ui.components.ProgressBar
import app.async.Async
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme
import kotlinx.coroutines.launch
import profile.AccountProfileViewModel
import ui.error.ErrorView
import ui.snackbar.FormSnackbars

@Composable
fun EditProfileDrawer(
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    viewModel: AccountProfileViewModel,
    onLogout: () -> Unit,
    modifier: Modifier
) {
	when (val onDeleted = viewModel.deleteAccountState.value.result) {
		is Async.Failure -> {
			FormSnackbars.showSnackbar(
				snackbarHostState = snackbarHostState,
				message = stringResource(R.string.error_unknown_text),
				onDismiss = {}
			)
		}

		is Async.Success -> {
			// A success carrying null does nothing; only a non-null value logs out, and
			// LaunchedEffect(Unit) runs onLogout once for as long as this branch stays composed.
			if (onDeleted.value != null) {
				LaunchedEffect(Unit) {
					onLogout()
				}
			}
		}
	}

    when (val countrySelectError = viewModel.countriesState.value.result) {
        is Async.Failure -> {
            ErrorView(
                error = countrySelectError.error,
                snackbarHostState = snackbarHostState,
                onRetry = {
                    viewModel.viewModelScope.launch {
                        // Launched in viewModelScope, so the reload is tied to the view model's
                        // lifetime rather than to this composable's.
                        viewModel.loadCountries()
                    }
                }
            )
        }

        is Async.Success -> {
            val countries = countrySelectError.value
            // A success without a country list draws no form, leaving only the loading check
            // below.
            if (countries != null) {
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top
                ) {
                    Spacer(Modifier.padding(top = 16.dp))
                    // The image is editable only for a logged-in user, and userProfile!! throws if
                    // the profile is still null.
                    EditProfileInfo(
                        viewModel.userProfile!!,
                        onBack,
                        countries,
                        viewModel,
                        snackbarHostState = snackbarHostState,
                        editImage = viewModel.userSession.user.isLoggedIn
                    )
                }
            }
        }
    }

	// Any one of the three loading flags is enough to show the overlay.
	if (viewModel.countriesState.value.isLoading || viewModel.saveState.value.isLoading
		|| viewModel.updateState.value.isLoading
	) {
		ProgressBar(Modifier.background(Theme.colors.progress.overlay))
	}
}
