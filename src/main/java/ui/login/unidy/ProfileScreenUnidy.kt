/*
 * Hosts a WebView-driven profile screen whose title shows editing the profile when the view
 * model's mode is "edit" and account deletion otherwise. A back press steps back through the
 * WebView history, or logs out and closes when there is none. When the view model's result
 * succeeds with a value, a login or sign-up event is tracked, the user is logged out and onDone
 * runs; a failure shows an error snackbar. While errorFlow is true, ShowErrorSnackBar reloads the
 * login URL and shows an error message. The loading and progress flags live here and are handed to
 * WebViewFactory.
 */
package ui.login.unidy

import tracking.Destination
import app.async.Async
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.theme.LocalDesignSystem
import app.ui.components.ProgressBar
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import topappbar.TopAppBarContent
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars

@Composable
fun ProfileScreenUnidy(viewModel: LoginViewModel = hiltViewModel(),
                       snackbarHostState: SnackbarHostState,
                       telemetry: AnalyticsTracker,
                       onClose: () -> Unit,
                       onDone: (() -> Unit)? = null) {

    val context = LocalContext.current
    // Starts false and goes only to WebViewFactory; this function never reads it.
    val loadingUrl = remember { mutableStateOf(false) }
    // Starts true, so the progress bar covers the page until WebViewFactory clears it.
    val circularProgressBar = remember { mutableStateOf(true) }
    // Stays true until ShowErrorSnackBar first composes.
    val isFirstErrorMessage = remember { mutableStateOf(true) }
    val isSnackbarVisibleNew by viewModel.errorFlow.collectAsState()
    var webView: WebView? = null

    // Intercept the back press
    BackHandler(enabled = true) {
        // A null webView fails this check, so the back press logs out and closes.
        if (webView?.canGoBack() == true) {
            webView?.goBack() // Navigate back in the WebView history
        } else {
            // Logout runs before onClose, the same order as the top bar's close action.
            viewModel.logout(context)
            onClose.invoke() // If no history, log out and close the screen
        }
    }

    Scaffold(
        topBar = {
            TopAppBarContent(
                stringResource(if (viewModel.mode == "edit") R.string.edit_profile else R.string.delete_account),
                onActionClick = {
                    viewModel.logout(context)
                    onClose()
                }
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState, snackbar = ProfileComposables.snackbarLambda) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0), // remove overall insets
        containerColor = LocalDesignSystem.current.background
    ) { innerPadding ->

        Box(
            modifier = Modifier.padding(innerPadding)
        )

        // ✅ Show Snackbar when error occurs
        if (isSnackbarVisibleNew) {
            ShowErrorSnackBar(isFirstErrorMessage, snackbarHostState, viewModel, webView)
        }

        // Any result that is neither Success nor Failure adds nothing here.
        when (val result = viewModel.uiState.value.result) {
            is Async.Success -> {
                if (result.value != null){
                    // Keyed on Unit, this runs once while the Success branch stays composed, and
                    // again only if the branch leaves and re-enters composition.
                    LaunchedEffect(Unit) {

                        // Fire once after a successful account resolution
                        val detail = viewModel.accountDetails.value
                        // Traced example: isSignUp true with provider "Native" gives event name
                        // "sign-up-ko" and method "mail".
                        val action  = if (detail.isSignUp == true) "sign-up-" else "login-"
                        // Fixed, so the event name is always "login-ko" or "sign-up-ko".
                        val status  = "ko"
                        var logMethod: String? = ""
                        // A null provider gives a null method, an empty one stays empty, and any
                        // value other than "Native" counts as "social".
                        when (detail.provider) {
                            null             -> logMethod = null
                            "Native"         -> logMethod = "mail"
                            ""               -> logMethod = ""
                            else             -> logMethod = "social"
                        }

                        val eb = AnalyticsEventBuilder(Destination.LOGIN).withHierarchy("", "")
                        telemetry.track(eb,
                            EventDescriptor(Destination.LOGIN, "%s%s".format(action, status), logMethod).toEventData()
                        )

                        // Logs out only after the event is sent, then hands control to the
                        // optional onDone.
                        viewModel.logout(context)
                        onDone?.invoke()
                    }
                }
            }
            is Async.Failure -> {
                FormSnackbars.show(
                    snackbarHostState = snackbarHostState,
                    text = stringResource(R.string.login_error_empty_text_first_attempt),
                    onActionPerformed = {}
                )
            }
        }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart){
            // Created once per composition lifetime of this screen, so recompositions reuse the
            // same page state.
            val view = remember { WebView(context) }
            webView = view
            // Frees the WebView when the screen leaves composition.
            DisposableEffect(view) { onDispose { view.destroy() } }
            AndroidView(
                factory = WebViewFactory(webView,
                    viewModel,
                    loadingUrl,
                    circularProgressBar,
                    onDone
                ),
                modifier = Modifier.padding(innerPadding),
                update = WebViewRefSetter(webView)
            )

            // Drawn after the AndroidView inside the Box, so it sits on top of the page.
            if (circularProgressBar.value) {
                ProgressBar.ProgressBarModule(LocalDesignSystem.current.primary)
            }
        }
    }
}

/**
 * Composed only while errorFlow is true; it is given the WebView reference as it stood when it was
 * called.
 */
@Composable
fun ShowErrorSnackBar(isFirstErrorMessage: MutableState<Boolean>,
                      snackbarHostState: SnackbarHostState,
                      viewModel: LoginViewModel,
                      webView: WebView?) {

    // This runs once each time errorFlow turns true: it reloads the login page and launches
    // EditLoginJob.
    LaunchedEffect(Unit) {
        // Skipped when the passed reference is null.
        webView?.loadUrl(viewModel.loginUrl())
        // Runs in the view model's scope, so it keeps going after this composable leaves.
        viewModel.viewModelScope.launch(block = EditLoginJob(viewModel))
    }


    // Text depends on whether this is the first composition of an error snackbar.
    FormSnackbars.show(
        snackbarHostState = snackbarHostState,
        text = if (isFirstErrorMessage.value) stringResource(R.string.login_error_empty_text_first_attempt)
        else stringResource(R.string.login_error_empty_text_general_message),
        type = FeedbackType.ERROR.snackbarType(),
        onActionPerformed = ClearFlagAction(viewModel)
    )
    // Set after the show, so any later composition of this function picks the general message.
    isFirstErrorMessage.value = false
}
