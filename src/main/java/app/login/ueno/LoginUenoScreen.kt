/*
 * Shows a waiting screen while the login or sign-up URL opens outside the app, then reacts to the
 * login state held by LoginManager. LoginUenoScreen reads loginFinished and loginResult from
 * loginManager, picks the message text, and passes it to LoginUenoDrawer, which draws the screen.
 * A true result sends a telemetry event, clears loginManager.authInfo and calls onSuccess. A false
 * result shows an error snackbar through ShowErrorSnackBar, which resets viewModel.isLoading and
 * then clears authInfo and calls onClose. The external URL is opened once, when the screen first
 * enters composition.
 */
package app.login.ueno

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.login.LoginManager
import app.format.openExternalUrl
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.ProgressBarModule
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import com.weldaria.maker.common.R
import ads.ui.ThemeColors
import auth.AccountDetails
import tracking.Destination
import topappbar.TopAppBar
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars

/**
 *
 * @param viewModel instance of [LoginUenoViewModel].
 * @param isSignUp boolean indicating whether this is sign-up (true) or login (false).
 * @param onClose close screen event.
 * @param onSuccess login success event.
 */
@Composable
fun LoginUenoScreen(
    viewModel: LoginUenoViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    edgeToEdge: Boolean = false,
    isSignUp: Boolean,
    telemetry: AnalyticsTracker,
    onClose: () -> Unit,
    onSuccess: (() -> Unit)? = null,
    navController: NavController,
    loginManager: LoginManager
) {

    val uriHandler = LocalUriHandler.current
    // Both flags are compared with == true, so null and false take the same path when choosing the
    // message.
    val loginFinished by loginManager.loginFinished.collectAsState()
    val loginResult by loginManager.loginResult.collectAsState()
    var loginMessage by remember { mutableStateOf("") }
    val showSnackBar = remember { mutableStateOf(false) }

    // Runs on every recomposition, so the text follows loginFinished; stringResource must be
    // called from composable code, which is why this is done here and not in the effect.
    if (loginFinished == true) {
        loginMessage = stringResource(R.string.login_finished)
    } else loginMessage = stringResource(R.string.login_redirect)


    if (loginResult == true) {
        // Track the successful login or sign-up
        LaunchedEffect(Unit) {
            // Rule: when loginResult is true, uiState must hold AccountDetails, or the as cast
            // throws ClassCastException.
            val result = viewModel.uiState.value as AccountDetails
            // This shadows the isSignUp parameter, so the event follows the account's
            // isNewAccount; for example, a null isNewAccount gives false and is tracked as a
            // login.
            val isSignUp = result.isNewAccount == true
            // Maps the provider to an account type: "Native" gives "mail", any other non-empty
            // value gives "social", and null or "" pass through unchanged.
            val accountType = when (result.provider) {
                null -> null
                "Native" -> "mail"
                "" -> ""
                else -> "social"
            }
            // For example, a new account gives "sign-up-ok" and an existing one gives "login-ok".
            val action = (if (isSignUp) "sign-up-" else "login-") + "ok"
            val destination = Destination.LOGIN
            val hierarchy = AnalyticsEventBuilder(destination).hierarchy("", "")
            val auxData = EventDescriptor(destination, action, accountType).build()

            telemetry.track(
                hierarchy,
                auxData
            )

            // authInfo is cleared before control passes to onSuccess.
            loginManager.authInfo.value = null
            onSuccess?.invoke()
        }
    } else if (loginResult == false) {
        // Called on each recomposition while loginResult is false, with the shared showSnackBar
        // state.
        ShowErrorSnackBar(showSnackBar, snackbarHostState, viewModel) {
            loginManager.authInfo.value = null
            onClose()
        }
    }

    LoginUenoDrawer(onClose = onClose,
        sponsorImg = viewModel.session.config.brandLogo?.url ?: "",
        loginMessage = loginMessage,
        edgeToEdge = edgeToEdge)

    // Keyed on Unit, so the URL is opened only once per entry into composition; a missing config
    // gives an empty URL, which is passed on as it is.
    LaunchedEffect(Unit) {
        val url = when (isSignUp) {
            true -> viewModel.session.products?.login?.config?.signUpUrl ?: ""
            else -> viewModel.session.products?.login?.config?.loginUrl ?: ""
        }
        navController.openExternalUrl(uriHandler, url)
    }
}

/**
 * Shows a login error snackbar through FormSnackbars; the snackbar's onDone first sets
 * viewModel.isLoading to false and then calls the caller's onDone.
 */
@Composable
fun ShowErrorSnackBar(
    showError: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    viewModel: LoginUenoViewModel,
    onDone: () -> Unit
) {
    // showError true selects the first-attempt text; false selects the general message.
    FormSnackbars.show(
        snackbarHostState = snackbarHostState,
        label = if (showError.value) stringResource(R.string.login_error_empty_text_first_attempt) else
            stringResource(R.string.login_error_empty_text_general_message),
        style = FeedbackType.ERROR.style(),
        onDone = {
            viewModel.isLoading.value = false
            onDone()
        },
    )

    // Set to false after each call, so any later recomposition shows the general message.
    showError.value = false
}

/**
 * Draws the login screen: a top bar with a back action that calls onClose, the sponsor logo, a
 * progress bar and the login message.
 */
@Composable
fun LoginUenoDrawer(
    onClose: () -> Unit,
    sponsorImg: String,
    loginMessage: String,
    edgeToEdge: Boolean
) {

    // System bar insets become padding only on API 35 and above with edgeToEdge set; in every
    // other case the padding is zero.
    val padding = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && edgeToEdge) {
        Modifier.padding(
            top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        )
    } else Modifier.padding(0.dp)
    // Zero content insets stop the Scaffold from adding inset padding a second time, since the
    // padding modifier already handles insets.
    val noWindowInsets = WindowInsets(0, 0, 0, 0)
    val colors = MakerTheme.LocalDesignSystem.current

    // snackbarHost is empty because snackbars are shown through the SnackbarHostState passed in
    // from outside.
    Scaffold(modifier = padding,
        topBar = {
            TopAppBar(
                title = stringResource(R.string.login),
                onBack = onClose
            )
        },
        snackbarHost = {},
        containerColor = colors.background,
        contentWindowInsets = noWindowInsets,
    ) { toolbarPadding ->
        //The main screen's content
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(toolbarPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.padding(top = AppTheme.dimensions.topPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // sponsorImg is "" when the config has no brand logo.
                ImageLoader.loadGifImage(
                    url = sponsorImg,
                    modifier = Modifier
                        .height(42.dp),
                    contentScale = ContentScale.Fit,
                    placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
                )
            }
            // weight(1f) fills the height left below the logo, so the progress bar and message are
            // centred vertically in that space.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier.height(50.dp), contentAlignment = Alignment.TopStart
                ) {
                    ProgressBarModule()
                }
                Text(
                    text = loginMessage,
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    color = MakerTheme.LocalDesignSystem.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body
                )
            }
        }
    }
}
