/*
 * Gives the theme's divider colour under several names, each read from the same LocalDesignSystem
 * value.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** The colour of dividers and separator lines in the current theme. */
object DividerColors {
    /**
     * A read-only composable getter reads the composition local on each access, so the colour
     * follows the theme in effect where it is read.
     */
    val color: Color @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.divider
    val divider: Color @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.divider

    /**
     * Every function below returns `color`, so all of them give the same value. The invoke
     * operator lets DividerColors() be called like a function.
     */
    @Composable @ReadOnlyComposable fun color(): Color = color
    @Composable @ReadOnlyComposable fun getColor(): Color = color
    @Composable @ReadOnlyComposable fun dividerColor(): Color = color
    @Composable @ReadOnlyComposable fun divider(): Color = color
    @Composable @ReadOnlyComposable fun primary(): Color = color
    @Composable @ReadOnlyComposable fun default(): Color = color
    @Composable @ReadOnlyComposable operator fun invoke(): Color = color
}
