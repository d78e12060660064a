package app.ui.colors

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.theme.LocalColorOverrides

/**
 * Makes [overrideColors] the colour overrides (LocalColorOverrides) of [content]; a [textColor]
 * (a grid's strong text colour) becomes its default content colour.
 */
@Composable
fun ThemeProvider(overrideColors: ThemeColors, textColor: Color? = null, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalColorOverrides provides overrideColors,
        LocalContentColor provides (textColor ?: LocalContentColor.current),
        content = content,
    )
}
