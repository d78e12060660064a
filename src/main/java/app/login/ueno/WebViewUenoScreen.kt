/*
 * Hosts an account web flow in a WebView under a top bar titled by the account action type, and
 * reacts to the view model's credential-clearing result. Success with a non-null value calls
 * reportLoginResult, either on a snackbar click or once from an effect; failure shows an error
 * snackbar. reportLoginResult sends one telemetry event, resets the login manager's flags, then
 * calls onComplete. Going back runs LocaleConfigurator before onClose.
 */
package app.login.ueno

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import analytics.AnalyticsTracker
import app.login.LoginManager
import app.theme.LocalDesignSystem
import app.ui.components.ProgressBarModule
import tracking.Destination
import com.weldaria.maker.common.R
import app.async.Async as Result
import ui.snackbar.FormSnackbars
import ui.snackbar.FeedbackType
import analytics.AnalyticsEventBuilder
import analytics.EventDescriptor
import topappbar.TopBar
import kotlin.jvm.internal.Ref

/**
 * WebView-based login screen.
 */
@Composable
fun WebViewUenoScreen(
    viewModel: WebViewUenoViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    loginManager: LoginManager,
    telemetry: AnalyticsTracker,
    onClose: () -> Unit,
    onComplete: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // Collected as Compose state, so a change in errorStateFlow recomposes the screen and can
    // switch the success path between snackbar and effect.
    val shouldLoadUrl by viewModel.errorStateFlow.collectAsState()
    // Remembered so it survives recomposition; starting true keeps the progress bar up before the
    // first page reports anything.
    val showLoading = remember { mutableStateOf(true) }

    // A plain mutable holder, not Compose state, so assigning the WebView never triggers
    // recomposition; remember keeps the same holder across recompositions.
    val webViewRef = remember { Ref.ObjectRef<WebView?>() }

    // Handle credential clearing result
    when (val result = viewModel.clearCredentialsState.value.clearCredentials) {
        // Read as Success<*>: a Unit-typed value would be read as Unit, never null.
        is Result.Success -> (result as Result.Success<*>).value?.let {
            // On success with a non-null value, reporting waits for a snackbar click when
            // shouldLoadUrl is true, and otherwise runs once for this result.
            if (shouldLoadUrl) {
                FormSnackbars.show(
                    snackbarHostState,
                    text = stringResource(R.string.logout_by_retry_info),
                    feedbackType = FeedbackType.ERROR.value,
                    onClick = {
                        reportLoginResult(viewModel, telemetry, loginManager, onComplete)
                    }
                )
            } else {
                // Keyed on result, so recomposing with the same result object doesn't report
                // again, while a new result object reports once more.
                LaunchedEffect(result) {
                    reportLoginResult(viewModel, telemetry, loginManager, onComplete)
                }
            }
        }
        is Result.Failure -> {
            // Failure shows the first-attempt error text and never reports or calls onComplete;
            // results that are neither Success nor Failure show nothing here.
            FormSnackbars.show(
                snackbarHostState,
                text = stringResource(R.string.login_error_empty_text_first_attempt),
                onClick = {
                    viewModel.errorFlow.value = false
                }
            )
        }
    }

    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        topBar = {
            val title = when (viewModel.accountActionType) {
                // accountActionType is compared with each action's string key; any other value
                // falls back to the logout title.
                AccountAction.LOGOUT.getKey() -> R.string.logout
                AccountAction.DELETEACCOUNT.getKey() -> R.string.delete_account
                AccountAction.CHANGEPASSWORD.getKey() -> R.string.change_password
                else -> R.string.logout
            }
            TopBar(
                title = stringResource(title),
                onBack = LocaleConfigurator(
                    viewModel = viewModel,
                    context = context,
                    onDone = onClose
                )
            )
        },
        backgroundColor = LocalDesignSystem.current.background
    ) { innerPadding ->
        Box(Modifier.fillMaxSize()) {
            // Creates the WebView only on the first composition that finds the holder empty, so
            // later recompositions reuse that instance.
            if (webViewRef.element == null) webViewRef.element = WebView(context)
            AndroidView(
                factory = WebViewInitializer(webViewRef, viewModel, showLoading, onClose),
                modifier = Modifier.padding(innerPadding),
                update = WebViewCapture(webViewRef)
            )

            if (showLoading.value || viewModel.authState.value.loading) {
                ProgressBarModule(
                    color1 = LocalDesignSystem.current.background
                )
            }
        }
    }
}

// region supporting functions

internal fun reportLoginResult(
    viewModel: WebViewUenoViewModel,
    telemetry: AnalyticsTracker,
    loginManager: LoginManager,
    onComplete: (() -> Unit)?
) {
    viewModel.uiState.value.let { state ->
        val isSignUp = state.isNewAccount == true
        // Only isNewAccount exactly true gives sign-up-ko; false or null gives login-ko.
        val action = if (isSignUp) "sign-up-ko" else "login-ko"
        // Maps the provider to the event name: null stays null, Native becomes mail, empty stays
        // empty, and any other string becomes social.
        val method = when (state.provider) {
            null -> null
            "Native" -> "mail"
            "" -> ""
            else -> "social"
        }
        telemetry.track(
            hierarchy = AnalyticsEventBuilder(Destination.LOGIN).buildHierarchy("", ""),
            content = EventDescriptor(
                category = Destination.LOGIN,
                action = action,
                name = method
            ).toEventData()
        )
    }

    // Clears the manager's error and signing-in state before onComplete, so the callback runs with
    // these flags already reset.
    loginManager.errorState.value = null
    loginManager.isSigningIn.value = false
    loginManager.hasPendingLogin = false // Clear pending login flag
    onComplete?.invoke()
}

// endregion
