/*
 * Hosts a login, sign-up or account-deletion flow in an Android WebView inside a Compose Scaffold,
 * and reacts to the view model's result states. LoginScreenDruid creates one remembered WebView
 * and loads a start URL chosen from isDeleteAccount, isSignUp or the token URL. It then watches
 * page loads: when a finished or requested URL matches the login or settings patterns, it either
 * asks the view model for account info or shows the compliance error in a UrlDialog. On each
 * recomposition it reads the settings, account details, privacy policy, delete-account and logout
 * states to close the screen, log telemetry, call the caller's callbacks or show errors.
 * ShowErrorSnackBar reloads the start URL and shows a first-attempt or general error snackbar
 * whenever the view model flags one.
 */
package app.login.druid

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import analytics.AnalyticsTracker
import analytics.TelemetryEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.login.dialog.UrlDialog
import app.repository.AppError
import app.async.Async as Result
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme
import kotlinx.coroutines.runBlocking
import topappbar.TopAppBar
import ui.error.ErrorView
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars

/**
 * The callbacks fire on these events: onEditProfile after a non-null delete-account success,
 * onLoginComplete after a non-null logout success when no error view was flagged, and onClose on
 * back, the close button, a non-null settings result or a not-found page.
 */
@Composable
fun LoginScreenDruid(
    viewModel: LoginScreenDruidViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    isSignUp: Boolean,
    telemetry: AnalyticsTracker,
    navController: NavController,
    onClose: () -> Unit,
    onEditProfile: (() -> Unit)? = null,
    onSignOut: (() -> Unit)? = null,
    onLoginComplete: (() -> Unit)? = null,
    isLoggedIn: Boolean,
    isDeleteAccount: Boolean = false
) {
    val context = LocalContext.current
    // State for managing the error state
    val isErrorVisible = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    // Guards onClose in onPageFinished, so a not-found page closes the screen at most once even if
    // several pages finish with that title.
    val hasFailed = remember { mutableStateOf(false) }
    // Starts true so the progress bar covers the WebView until the first page with a non-null URL
    // finishes.
    val showProgress = remember { mutableStateOf(true) }
    val showUrlDialog = remember { mutableStateOf(false) }
    // Holds the text handed to UrlDialog as its url: a privacy policy URL, a privacy policy error
    // message or the compliance error message.
    var urlState = remember { mutableStateOf("") }
    // Set by every settings failure and by each parse-error ErrorView; while true, the logout
    // success effect skips LoginSucceeded telemetry and onLoginComplete.
    val isErrorShown = remember { mutableStateOf(false)}
    // Passed to ShowErrorSnackBar, which reads it to pick the message and then sets it to false.
    val isFirstAttempt = remember { mutableStateOf(true) }
    // State for managing the snackbar visibility
    val errorSnackbarVisible = viewModel.errorSnackbarVisible.collectAsState()
    // Remembered so that the AndroidView factory, the back handler and ShowErrorSnackBar all work
    // on the same instance; the DisposableEffect destroys it when the composable leaves
    // composition.
    val webView: WebView? = remember { WebView(context) }
    DisposableEffect(webView) { onDispose { webView?.destroy() } }
    // Navigate back inside the WebView before closing the screen
    BackHandler(enabled = true) {
        // Back first walks the WebView history; only when there is no history does it clear the
        // session and close, the same pair of calls the top bar's close button makes.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else  {
            viewModel.clearSession(context)
            onClose()
        }
    }

    // With zero content insets the Scaffold adds no system-bar padding, so innerPadding reflects
    // only the Scaffold's own slots, such as the top bar.
    val insets = WindowInsets(0, 0, 0, 0) // WindowInsets

    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(  //Page Heading
                    if (isDeleteAccount) {
                        R.string.delete_account
                    } else if (viewModel.canEditProfile() == true && !isLoggedIn) {
                        R.string.edit_profile
                    } else {
                        R.string.login
                    }
                ),
                onCloseClick = {
                    viewModel.clearSession(context)
                    onClose()
                }
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { snackbarData -> Snackbar(snackbarData = snackbarData) }
            )
        },
        containerColor = Theme.colors.ColorBackgroundDefault,
        contentWindowInsets = insets
    ) { innerPadding ->

        //Snackbars
        if(errorSnackbarVisible.value == true){
            // Runs during composition whenever the view model flags a snackbar; the LaunchedEffect
            // below clears the flag so later recompositions stop calling it.
            ShowErrorSnackBar(
                isFirstAttempt,
                snackbarHostState,
                viewModel,
                isSignUp,
                webView
            )
            LaunchedEffect(Unit) { viewModel.clearSnackbarState() }
        }

        //settings state
        val accountSettings = viewModel.accountSettingsState.value
        when (val settings = accountSettings.settings) {
            is Result.Success -> {
                // Any non-null settings value closes the screen; LaunchedEffect(Unit) keeps
                // onClose from firing again while this branch stays in composition.
                settings.value?.let {
                    LaunchedEffect(Unit) { onClose() }
                }
            }

            is Result.Failure -> {
                val error = settings.error
                // Set for every settings failure, not only parse errors, so any failure here also
                // blocks the login-complete path.
                isErrorShown.value = true
                if(error is AppError.ParseError){
                    ErrorView(error, snackbarHostState, onRetry = { viewModel.reload() })
                } else {
                    // Non-parse failures reload automatically; keying on the failure object makes
                    // each new failure trigger one reload.
                    LaunchedEffect(settings) { viewModel.reload() }
                }
            }
        }

        //account details state
        val acountinfoState = viewModel.accountDetailsState.value
        // The success value is read but not used; only a parse failure shows an ErrorView, and its
        // retry logs out.
        when (val accountInfo = acountinfoState.result) {
            is Result.Success -> accountInfo.value
            is Result.Failure -> {
                val error = accountInfo.error
                if(error is AppError.ParseError) {
                    isErrorShown.value = true
                    ErrorView(error, snackbarHostState, onRetry = { viewModel.logout() })
                }
            }
        }

        //privacy policy state
        val privacyPolicyState = viewModel.privacyPolicyState.value
        // Both outcomes open the UrlDialog: success passes the policy URL, and failure passes the
        // error message as the dialog's url text.
        when (val privacyPolicy = privacyPolicyState.result) {
            is Result.Success -> {
                privacyPolicy.value?.let {
                    urlState.value = it.url //variable to hold the url
                    showUrlDialog.value = true //Show dialog for URL
                }
            }
            is Result.Failure -> {
                urlState.value = privacyPolicy.error.message //variable to hold the url
                showUrlDialog.value = true //Show dialog for URL
            }
        }

        //delete Account state
        val deleteAccountState = viewModel.deleteAccountState.value
        when (val deleteAccount = deleteAccountState.result) {
            is Result.Success -> {
               // A non-null success logs AccountDeleted and calls onEditProfile once; a null value
               // does nothing.
               deleteAccount.value?.let {
                   LaunchedEffect(Unit) {
                       telemetry.log(TelemetryEvent.AccountDeleted)
                       onEditProfile?.invoke()
                   }
                }
            }
            is Result.Failure -> {
                val error = deleteAccount.error
                // Every deletion failure is logged, but only parse errors show an ErrorView.
                LaunchedEffect(Unit) { telemetry.log(TelemetryEvent.AccountDeletionFailed) }
                if(error is AppError.ParseError) {
                    isErrorShown.value = true
                    ErrorView(error, snackbarHostState, onRetry = { viewModel.logout() } )
                }
            }
        }

        //Login state
        val logoutState = viewModel.logoutState.value
        // Login completion is driven by logoutState: a non-null success logs LoginSucceeded and
        // calls onLoginComplete, unless isErrorShown is true when the effect runs.
        when (val login = logoutState.result) {
            is Result.Success -> {
                login.value?.let {
                    LaunchedEffect(Unit) {
                        if (!isErrorShown.value){
                            telemetry.log(TelemetryEvent.LoginSucceeded)
                            onLoginComplete?.invoke()
                        }
                    }
                }
            }
            is Result.Failure -> {
                // Any logout failure shows the first-attempt login error text, and the call is
                // made from composition.
                FormSnackbars.showSnackbar( snackbarHostState,
                    stringResource(R.string.login_error_empty_text_first_attempt),
                    onDismiss = {}
                )
            }
        }

        // Drives the progress bar below; it is true until the first onPageFinished, or while
        // accountDetailsState reports iAccountDetails.
        val showWebView_onScreen = showProgress.value || viewModel.accountDetailsState.value.iAccountDetails

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            AndroidView(
                factory = { ctx ->
                    webView!!.apply {
                        // JavaScript must be enabled for pages to call the JsBridge object, which
                        // forwards each value it receives to viewModel.saveValue.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true

                        // Only pages of the login origin (the page loaded below) may store values through the bridge
                        val bridge = JsToKotlinBridgeDruid { f -> viewModel.saveValue(f)}
                        addJavascriptInterface(bridge, "JsBridge")

                        webViewClient = object : WebViewClient() {
                            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                                // Keeps the bridge's pageUrl in step with the page now loading;
                                // loginUrl is set separately after the start URL is built.
                                bridge.pageUrl = url
                            }
                            override fun onPageFinished(view: WebView?, url: String?) {
                                url?.let { url -> //extract url for settings from login API
                                    //Logic:
                                    // 1. Check if the URL contains "leagues"
                                    // 2. Check if the URL ends with "settings"
                                    // OR Check if the URL ends with "settings/".
                                    // OR Check if the URL contains "login"
                                    if ((( url.contains("leagues", ignoreCase = true) && (url.endsWith("settings") || url.endsWith("settings/")))
                                        || url.contains("login", ignoreCase = true))){
                                        // Worked examples: ".../leagues/7/settings/" matches,
                                        // while ".../leagues/7/settings?tab=1" fails the first
                                        // clause because endsWith is case-sensitive and exact. Any
                                        // URL containing "login" in any case matches. Matching
                                        // pages run the compliance check: compliant users trigger
                                        // getAccountInfo, and others see getErrorMessage() in the
                                        // UrlDialog.
                                        if (viewModel.checkGoogleUserIsCompliant()){
                                            viewModel.getAccountInfo()
                                        }
                                        else{
                                            urlState.value = viewModel.getErrorMessage()
                                            showUrlDialog.value = true
                                        }
                                    }

                                    // Detects a not-found page by comparing the page title with a
                                    // localized string resource.
                                    if (view != null && view.title ==  ctx.getString(R.string.google_site_not_found_error)) {
                                        // Close the screen once when the page could not be found
                                        if(!hasFailed.value){
                                            hasFailed.value = true
                                            onClose()
                                        }
                                    }

                                    // Hides the progress after every finished page with a non-null
                                    // URL, whether or not it matched the patterns above.
                                    showProgress.value = false
                                }
                            }
                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                // Requests without a URL are left for the WebView to load
                                // normally.
                                val url = request?.url?.toString() ?: return false

                                // Navigation to any URL containing "login" in any case is
                                // cancelled by returning true and handled with the same compliance
                                // check as onPageFinished; all other URLs load normally.
                                if (url.contains("login", ignoreCase = true)) {
                                    if (viewModel.checkGoogleUserIsCompliant()){
                                        viewModel.getAccountInfo()
                                    }
                                    else{
                                        urlState.value = viewModel.getErrorMessage()
                                        showUrlDialog.value = true
                                    }
                                    return true
                                }
                                return false
                            }
                        }

                        // The start URL is resolved synchronously before loading
                        val url = viewModel.buildUrl(
                            when {
                                // Precedence: delete-account wins over sign-up, and sign-up wins
                                // over the token URL; each runBlocking waits on the view model's
                                // getter before buildUrl runs.
                                isDeleteAccount -> runBlocking { viewModel.getDeleteAccountUrl() }
                                isSignUp -> runBlocking { viewModel.getSignUpUrl() }
                                else -> runBlocking { viewModel.getTokenUrl() }
                            }
                        )
                        // The bridge gets loginUrl before loadUrl, so it has the value when the
                        // first page calls in; a null url loads the empty string.
                        bridge.loginUrl = url
                        loadUrl(url ?: "")

                    }
                },
                modifier = Modifier.padding(innerPadding),
                update = { view -> webView?.url?.let { view.loadUrl(it) } }
            )

            // The progress bar is drawn after the AndroidView in the Box, so it overlays the
            // WebView.
            if (showWebView_onScreen) {
                ProgressBarModule(
                    color2 = Theme.colors.ColorBrandPrimary
                )
            }

            // Show the URL dialog
            if (showUrlDialog.value) {
                // Dismissing only hides the dialog; urlState keeps the last text.
                UrlDialog(url = urlState.value, onDismiss = { showUrlDialog.value = false })
            }

        }
    }
}

