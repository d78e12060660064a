/*
 * Shows the consents screen either inside a full-width dialog or directly in place, with the same
 * content in both cases. DisplayConsents builds a scaffold with a top bar whose back button calls
 * onBack. It wraps the body in a modal bottom sheet whose button hides the sheet and then opens
 * the system ads privacy settings. It passes that same sheet state down to DisplayConsentsContent.
 */
package app.profile.consents

import android.content.ActivityNotFoundException
import android.content.Intent

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme

import kotlinx.coroutines.launch

import topappbar.RalriVelTopBar

@Composable
fun ConsentsProfileScreenDsp(
    snackbarHostState: SnackbarHostState,
    isDialog: Boolean,
    isExpanded: Boolean,
    onBack: () -> Unit,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit
) {

    // In the dialog case, outside taps and back presses are turned off and onDismissRequest does
    // nothing, so the dialog cannot be dismissed that way; usePlatformDefaultWidth = false lets
    // the content span the window width.
    if (isDialog) {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            DisplayConsents(
                snackbarHostState,
                isDialog,
                isExpanded,
                onBack,
                onClickToHome,
                onClickToEditProfile
            )
        }
    } else {
        // Both branches pass the same arguments, so isDialog reaches the content unchanged.
        DisplayConsents(
            snackbarHostState,
            isDialog,
            isExpanded,
            onBack,
            onClickToHome,
            onClickToEditProfile
        )
    }
}

@Composable
fun DisplayConsents(
    snackbarHostState: SnackbarHostState,
    isDialog: Boolean,
    isExpanded: Boolean,
    onBack: () -> Unit,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit
) {

    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, and this one state object is shared by the sheet's button and
    // DisplayConsentsContent.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    Scaffold(
        topBar = {
            RalriVelTopBar(
                title = stringResource(id = R.string.consents),
                onBack = onBack
            )
        },
        containerColor = Theme.colors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        ModalBottomSheetLayout(
            sheetContent = {
                SheetContent(
                    onClick = {
                        coroutineScope.launch {
                            // hide() suspends until the sheet is hidden, so the settings screen is
                            // started only after that.
                            sheetState.hide()
                            // The intent carries only an action, so the system picks whichever
                            // activity declares it.
                            val intent =
                                Intent("com.google.android.gms.settings.ADS_PRIVACY")
                            try {
                                // If the launch fails, the error is swallowed and the sheet simply
                                // stays hidden.
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // No activity on this device handles the ads privacy settings.
                            }
                        }
                    }
                )
            },
            sheetState = sheetState,
            sheetBackgroundColor = Theme.colors.background,
        ) {
            DisplayConsentsContent(
                innerPadding,
                snackbarHostState,
                isDialog,
                isExpanded,
                onClickToHome,
                onClickToEditProfile,
                sheetState
            )
        }
    }
}
