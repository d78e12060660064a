/*
 * Renders a dialog button label as a Text in the given color, callable only within a RowScope.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.DialogButtonText(
    text: String,
    color: Color,
) {
    Text(
        text = text,
        color = color,
    )
}
