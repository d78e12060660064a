package app.module

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.domain.grid.ModuleType
import app.theme.LocalColorOverrides
import app.ui.colors.ThemeColors

/**
 * Draws a module's [content] with the content server's colour overrides, its labels in
 * [labelColor] when one is given, and a divider below when [hasDivider] is set.
 */
@Composable
fun ModuleContainer(
    colorOverrides: ThemeColors,
    moduleType: ModuleType,
    labelColor: Color?,
    content: @Composable () -> Unit,
    hasDivider: Boolean,
) {
    CompositionLocalProvider(
        LocalColorOverrides provides colorOverrides,
        LocalContentColor provides (labelColor ?: LocalContentColor.current),
    ) {
        Column {
            content()
            if (hasDivider) HorizontalDivider()
        }
    }
}
