/*
 * Holds a text, a text style, a modifier and a color packed into a Long. When invoked inside
 * composition, it draws them through TextHeader.
 */
package rugby.matches.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Calls textHeader again with the captured color, modifier, style and text.
 */
class StyledTextLabelComposable(
    color: Long,
    modifier: Modifier,
    style: TextStyle,
    text: String,
) {
    val text: String = text
    val style: TextStyle = style
    val modifier: Modifier = modifier
    val color: Long = color

    @Composable
    operator fun invoke() {
        // toULong keeps the Long's bits unchanged, so the Color is rebuilt from exactly the packed
        // value that was stored.
        TextHeader(
            text = text,
            style = style,
            modifier = modifier,
            color = Color(color.toULong()),
        )
    }
}
