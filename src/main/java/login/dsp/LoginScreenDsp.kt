/*
 * Shows a login page in a WebView inside a Scaffold and reacts to the login view model's states.
 * Each state read from the view model (progress, privacy policy, session and settings) picks a
 * branch: it starts a one-shot effect, shows an ErrorView or snackbar, or sets the message text
 * and the flag that shows it. The back key walks the WebView's history first, and clears the
 * session and closes only when there is none. ShowErrorSnackBar runs once the page reports ready,
 * reloading the chosen policy URL and showing an error snackbar whose text depends on whether this
 * is the first error.
 */
package login.dsp

import analytics.AnalyticsTracker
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.repository.AppError
import app.theme.MakerTheme
import app.ui.components.ProgressBar
import app.async.Async as Result
import com.weldaria.maker.common.R
import topappbar.TopAppBar
import ui.error.ErrorView
import ui.message.showMessage
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars
import kotlin.jvm.internal.Ref

@Composable
fun LoginScreenDsp(viewModel: LoginViewModel = hiltViewModel(), edgeToEdge: Boolean = false, snackbarHostState: SnackbarHostState, usePrivacyPolicyUrl: Boolean, telemetry: AnalyticsTracker, onClose: () -> Unit, onDone: (() -> Unit)? = null, onAccepted: (() -> Unit)? = null) {
    val context = LocalContext.current
    val isError = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(true) }
    val ackSwitch = remember { mutableStateOf(false) }
    // Holder for the WebView, shared by the back handler, the error reload and the view factory;
    // it is filled in inside the Box below, so until then its element is null and those calls do
    // nothing.
    val webView = Ref.ObjectRef<WebView>()
    // Wrapped in an ObjectRef further down so the factory shares this same state object with the
    // message overlay.
    var customMessage = remember { mutableStateOf("") }
    val gotoRoot = remember { mutableStateOf(false) }
    val isFirstTry = remember { mutableStateOf(true) }

    // Order matters here: the session is cleared before onClose, and only when the WebView has no
    // page to go back to.
    BackHandler(enabled = true) {
        if (webView.element?.canGoBack() == true) {
            webView.element?.goBack()
        } else {
            viewModel.clearSession(context)
            onClose()
        }
    }

    val loginReady by viewModel.webReady.collectAsState()
    // System bar padding is added only on API 35 or later with edgeToEdge set; for example, API 34
    // with edgeToEdge true gets zero padding, and contentWindowInsets is zero, so the Scaffold
    // adds no insets of its own either.
    Scaffold(if (Build.VERSION.SDK_INT >= 35 && edgeToEdge)
        Modifier.padding(
            top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        )
    else Modifier.padding(0.dp),
        topBar = {
            TopAppBar(
                stringResource(id = R.string.login),
                navigationIcon = ClearSessionAction(viewModel, context, onClose)
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = { Snackbar(it) }) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        containerColor = MakerTheme.colors.background,) {
        // Nothing reloads or shows the error snackbar until the view model reports the page ready.
        if (loginReady) {
            ShowErrorSnackBar(
                isFirstTry,
                snackbarHostState,
                viewModel,
                usePrivacyPolicyUrl,
                webView.element
            )
        }
        val progressState = viewModel.progressState.value.details
        when (progressState) {
            is Result.Success -> {}
            is Result.Failure -> {
                // Keyed on Unit, the effect starts once while this Failure branch stays composed
                // and starts again only if the branch leaves and comes back.
                LaunchedEffect(Unit) {
                    PrivacyPolicyLoadSuspend(
                        viewModel,
                        telemetry
                    )(this)
                }
                // Only a ParseError sets ackSwitch and shows the full ErrorView; any other failure
                // just runs the effect above.
                if (progressState.error is AppError.ParseError) {
                    ackSwitch.value = true
                    ErrorView(progressState.error, snackbarHostState, onRetry = ResetLoginAction(viewModel))
                }
            }
        }
        val privacyPolicyState = viewModel.privacyPolicyState.value.policy
        // Keyed on the policy state, so this runs again each time that state changes; a Success
        // with a null value leaves the message untouched, while a Failure shows the error's
        // message instead.
        LaunchedEffect(privacyPolicyState) {
            when (privacyPolicyState) {
                is Result.Success -> privacyPolicyState.value?.let {
                    customMessage.value = it.text
                    gotoRoot.value = true
                }
                is Result.Failure -> {
                    customMessage.value = privacyPolicyState.error.message
                    gotoRoot.value = true
                }
            }
        }
        val sessionState = viewModel.sessionState.value.reset
        // A Success carrying a value runs the accept action once, passing ackSwitch and
        // onAccepted; a Failure shows the first-attempt text as a snackbar.
        when (sessionState) {
            is Result.Success -> sessionState.value?.let {
                LaunchedEffect(Unit) {
                    PrivacyPolicyAcceptSuspend(viewModel, telemetry, ackSwitch, onAccepted)(this)
                }
            }
            is Result.Failure -> FormSnackbars.showSnackbar(
                snackbarHostState,
                stringResource(id = (R.string.login_error_empty_text_first_attempt)),
                action = {}
            )
        }
        val settingsState = viewModel.settingsState.value.settings
        // A Success with a value runs the completion action with onDone, and a Failure runs the
        // refresh action, showing ErrorView only for a ParseError.
        when (settingsState) {
            is Result.Success -> settingsState.value?.let {
                LaunchedEffect(Unit) {
                    LoginCompleteSuspend(viewModel, telemetry, onDone)(this)
                }
            }
            is Result.Failure -> {
                LaunchedEffect(Unit) {
                    PrivacyPolicyRefreshSuspend(
                        viewModel,
                        telemetry
                    )(this)
                }
                when (settingsState.error) {
                    is AppError.ParseError -> {
                        ackSwitch.value = true
                        ErrorView(settingsState.error, snackbarHostState, onRetry = RetryLoginAction(viewModel))
                    }
                    else -> {}
                }
            }
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            webView.element = WebView(context)
            // The factory gets the holders read in this Box (isLoading, gotoRoot and the message),
            // so any write made through them recomposes the loading bar and the message overlay.
            AndroidView(
                factory = WebViewFactory(
                    webView,
                    usePrivacyPolicyUrl,
                    viewModel,
                    isError,
                    isLoading,
                    Ref.ObjectRef<MutableState<String>>().apply { element = customMessage },
                    gotoRoot,
                    onClose
                ),
                modifier = Modifier.padding(it),
                update = WebViewRefUpdate(webView)
            )
            // isLoading starts true, so the bar shows from the first frame until both it and the
            // view model's inProgress are false.
            if (isLoading.value || viewModel.progressState.value.inProgress) {
                ProgressBar.ProgressBarModule(MakerTheme.colors.primary)
            }
            if (gotoRoot.value) {
                // The remembered dismiss lambda stays the same instance across recompositions; it
                // clears gotoRoot, which removes the message on the next pass.
                showMessage(customMessage.value, remember { { gotoRoot.value = false } })
            }
        }
    }
}

