/*
 * Theme colour lookups and string-building helpers. The accent is read from a DesignSystem the
 * caller passes in. The on-primary colour is read either inside composition or through a composer
 * the caller holds. The StringBuilder helpers append to a builder the caller owns, in a fixed
 * order.
 */
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import app.theme.LocalDesignSystem
import designsystem.DesignSystem

object c_2 {
    /** The accent colour of the given theme's scheme. */
    @JvmStatic
    fun b(composer: Composer, themeColors: DesignSystem): Color = b(themeColors)

    /**
     * Reads scheme.accent straight from the given theme; the composer overload above hands its
     * theme here and never touches the composer.
     */
    @JvmStatic
    fun b(themeColors: DesignSystem): Color = themeColors.scheme.accent

    /** The foreground colour: text and icons drawn on the primary colour. */
    @JvmStatic
    @Composable
    fun a(): Color = AppTheme.colors.onColor(AppTheme.colors.primary)

    /**
     * Consumes LocalDesignSystem from the caller's composer rather than AppTheme, then returns the
     * on-primary colour's packed bits as a Long.
     */
    @JvmStatic
    @JvmName("aRaw")
    @OptIn(InternalComposeApi::class)
    fun a(composer: Composer, it: Int): Long =
        composer.consume(LocalDesignSystem).let { it.onColor(it.primary) }.value.toLong()

    /**
     * Appends the four values in order with no separators: (3, " of ", 10, " items") gives "3 of
     * 10 items".
     */
    @JvmStatic
    fun d(sb: StringBuilder, i: Int, str: String, i2: Int, str2: String) {
        sb.append(i)
        sb.append(str)
        sb.append(i2)
        sb.append(str2)
    }

    @JvmStatic
    fun c(f: Float, sb: StringBuilder, str: String) {
        // Uses Dp's own text form, so Dp(4f) with suffix " wide" gives "4.0.dp wide".
        sb.append(Dp(f).toString())
        sb.append(str)
    }
}
