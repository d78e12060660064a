/*
 * Colour and inspector helpers for callers that hold a composer. The contrast text colour is
 * chosen by ColorContrast from the on-primary colour and two given strings. The inspector helper
 * records one named Boolean.
 */
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import app.content.ColorContrast
import app.theme.AppTheme
import app.theme.LocalDesignSystem

object d_2 {
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun b(composer: Composer, it: Int, str: String, str2: String): Long {
        val colors = composer.consume(LocalDesignSystem)
        // The on-primary colour comes from LocalDesignSystem through the composer. The choice
        // between str and str2 is made inside ColorContrast, and only the packed bits of its
        // answer are returned.
        return ColorContrast.chooseContrastTextColor(colors.onColor(colors.primary), str, str2).value.toLong()
    }

    @JvmStatic
    fun c(z: Boolean, valueElementSequence: ValueElementSequence, str: String, inspectorInfo: InspectorInfo): ValueElementSequence {
        // Writes z under the name str into the given sequence, then returns
        // inspectorInfo.properties, not the sequence passed in.
        valueElementSequence.set(str, z)
        return inspectorInfo.properties
    }

    /** The weak (secondary) text colour. */
    @JvmStatic
    @Composable
    fun a(): Color = AppTheme.colors.secondaryText

    /**
     * Unlike the other aRaw overloads, this one returns the Color itself rather than its packed
     * Long.
     */
    @JvmStatic
    @JvmName("aRaw")
    @OptIn(InternalComposeApi::class)
    fun a(composer: Composer, it: Int): Color = composer.consume(LocalDesignSystem).secondaryText
}
