/*
 * Wraps Material 3 Text so that style and colour default to the theme's body10 and textPrimary,
 * read from the composition where AppText is called.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.LocalDesignSystem
import app.theme.LocalTypography

/** Text in the theme's body style and strong text colour unless given others. */
@Composable
fun AppText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = LocalTypography.current.body10,
    color: Color = LocalDesignSystem.current.textPrimary,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // Since color is always set, any colour inside style is ignored unless the caller passes
    // Color.Unspecified.
    Text(text = text, modifier = modifier, style = style, color = color, textAlign = textAlign, maxLines = maxLines, overflow = overflow)
}