/**
 * Invoked from composition, so every call reloads the WebView with a freshly built sign-up or
 * token URL and shows the error snackbar. isDeleteAccount is not passed here, so the reload
 * chooses only between sign-up, when isSignUp is true, and the token URL.
 */
@Composable
fun ShowErrorSnackBar(
    isFirstAttempt: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    viewModel: LoginScreenDruidViewModel,
    isSignUp: Boolean,
    webView: WebView?
)
{
    //Reload the Url for Login
    if(isSignUp){
        // A null webView skips the reload, but the snackbar is still shown below.
        if (webView != null) {
            val url: String? = viewModel.buildUrl(
                runBlocking { viewModel.getSignUpUrl() }
            )
            webView?.loadUrl(url ?: "")
        }
    } else{
        if (webView != null) {
            val url: String? = viewModel.buildUrl(
                runBlocking {
                    viewModel.getTokenUrl()
                }
            )
            webView?.loadUrl(url ?: "")
        }
    }
    //Show the errorSnackBar
    FormSnackbars.showSnackbar(
        snackbarHostState = snackbarHostState,
        message =  if(isFirstAttempt.value){
            // The first call shows the first-attempt text; the flag is flipped at the end, so
            // later errors on this screen show the general message.
            stringResource(R.string.login_error_empty_text_first_attempt)
        }
        else  stringResource(R.string.login_error_empty_text_general_message),
        iconResId =  FeedbackType.ERROR.icon(),
        onDismiss = { viewModel.clearSnackbarState() },
    )

    // Flipped only after showSnackbar has read the flag, so the current call still uses the
    // first-attempt message.
    isFirstAttempt.value = false
}
