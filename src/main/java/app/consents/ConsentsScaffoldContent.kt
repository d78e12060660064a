/*
 * Wraps ConsentsProfileDrawerDruid as a no-argument composable so it can be passed as a scaffold
 * body. It forwards every constructor value and applies the scaffold's padding as a modifier.
 */
package app.consents

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ConsentsScaffoldContent(
    private val paddingValues: PaddingValues,
    private val snackbarHostState: SnackbarHostState,
    private val isVisible: Boolean,
    private val isEnabled: Boolean,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val bottomSheetState: ModalBottomSheetState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Parameter names change on the way through: isVisible drives the accept button, isEnabled
        // drives the back button, onDismiss becomes onClickToHome and onConfirm becomes
        // onClickToEditProfile.
        ConsentsProfileDrawerDruid(
            snackbarHostState = snackbarHostState,
            showAcceptButton = isVisible,
            showBackButton = isEnabled,
            onClickToHome = onDismiss,
            onClickToEditProfile = onConfirm,
            modalBottomSheetState = bottomSheetState,
            modifier = Modifier.padding(paddingValues),
        )
    }
}
