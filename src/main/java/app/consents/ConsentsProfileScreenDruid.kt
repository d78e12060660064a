/*
 * Renders the consents profile screen: a top bar with back navigation over a modal bottom sheet
 * layout, where the sheet shows the consent error content and the body shows the consents scaffold
 * content. When showLoadingDialog is true, the whole screen is drawn inside a full-width Dialog;
 * otherwise it is drawn inline. Both branches pass the same arguments to DisplayConsents. One
 * coroutine scope and one sheet state are created there and shared by the sheet content and the
 * body, so either can drive the sheet.
 */
package app.consents

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.ExperimentalMaterialApi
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
import topappbar.RalriVelTopBar

@Composable
internal fun ConsentsProfileScreenDruid(
    snackbarHostState: SnackbarHostState,
    showLoadingDialog: Boolean,
    firstLoading: Boolean,
    onBack: () -> Unit,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit,
) {
    // The dialog has an empty onDismissRequest and disables outside-click and back-press
    // dismissal, so the user cannot close it. It goes away only when a recomposition arrives with
    // showLoadingDialog false. usePlatformDefaultWidth = false lets the screen span the full width
    // instead of the platform's dialog width.
    if(showLoadingDialog) {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                dismissOnClickOutside = false,
                dismissOnBackPress = false
            )
        ) {
            DisplayConsents(
                snackbarHostState,
                showLoadingDialog,
                firstLoading,
                onBack,
                onClickToHome,
                onClickToEditProfile
            )
        }
    } else {
        DisplayConsents(
            snackbarHostState,
            showLoadingDialog,
            firstLoading,
            onBack,
            onClickToHome,
            onClickToEditProfile
        )
    }
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
internal fun DisplayConsents(
    snackbarHostState: SnackbarHostState,
    showLoadingDialog: Boolean,
    firstLoading: Boolean,
    onBack: () -> Unit,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit,
) {
    //Vars
    val context = LocalContext.current
    // The scope is tied to this composition, so coroutines launched from the sheet content are
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // The sheet starts hidden; the same state object goes to the layout, the sheet content and the
    // scaffold content so they all act on one sheet.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    // UI
    Scaffold(
        topBar = {
            RalriVelTopBar(
                title = stringResource(id = R.string.consents),
                onBack = onBack
            )
        },
        containerColor = Theme.colors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        ModalBottomSheetLayout(
            sheetContent = { ConsentErrorSheetContent(scope, sheetState, context)(this) },
            sheetState = sheetState,
            sheetBackgroundColor = Theme.colors.background,
        ) {
            // isVisible receives showLoadingDialog and isEnabled receives firstLoading; onDismiss
            // leads home and onConfirm leads to profile editing. The trailing () calls the
            // returned composable lambda inside the layout's content.
            ConsentsScaffoldContent(
                paddingValues = paddingValues,
                snackbarHostState = snackbarHostState,
                isVisible = showLoadingDialog,
                isEnabled = firstLoading,
                onDismiss = onClickToHome,
                onConfirm = onClickToEditProfile,
                bottomSheetState = sheetState
            )()
        }
    }

}
