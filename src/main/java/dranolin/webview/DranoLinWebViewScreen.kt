/*
 * Shows an account web page in a scaffold with a top bar, a progress bar and an error snackbar.
 * One WebView is created and kept in a remembered reference: the AndroidView factory configures it
 * and loads the start URL, and WebViewBackAction later uses it to step back through page history.
 * ScreenWebViewClient drives the local loading flag and reacts to portal URLs through the view
 * model. The screen closes via onBack when the view model reports cleared credentials, when there
 * is no start URL, or when the client ends the session.
 */
package dranolin.webview

import android.view.ViewGroup
import android.webkit.WebView
import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.content.AuthDestination
import app.content.appPackageName
import app.ui.components.ProgressBar
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme
import app.async.Async as Result
import kotlin.jvm.internal.Ref
import topappbar.RalriVelTopBar
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars

@Composable
fun DranoLinWebViewScreen(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    viewModel: DranoLinWebViewViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Starts true so the progress bar shows before the first page; ScreenWebViewClient sets it
    // false when a page finishes and true again on each navigation it intercepts.
    val isLoading = remember { mutableStateOf(true) }
    val isError = remember { mutableStateOf(false) }
    // Keeps the single WebView across recompositions, shared by the factory, the update callback
    // and the back action so all of them act on the same instance.
    val webView = remember { Ref.ObjectRef<WebView?>() }
    val designSystemColors = Theme.colors

    // Only a Success with a non-null value closes the screen, through a LaunchedEffect keyed on
    // Unit so onBack runs once rather than on every recomposition; Failure and a null value leave
    // it open.
    when (val result = viewModel.clearCredentialsState.value.clearCredentials) {
        is Result.Failure -> {}
        is Result.Success -> {
            // Read as Success<*>: a Unit-typed value would be read as Unit, never null.
            when ((result as Result.Success<*>).value) {
                null -> { }
                else -> { LaunchedEffect(Unit) { onBack() } }
            }
        }
    }

    Scaffold(
        topBar = {
            RalriVelTopBar(
                title = when {
                    // The title comes from matching destinationUrl against each auth route in
                    // turn; RESEND_EMAIL reuses the register title, and an unmatched URL gives an
                    // empty title.
                    viewModel.destinationUrl == AuthDestination.FORGOT_PASSWORD.route() -> stringResource(R.string.remember_password)
                    viewModel.destinationUrl == AuthDestination.REGISTER.route() -> stringResource(R.string.register)
                    viewModel.destinationUrl == AuthDestination.SIGN_IN.route() -> stringResource(R.string.login)
                    viewModel.destinationUrl == AuthDestination.PROFILE.route() -> stringResource(R.string.my_profile)
                    viewModel.destinationUrl == AuthDestination.RESEND_EMAIL.route() -> stringResource(R.string.register)
                    else -> ""
                },
                onBack = WebViewBackAction(
                    viewModel = viewModel,
                    context = context,
                    webView = webView,
                    navController = navController,
                ),
            )
        },
        containerColor = designSystemColors.surface.primary,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { padding ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The factory below configures the WebView held in this shared reference
            if (webView.element == null) webView.element = WebView(context)
            AndroidView(
                modifier = Modifier.padding(padding),
                factory = { context ->
                    webView.element!!.apply {
                        layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )

                        // The client writes isLoading and isError directly and calls onBack when
                        // it ends the session.
                        webViewClient = ScreenWebViewClient(
                            isError, isLoading, viewModel
                        ) {
                            onBack()
                        }

                        this.settings.apply {
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            // The package name replaces the default user agent only when it is
                            // non-empty.
                            val customUserAgent = context.appPackageName()
                            if(customUserAgent.isNotEmpty()) {
                                userAgentString =
                                    customUserAgent
                            }
                        }

                        // Cookies are cleared on both paths so no earlier portal session carries
                        // over; with no start URL the screen closes at once instead of staying
                        // blank.
                        if (viewModel.startUrl.isNotEmpty()) {
                            DranoLinWebViewViewModel.clearCookies()
                            loadUrl(viewModel.startUrl)
                        } else {
                            DranoLinWebViewViewModel.clearCookies()
                            onBack()
                        }

                        // Stores the configured instance back; it is the same object created
                        // above.
                        webView.element = this
                    }
                },
                update = WebViewCapture(
                    viewRef = webView
                )
            )
            // Shows while the WebView is loading a page or the view model reports its own loading,
            // such as during single sign-out.
            if(isLoading.value || viewModel.loadingState.value.loading) {
                ProgressBar.ProgressBarModule(
                    color = designSystemColors.accent.primary
                )
            }
        }
        // Shown while userError is set, which the client does when a session lookup finds no user
        // id or access token.
        if(viewModel.userError.value) {
            FormSnackbars.showFeedback(
                snackbarHostState,
                stringResource(R.string.login_error_empty_text_first_attempt),
                icon = FeedbackType.ERROR.icon(),
                onDismiss = LoadingDismissAction(viewModel)
            )
        }
    }
}
