package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDesignSystem

/** Colours of the selector boxes (empty selector, image-or-text selector). */
object SearchViewModel {
    /** The selector's outline: the theme's line colour. */
    @Composable @ReadOnlyComposable
    fun borderColor(): Color = LocalDesignSystem.current.border().primary
}
