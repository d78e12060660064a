package app.styles.content

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.theme.LocalColorOverrides
import app.ui.colors.ThemeColors

/**
 * Draws [content] with the colour [overrides] in force and, when given, [textColor] as the colour
 * of its text.
 */
@Composable
fun TextStyleProvider(overrides: ThemeColors, textColor: Color?, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalColorOverrides provides overrides,
        LocalContentColor provides (textColor ?: LocalContentColor.current),
        content = content
    )
}
