/*
 * Shows a full-width dialog that hosts a Scaffold. Its top bar is the themed header, and its body
 * is the caller's content. Pressing back or the header's close button calls onDismiss, but tapping
 * outside the dialog does not.
 */
package app.preview

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.MakerTheme

@Composable
fun PreviewAppDrawer(
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // With usePlatformDefaultWidth set to false, the dialog can span the window instead of using
    // the platform's narrower default width.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnBackPress = true,
            dismissOnClickOutside = false
        )
    ) {
        // The inner padding is applied so content sits below the top bar; window insets are zero.
        Scaffold(
            topBar = {
                PreviewAppThemeContent(onDismiss)
            },
            containerColor = MakerTheme.colors.background,
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) { innerPadding ->
            PreviewAppDrawerContent(content).invoke(innerPadding)
        }
    }
}
