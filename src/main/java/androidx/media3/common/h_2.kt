/*
 * Gives the theme's secondary text colour, either during composition or through a composer the
 * caller passes in.
 */
package androidx.media3.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.LocalDesignSystem

object h_2 {
    /** The theme's secondary text colour (stat labels and percentages). */
    @JvmStatic
    @Composable
    fun e(): Color = AppTheme.colors.secondaryText

    /**
     * Consumes LocalDesignSystem from the composer it is given. It returns a Color, where the a_2
     * helpers return a packed Long.
     */
    @JvmStatic
    @JvmName("eRaw")
    @OptIn(InternalComposeApi::class)
    fun e(composer: Composer, it: Int): Color = composer.consume(LocalDesignSystem).secondaryText
}
