/*
 * Shows the user's profile screen. When the session's account details have a non-empty name it
 * renders ProfileDrawer, the logout and delete confirmation dialogs and the error snackbars;
 * otherwise it renders ProfileNotLoggedScreen. Everything is driven by AccountProfileViewModel
 * fields, which are read again on each recomposition. The runtime type of loginManager.api decides
 * two things: whether logout asks for confirmation, and how account data is refreshed on resume. A
 * successful logout result triggers onConfirmLogout, either directly or through a retry snackbar.
 */
package profile

import analytics.AnalyticsTracker
import app.async.Async
import app.login.LoginAlliance
import app.login.LoginDruid
import app.login.LoginEdition
import app.login.LoginManager
import app.login.LoginUeno
import app.login.NoOpLoginFlow
import app.login.LoginUnidy
import app.module.common.LifecycleEffect
import app.ui.components.ProgressBar
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.logging.AppLogger
import topappbar.RalriVelTopBar
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars

@Composable
fun ProfileScreen(
    viewModel: AccountProfileViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onClickLogIn: () -> Unit,
    onConfirmLogout: () -> Unit,
    onClickEditProfile: () -> Unit,
    onClickRalriVel: () -> Unit,
    onClickInterests: () -> Unit,
    onClickFavourites: () -> Unit,
    onClickConsents: () -> Unit,
    onClickAccount: () -> Unit,
    onclickFoodAndBeverage: () -> Unit,
    onClickManageMyAccount: (String) -> Unit,
    snackbarHostState: SnackbarHostState,
    telemetry: AnalyticsTracker,
    navController: NavController,
    loginManager: LoginManager
) {
    // Both flags are collected as Compose state, so a change recomposes the screen and updates the
    // loading spinner shown inside the matching dialog.
    val isLogoutLoading by viewModel.isLogoutLoading.collectAsState()
    val isDeleteLoading by viewModel.isDeleteLoading.collectAsState()
    val context = LocalContext.current

    // Keyed on viewModel, so this runs once per view model instance rather than on every
    // recomposition. The work is launched in viewModelScope, so it is tied to the ViewModel's
    // lifetime instead of the composition's.
    LaunchedEffect(viewModel) {
        viewModel.viewModelScope.launch {
            viewModel.enteredChampionsReaction(context)
        }
    }

    // The logout result is checked on every recomposition. Async states other than Failure and
    // Success render nothing here.
    when (val result = viewModel.logoutState.value.result) {
        is Async.Failure -> {
            // Keyed on Unit, so the flag is set once while the Failure branch stays in
            // composition. Leaving the branch and coming back sets it again.
            LaunchedEffect(Unit) {
                viewModel.showEmptyPasswordError.value = true
            }
        }
        is Async.Success -> {
            // A Success whose value is null produces neither the snackbar nor navigation.
            if (result.value != null) {
                if (viewModel.showLogoutRetry.value) {
                    // The snackbar is requested directly during composition, and its action calls
                    // onConfirmLogout to retry.
                    FormSnackbars.show(
                        snackbarHostState = snackbarHostState,
                        message = stringResource(R.string.logout_by_retry_info),
                        feedbackType = FeedbackType.ERROR.label(),
                        onActionClicked = {
                            onConfirmLogout()
                        }
                    )
                } else {
                    // Keyed on result, so onConfirmLogout fires once for each distinct Success
                    // value, not on each recomposition.
                    LaunchedEffect(result) {
                        onConfirmLogout()
                    }
                }
            }
        }
    }

    // The full-screen progress bar is emitted in addition to the Scaffold, not instead of it.
    if (viewModel.uiState.value.isLoading) {
        ProgressBar.ProgressBarFullScreen()
    }
    // Content insets are zero, so paddingValues carries only the space taken by the top bar.
    Scaffold(
        topBar = {
            RalriVelTopBar(
                title = stringResource(R.string.my_profile),
                onBack = onBack
            )
        },
        containerColor = Theme.colors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        if (viewModel.userSession.accountDetails?.name?.isNotEmpty() == true) {

            // The arguments before the lambda are positional, so their order must match
            // ProfileDrawer's parameter order. The ninth argument is the logout click handler.
            ProfileDrawer(
                onClickEditProfile,
                onClickRalriVel,
                onclickFoodAndBeverage,
                onClickInterests,
                onClickFavourites,
                onClickConsents,
                onClickAccount,
                onClickManageMyAccount,
                {
                    // loginManager.api is read at click time, so the login type active at that
                    // moment decides the path.
                    val activeLogin = loginManager.api
                    if (activeLogin is LoginDruid) {
                        viewModel.showLogoutDialog.value = true
                    } else {
                        // LoginEdition, LoginAlliance and LoginUnidy open the confirmation dialog,
                        // just as LoginDruid does. Because this when is a statement with no else
                        // branch, any other type, such as NoOpLoginFlow, does nothing on click.
                        when (activeLogin) {
                            is LoginEdition -> {
                                viewModel.showLogoutDialog.value = true
                            }

                            is LoginAlliance -> {
                                viewModel.showLogoutDialog.value = true
                            }

                            is LoginUeno -> {
                                // Only LoginUeno logs out immediately, without a confirmation
                                // dialog.
                                viewModel.logout(navController)
                            }

                            is LoginUnidy -> {
                                viewModel.showLogoutDialog.value = true
                            }
                        }
                    }
                },
                Modifier.padding(paddingValues),
                accountSettings = viewModel.accountSettings.value,
                loginType = viewModel.userSession.config.loginType,
                isLoggedIn = loginManager.api.isSetupComplete(),
                isAccountEnabled = viewModel.userSession.config.onboardingActive,
                profileOptions = loginManager.api.buildLoginOptions(viewModel.rememberMe.value, viewModel.biometricEnabled.value),
                profileUrlMyAccount = viewModel.subtitle.value,
                purchasesUrl = viewModel.userSession.config.zigBaseUrl,
                ticketsUrl = viewModel.userSession.config.zigSlugStore,
                ordersUrl = viewModel.userSession.config.zigIntegrationToken,
                historyUrl = viewModel.userSession.config.zigPurchasePageBaseUrl,
                isShoppingEnabled = viewModel.userSession.config.androidIsZigActive,
            )

            // Dismissing the dialog clears showLogoutDialog. Confirming starts logout but does not
            // clear the flag here, so the dialog stays up while isLogoutLoading shows its spinner.
            if (viewModel.showLogoutDialog.value) ConfirmDialog.show(
                textBtnClickable = stringResource(R.string.accept_dialog),
                textBtnClickableCancel = stringResource(R.string.cancel_dialog),
                title = stringResource(R.string.title_dialog),
                textContent = stringResource(R.string.text_content_dialog),
                showLoading = isLogoutLoading,
                onDismiss = {
                    viewModel.showLogoutDialog.value = false
                },
                onConfirm = {
                    viewModel.logout(navController = navController)
                }
            )

            // The delete dialog appears only when showDeleteDialog is true, and this function
            // never sets that flag to true.
            if (viewModel.showDeleteDialog.value) ConfirmDialog.show(
                textBtnClickable = stringResource(R.string.continue_text),
                textBtnClickableCancel = stringResource(R.string.cancel_dialog),
                title = stringResource(R.string.delete_account),
                textContent = stringResource(R.string.delete_account_alert),
                showLoading = isDeleteLoading,
                onDismiss = {
                    viewModel.showDeleteDialog.value = false
                },
                onConfirm = {
                    viewModel.deleteAccount(navController = navController)
                },
            )

            // The action click clears the flag, so the snackbar is not requested again on the next
            // recomposition.
            if (viewModel.showEmptyTextError.value) {
                FormSnackbars.show(
                    snackbarHostState = snackbarHostState,
                    message = stringResource(R.string.login_error_empty_text_first_attempt),
                    feedbackType = FeedbackType.ERROR.label(),
                    onActionClicked = {
                        viewModel.showEmptyTextError.value = false
                    }
                )
            }

            // The logout Failure branch sets this flag. The snackbar uses the same message string
            // as the empty-text error.
            if (viewModel.showEmptyPasswordError.value) {
                FormSnackbars.show(
                    snackbarHostState = snackbarHostState,
                    message = stringResource(R.string.login_error_empty_text_first_attempt),
                    feedbackType = FeedbackType.ERROR.label(),
                    onActionClicked = {
                        viewModel.showEmptyPasswordError.value = false
                    }
                )
            }
        } else {
            // A null image becomes an empty string. The login message is used only when
            // hasMessageLogin is true, and a null message also becomes an empty string.
            ProfileNotLoggedScreen(
                Modifier.padding(paddingValues),
                image = viewModel.userSession.config.loginImage ?: "",
                text = if (
                    viewModel.userSession.config.hasMessageLogin
                ) viewModel.userSession.config.loginMessage ?: "" else "",
                viewModel = viewModel,
                onBack = onBack,
                onClickLogIn = onClickLogIn,
                telemetry = telemetry
            )
        }
    }
    // Refreshes the account data each time the screen is resumed.
    LifecycleEffect(onEvent = { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Runs on every ON_RESUME, including the first resume after the screen opens.
            AppLogger.logger.debug("PROFILESCREEEN ON_RESUME")
            val accDetails = viewModel.userSession.accountDetails
            // This uses the same non-empty-name test as the drawer branch, so a refresh happens
            // only when the drawer is the screen being shown.
            if (!accDetails?.name.isNullOrEmpty()) {
                // Matches on the runtime login type. Any type not listed here skips the refresh.
                when (loginManager.api) {
                    is LoginDruid, is LoginAlliance, is LoginEdition, is NoOpLoginFlow -> {
                        viewModel.accountSettings.value =
                            runBlocking {
                                AccountDrawerSectionGroup(
                                    viewModel
                                )
                            }
                    }

                    is LoginUnidy, is LoginUeno -> {
                        // For these login types the refresh runs asynchronously in viewModelScope,
                        // and the resume handler returns without waiting for it.
                        viewModel.viewModelScope.launch {
                            viewModel.getUserInfo()
                        }
                    }
                }
            }
        }
    })
}
