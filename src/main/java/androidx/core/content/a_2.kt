/*
 * Gives the theme's icon tint, either during composition or through a composer the caller passes
 * in.
 */
package androidx.core.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.LocalDesignSystem

object a_2 {
    /** The theme's icon tint. */
    @JvmStatic
    @Composable
    fun a(): Color = AppTheme.colors.icon.primary

    /**
     * Reads LocalDesignSystem from the given composer and returns the Color itself, not the packed
     * Long that its siblings return.
     */
    @JvmStatic
    @JvmName("aRaw")
    @OptIn(InternalComposeApi::class)
    fun a(composer: Composer, it: Int): Color = composer.consume(LocalDesignSystem).icon.primary
}
