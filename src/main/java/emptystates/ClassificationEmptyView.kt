/*
 * Draws the message a standings table shows when it has no rows: one full-width, centred line of
 * text with wide vertical padding.
 */
package emptystates

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** A standings table with nothing to show: [text], centred, in [color] (the theme's when null). */
@Composable
fun ClassificationEmptyView(text: String, color: Color? = null) {
    // A null color falls back to the theme's textPrimary, read during composition, so the message
    // follows the light or dark theme in force.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp, horizontal = 16.dp),
        color = color ?: AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body20,
    )
}
