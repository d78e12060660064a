/*
 * Forces one line on a Text; the colour is required and the style defaults to body10.
 */
package football.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme

/** A one-line label of a match card, cut with an ellipsis. */
@Composable
fun TextLabel(text: String, modifier: Modifier = Modifier, color: Color, style: TextStyle = AppTheme.typography.body10) {
    // Text too wide for its space ends in an ellipsis instead of wrapping, so card rows keep their
    // height.
    Text(text = text, modifier = modifier, color = color, style = style, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
