/*
 * Builds the delete-account screen in Compose. AccountProfileScreen reads the view model's result
 * and flags and reacts to the delete outcome. It lays out a top bar, the delete section, a
 * confirmation dialog and error snackbars. The delete button in DisplayDeleteAccount calls
 * onDeleteClicked, and confirming the dialog calls onConfirmDeleteAccount. Outcomes come back
 * through viewModel.state and the boolean flags, and each snackbar clears its flag when dismissed.
 */
package profile

import ads.ui.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.login.LoginManager
import app.login.ueno.AccountAction
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.ActionButton
import topappbar.RalriVelTopBar
import com.weldaria.maker.common.R
import app.async.Async
import ui.snackbar.FeedbackType
import ui.snackbar.FormSnackbars

@Composable
fun AccountProfileScreen(
    viewModel: AccountProfileViewModel = hiltViewModel(),
    onBack: () -> Unit,
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    loginManager: LoginManager,
    onConfirmDelete: () -> Unit,
) {
    // Collected as Compose state, so the dialog's loading indicator recomposes whenever the view
    // model's deleting flow emits.
    val showDeleteDialog by viewModel.isDeleting.collectAsState()

    // Read on every recomposition. The when below reacts only to Success and Failure, so any other
    // result adds nothing to the screen.
    val result = viewModel.state.value.result

    when (result) {
        is Async.Success -> {
            if (result.value != null) {
                // Only a non-null success value triggers the callback. Keying the effect on Unit
                // runs onConfirmDelete once while this branch stays composed, not on every
                // recomposition.
                LaunchedEffect(Unit) {
                    onConfirmDelete()
                }
            }
        }

        is Async.Failure -> {
            // The flag is written inside an effect rather than in the composition body. It is set
            // once each time the Failure branch enters composition, and that shows the
            // unknown-error snackbar below.
            LaunchedEffect(Unit) {
                viewModel.deleteFailed.value = true
            }
        }
    }


    // Zero content insets leave the Scaffold's paddingValues to come from the top bar, and those
    // are passed on to the drawer.
    Scaffold(
        topBar = {
            RalriVelTopBar(
                title = stringResource(R.string.delete_account),
                onBack = onBack,
            )
        },
        containerColor = MakerTheme.colors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->

        AccountProfileDrawer(
            modifier = Modifier.padding(paddingValues),
            canDeleteAccount = loginManager.isLoggedIn,
            onClickDelete = viewModel::onDeleteClicked,
            onClickChangePassword = { loginManager.api.navigateWithRoute(navController, AccountAction.CHANGEPASSWORD.getKey()) },
        )

        // The dialog's visibility comes from the view model's showDeleteDialog flag. Its loading
        // state comes from the isDeleting value collected above, despite the local name.
        if (viewModel.showDeleteDialog.value) ConfirmationDialog(
            title = stringResource(R.string.delete_account),
            message = stringResource(R.string.delete_account_alert),
            confirmText = stringResource(R.string.delete_account_confirm_text).uppercase(),
            cancelText = stringResource(R.string.cancel_dialog).uppercase(),
            onConfirm = viewModel::onConfirmDeleteAccount,
            onCancel = { viewModel.onCancelDelete() },
            containerColor = AppTheme.colors.primary,
            contentColor = AppTheme.colors.onSurface,
            loading = showDeleteDialog,
        )

        // Shown while showFirstAttemptError is true. The view model sets this flag; the screen
        // only clears it.
        if (viewModel.showFirstAttemptError.value) {
            // Resetting the flag in onDismissed stops the same message from being requested again
            // on later recompositions.
            FormSnackbars.showFeedback(
                snackbarHostState = snackbarHostState,
                message = stringResource(R.string.login_error_empty_text_first_attempt),
                backgroundColor = FeedbackType.ERROR.containerColor(),
                onDismissed = { viewModel.showFirstAttemptError.value = false }
            )
        }

        if (viewModel.deleteFailed.value) {
            // Clearing deleteFailed on dismissal lets a later Failure result show the snackbar
            // again.
            FormSnackbars.showFeedback(
                snackbarHostState = snackbarHostState,
                message = stringResource(R.string.error_unknown_text),
                backgroundColor = FeedbackType.ERROR.containerColor(),
                onDismissed = { viewModel.deleteFailed.value = false }
            )
        }
    }
}


@Composable
fun AccountProfileDrawer(
    modifier: Modifier,
    canDeleteAccount: Boolean,
    onClickDelete: () -> Unit,
    onClickChangePassword: () -> Unit,
) {

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The column holds only the delete section.
        DisplayDeleteAccount(
            onClickDelete = onClickDelete
        )
    }
}

@Composable
fun DisplayDeleteAccount(
    modifier: Modifier = Modifier,
    onClickDelete: () -> Unit
) {
    // The surface background and padding belong to this section, so the caller's modifier sits
    // outside them.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeColors.surface)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.delete_account),
            style = AppTheme.typography.title,
            color = LocalContentColor.current
        )
        // The spacers and the button build on the passed modifier as well, so anything the caller
        // supplies applies to them as well as to the column.
        Spacer(modifier = modifier.height(8.dp))
        Text(
            text = stringResource(R.string.delete_account_info_text),
            style = AppTheme.typography.body,
            color = AppTheme.colors.onSurface
        )
        Spacer(modifier = modifier.height(24.dp))
        // The click goes straight to the supplied callback. On this screen that is
        // onDeleteClicked, which decides whether the dialog appears.
        ActionButton(
            onClick = onClickDelete,
            modifier = modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary)
        ) {
            Text(
                text = stringResource(R.string.delete_account),
                style = AppTheme.typography.menu
            )
        }
    }
}
