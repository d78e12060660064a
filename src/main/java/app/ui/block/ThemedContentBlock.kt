package app.ui.block

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.LocalDesignSystem
import designsystem.DesignSystem

/**
 * Draws [content] of the section [variant] with the theme's design system [colors].
 */
@Composable
fun ThemedContentBlock(colors: DesignSystem, variant: BlockVariant, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalDesignSystem provides colors) {
        content()
    }
}
