package app.ui.block

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.LocalColorOverrides
import app.ui.colors.ThemeColors

/**
 * Draws [content] of the section [variant] with the content server's colour overrides [colors].
 */
@Composable
fun ContentBlock(colors: ThemeColors, variant: BlockVariant, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalColorOverrides provides colors) {
        content()
    }
}
