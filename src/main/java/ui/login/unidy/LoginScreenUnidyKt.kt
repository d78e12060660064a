/*
 * Builds the login screen as a Scaffold that hosts a WebView and reacts to the view model's
 * account-details, login-result and settings-result states. Failures in those states send failure
 * telemetry and can show an ErrorView or snackbar. Successes send success telemetry and then hand
 * off to postLogin or postSettings with the caller's callbacks. One remembered Ref holds the
 * WebView. The back handler, the view factory and the update step all use that same instance, so
 * back presses step through the page history before the screen closes. A separate error flow
 * triggers ShowErrorSnackBar, which picks between a first-attempt message and a general message.
 */
package ui.login.unidy

import android.os.Build
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.repository.AppError
import app.theme.LocalDesignSystem
import app.ui.components.ProgressBar
import analytics.AnalyticsTracker
import com.weldaria.maker.common.R
import app.async.Async
import kotlin.jvm.internal.Ref
import ui.error.ErrorView
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbar
import topappbar.TopAppBar

@Composable
fun LoginScreenUnidy(
    viewModel: LoginScreenViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    edgeToEdge: Boolean = false,
    openExternally: Boolean,
    telemetry: AnalyticsTracker,
    onClose: () -> Unit,
    onLoginWithInHouseMethods: (() -> Unit)? = null,
    onLoginWithUnidyMethod: (() -> Unit)? = null
) {
    // Starts true, so the progress bar shows from the first frame; it is handed to the web view
    // factory.
    val isLoading = remember { mutableStateOf(true) }
    val showLoginError = remember { mutableStateOf(false) }
    // Stays true until the first error snackbar has been composed; it chooses which message that
    // snackbar shows.
    val isFirstAttempt = remember { mutableStateOf(true) }
    val context = LocalContext.current
    // Shared by the back handler and the web view callbacks; filled in the content below
    val webViewRef = remember { Ref.ObjectRef<WebView?>() }
    val hasError = remember { mutableStateOf(false) }
    // Collected as state, so each change in errorFlow recomposes the screen and can show or drop
    // the error snackbar.
    val errorFlag by viewModel.errorFlow.collectAsState()


    // Goes back in the page history while one exists; only then does it close, calling closeLogin
    // before onClose, the same order as the top bar action.
    BackHandler(enabled = true) {
        if (webViewRef.element?.canGoBack() == true) {
            webViewRef.element?.goBack()
        } else {
            viewModel.closeLogin(context)
            onClose()
        }
    }


    // Adds status and navigation bar padding only when edgeToEdge is set on API 35 or later; in
    // every other case the padding is 0.dp.
    val appModifier = Modifier
        .then(
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM &&
                edgeToEdge
            ) {
                Modifier.padding(
                    start = 0.dp,
                    top = WindowInsets.statusBars
                        .asPaddingValues()
                        .calculateTopPadding(),
                    end = 0.dp,
                    bottom = WindowInsets.navigationBars
                        .asPaddingValues()
                        .calculateBottomPadding()
                )
            } else Modifier.padding(0.dp)
        )

    // The content insets are zeroed so the Scaffold does not add system bar insets again on top of
    // appModifier.
    Scaffold(
        modifier = appModifier,
        topBar = {
            TopAppBar(
                title = stringResource(R.string.login),
                navigationAction = CloseAndNavigateAction(
                    viewModel = viewModel, context = context, onClose = onClose
                )
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState, snackbar = { snackbarData -> Snackbar(snackbarData) })
        },
        containerColor = LocalDesignSystem.current.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->

        Box(modifier = Modifier.padding(innerPadding))

        // ShowErrorSnackBar calls clearErrors while it composes.
        if (errorFlag) {
            ShowErrorSnackBar(
                isFirstAttempt = isFirstAttempt,
                snackBarHostState = snackbarHostState,
                viewModel = viewModel,
                onRetry = remember(onClose) { InvokeCallbackAction(onClose) }
            )
        }

        // Only Failure does any work here; Success and any other state of accountDetails render
        // nothing.
        when (val s = viewModel.uiState.value.accountDetails) {
            is Async.Success -> {
            }

            is Async.Failure -> {
                // The Unit key runs this once while the Failure branch stays composed; leaving
                // that branch and entering it again sends the event again.
                LaunchedEffect(Unit) {
                    viewModel.sendFailedNavigationEvent(
                        telemetry = telemetry)
                }
                // Only a ParseError gets an ErrorView, and retrying it resets the account details;
                // other errors only produce the telemetry above.
                if (s.error is AppError.ParseError) {
                    showLoginError.value = true
                    ErrorView(
                        error = s.error,
                        snackbarHostState = snackbarHostState,
                        onRetry = { viewModel.resetAccountDetails() }
                    )
                }
            }
        }

        when (val s = viewModel.loginState.value.result) {
            is Async.Success -> {
                // A success with null data is ignored, so no telemetry is sent and postLogin is
                // not called.
                if (s.data != null) {
                    // Success telemetry is sent before postLogin, which receives the Unidy
                    // callback and the showLoginError state.
                    LaunchedEffect(Unit) {
                        viewModel.sendSuccessNavigationEvent(
                            telemetry = telemetry)
                        viewModel.postLogin(onLoginWithUnidyMethod, showLoginError)
                    }
                }
            }

            is Async.Failure -> {
                // Always uses the first-attempt message, whatever isFirstAttempt holds, and the
                // snackbar has an empty action.
                FormSnackbar(
                    message = stringResource(R.string.login_error_empty_text_first_attempt),
                    snackBarHostState = snackbarHostState,
                    action = {}
                )
            }
        }

        // Mirrors the account-details handling, except that a success with non-null data calls
        // postSettings with the in-house callback.
        when (val s = viewModel.settingsState.value.result) {
            is Async.Success -> {
                if (s.data != null) {
                    LaunchedEffect(Unit) {
                        viewModel.sendSuccessNavigationEvent(
                            telemetry = telemetry)
                        viewModel.postSettings(onLoginWithInHouseMethods)
                    }
                }
            }

            is Async.Failure -> {
                LaunchedEffect(Unit) {
                    viewModel.sendFailedNavigationEvent(
                        telemetry = telemetry)
                }
                if (s.error is AppError.ParseError) {
                    showLoginError.value = true
                    ErrorView(
                        error = s.error,
                        snackbarHostState = snackbarHostState,
                        onRetry = { viewModel.resetSettings() }
                    )
                }
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {

            // Creates the WebView at most once, before AndroidView runs its factory, so the
            // factory and the back handler share this one instance.
            if (webViewRef.element == null) webViewRef.element = WebView(context)
            // The factory runs when the view is first created; LoginWebViewUpdate runs on later
            // recompositions with the same Ref.
            AndroidView(
                modifier = Modifier.padding(innerPadding),
                factory = LoginWebViewFactory(
                    webViewRef = webViewRef,
                    openExternally = openExternally,
                    viewModel = viewModel,
                    hasError = hasError,
                    isLoading = isLoading,
                    onClose = onClose
                ),
                update = LoginWebViewUpdate(webViewRef)
            )

            // Shown while either the local flag or the view model's uiState reports loading; it is
            // declared after AndroidView in the Box, so it draws over the page.
            if (isLoading.value || viewModel.uiState.value.isLoading) {
                ProgressBar(
                    color = LocalDesignSystem.current.primary
                )
            }
        }
    }
}

/**
 * Shows an error snackbar whose text depends on whether this is the first error. For example, the
 * first call shows the first-attempt text, and every later call shows the general message.
 */
@Composable
fun ShowErrorSnackBar(
    isFirstAttempt: MutableState<Boolean>,
    snackBarHostState: SnackbarHostState,
    viewModel: LoginScreenViewModel,
    onRetry: () -> Unit
) {
    val message = if (isFirstAttempt.value) {
        stringResource(R.string.login_error_empty_text_first_attempt)
    } else {
        stringResource(R.string.login_error_empty_text_general_message)
    }
    // Runs during composition, before the snackbar is requested.
    viewModel.clearErrors()
    FormSnackbar(
        message = message,
        snackBarHostState = snackBarHostState,
        feedbackStyle = FeedbackType.ERROR.style(),
        action = ShowErrorSnackBarAction(viewModel = viewModel, onRetry = onRetry)
    )
    // Set only after FormSnackbar, so the current call still shows the first-attempt text.
    isFirstAttempt.value = false
}
