/*
 * Hash and string helpers, plus the primary colour as a hex string, read either in composition or
 * through a caller-held composer.
 */
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.unit.Dp
import app.format.colorToHexString
import app.theme.AppTheme
import app.theme.LocalDesignSystem

object e {
    /**
     * Adds i to the Dp's hash and multiplies by i2, one step of a running hash; Int overflow
     * wraps.
     */
    @JvmStatic
    fun a(f: Float, i: Int, i2: Int): Int = (Dp(f).hashCode() + i) * i2

    /** The primary colour as a hex string. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun c(composer: Composer, it: Int): String = colorToHexString(composer.consume(LocalDesignSystem).primary)

    @JvmName("cComposable")
    @JvmStatic
    @Composable
    fun c(): String = colorToHexString(AppTheme.colors.primary)

    /**
     * A null obj is appended as "null".
     */
    @JvmStatic
    fun d(str: String, obj: Any?): String = StringBuilder(str).append(obj).toString()
}
