/*
 * Gives screens the current design system's colour groups under several names. current, colors and
 * their function forms all return surfaceText(), nextEvents returns the accent set, palette()
 * returns the palette set, and there are three single colours. Every getter reads
 * LocalDesignSystem where it is called, so it must run in composable code and follows the nearest
 * provider.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import designsystem.ColorSet

/** Colour groups of the current theme (LocalDesignSystem) by the names screens read them under. */
object AppColors {
    val current: ColorSet @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.surfaceText()
    val colors: ColorSet @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.surfaceText()
    /**
     * Unlike current and colors, this returns the accent set.
     */
    val nextEvents: ColorSet @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.accent()
    val background: Color @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.background
    val textPrimary: Color @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.textPrimary
    val textSecondary: Color @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.textSecondary

    @Composable @ReadOnlyComposable fun current(): ColorSet = LocalDesignSystem.current.surfaceText()
    @Composable @ReadOnlyComposable fun colors(): ColorSet = LocalDesignSystem.current.surfaceText()
    @Composable @ReadOnlyComposable fun palette(): ColorSet = LocalDesignSystem.current.palette()
}
