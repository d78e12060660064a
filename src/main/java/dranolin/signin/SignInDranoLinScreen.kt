/*
 * Builds the sign-in screen as a Scaffold with a back-enabled top bar titled by the login string.
 * Its body shows a full-screen progress bar while the view model's uiState reports loading, and
 * otherwise shows the sign-in drawer with the navigation callbacks passed through. A login error
 * snackbar is composed on top whenever the view model's loginError flow is true.
 */
package dranolin.signin

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.AnalyticsTracker
import app.content.AuthDestination
import app.theme.MakerTheme
import app.ui.components.ProgressBarFullScreen
import topappbar.RalriVelTopBar
import loginerror.LoginErrorMessage
import com.weldaria.maker.common.R

@Composable
fun SignInScreen(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    viewModel: SignInViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onClickLogIn: () -> Unit,
    onTextLinkWebView: (AuthDestination) -> Unit
) {

    // collectAsState subscribes to loginError, so each new value recomposes the screen, and the
    // delegate yields the plain boolean.
    val isLoginError by viewModel.loginError.collectAsState()
    // Zero content window insets keep the Scaffold from adding system bar space to paddingValues,
    // so only the top bar's height reaches the drawer.
    Scaffold(
        topBar = {
            RalriVelTopBar(
                title = stringResource(R.string.login),
                onBack = onBack
            )
        },
        containerColor = MakerTheme.colors.containerColor,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        if (viewModel.uiState.value.isLoading) {
            ProgressBarFullScreen()
        } else {
            // Applying paddingValues keeps the drawer below the top bar instead of under it.
            SignInDranoLinDrawer(
                telemetry = telemetry,
                snackbarHostState = snackbarHostState,
                viewModel = viewModel,
                onBack = onBack,
                onClickLogIn = onClickLogIn,
                onTextLinkWebView = onTextLinkWebView,
                modifier = Modifier.padding(paddingValues)
            )
        }

        // This check sits outside the loading branch, so the error message can appear while the
        // progress bar is shown.
        if (isLoginError) {
            // The view model is handed over along with the first-attempt empty text.
            LoginErrorMessage.Show(
                snackbarHostState,
                viewModel,
                empty_text = stringResource(R.string.login_error_empty_text_first_attempt)
            )
        }
    }
}
