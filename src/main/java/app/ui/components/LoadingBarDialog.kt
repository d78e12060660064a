/*
 * Shows a blocking loading dialog: a Compose Dialog holds a Surface with rounded corners and the
 * theme's surface background, and that Surface hosts LoadingBarContent with the caller's padding,
 * spacing, progress and message.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.theme.AppTheme as Theme

@Composable
fun LoadingBarDialog(
    cornerRadius: Dp = 16.dp,
    contentStartPadding: Dp = 56.dp,
    contentSpacing: Dp = 56.dp,
    contentTopPadding: Dp = 32.dp,
    indicatorSize: Dp = 32.dp,
    color: Color = Color(0xFF35898F),
    dialogWidth: Dp = 80.dp,
    progress: Float = 0f,
    message: String
) {
    // The empty onDismissRequest ignores back presses and outside taps, so the dialog stays until
    // the caller stops composing it.
    Dialog(onDismissRequest = {}) {
        val colors = Theme.colors

        // Clip comes before background, so the background is drawn inside the rounded shape. In
        // the other order its square corners would show.
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius))
                .background(colors.surface.background)
        ) {
            LoadingBarContent(
                contentStartPadding = contentStartPadding,
                contentTopPadding = contentTopPadding,
                contentSpacing = contentSpacing,
                progress = progress,
                message = message
            )
        }
    }
}
