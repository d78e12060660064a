/*
 * Shows a filter's current value on an outlined button with 8dp corners and a 1dp divider-coloured
 * border. The caller supplies the tap action and the text limits.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** A filter's current choice: [text] on an outlined button that opens the choices; [enable] false greys it out. */
@Composable
fun SelectableLabel(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    enable: Boolean = true,
) {
    // With enable false, OutlinedButton ignores taps and uses its disabled colours. The border
    // colour stays the same in both states.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enable,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, AppTheme.colors.divider),
    ) {
        // The 2dp vertical padding is added to the button's own content padding.
        Text(text = text, maxLines = maxLines, overflow = overflow, style = AppTheme.typography.text10m, modifier = Modifier.padding(vertical = 2.dp))
    }
}
