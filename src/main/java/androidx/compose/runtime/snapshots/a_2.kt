package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.LocalDesignSystem

object a_2 {
    /** The theme's primary text colour. */
    @JvmStatic
    @Composable
    fun a(): Color = AppTheme.colors.textPrimary

    /** The same colour for callers that hold the composer, as the packed Color value. */
    @JvmStatic
    @JvmName("aRaw")
    @OptIn(InternalComposeApi::class)
    fun a(composer: Composer, it: Int): Long = composer.consume(LocalDesignSystem).textPrimary.value.toLong()
}