/**
 * Called from the screen only while webReady is true, with the WebView from the shared holder,
 * which may be null.
 */
@Composable
fun ShowErrorSnackBar(isFirstTry: MutableState<Boolean>, snackbarHostState: SnackbarHostState, viewModel: LoginViewModel, usePrivacyPolicyUrl: Boolean, webView: WebView?) {
    // The page is loaded again once per error; the error is reset when its snackbar is gone
    // (ResetErrorAction), which ends this call.
    LaunchedEffect(Unit) {
        // usePrivacyPolicyUrl picks the primary policy URL over the secondary one; if toUrl gives
        // null, an empty string is passed to loadUrl.
        if (usePrivacyPolicyUrl) {
            webView?.loadUrl(viewModel.toUrl(viewModel.primaryPolicyUrl()) ?: "")
        } else {
            webView?.loadUrl(viewModel.toUrl(viewModel.secondaryPolicyUrl()) ?: "")
        }
    }
    // isFirstTry is read here, before the dispose hook below turns it false, so the text is chosen
    // by the state at the time this composes.
    FormSnackbars.showSnackbar(
        snackbarHostState,
        stringResource(id = if (isFirstTry.value) R.string.login_error_empty_text_first_attempt else R.string.login_error_empty_text_general_message),
        style = FeedbackType.ERROR.style(),
        action = ResetErrorAction(viewModel)
    )
    // Only the first error shows the first-attempt text. Every later one shows the general
    // message.
    DisposableEffect(Unit) { onDispose { isFirstTry.value = false } }
}
