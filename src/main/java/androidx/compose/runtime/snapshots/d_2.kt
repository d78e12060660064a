/*
 * Static forms of the secondary text colour and of rounded-corner clipping that forward to the
 * package-level helpers.
 */
package androidx.compose.runtime.snapshots

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.brand.corners.BrandCorners
import app.theme.AppTheme

object d_2 {
    /** The theme's secondary text colour. */
    @JvmStatic
    @Composable
    fun a(): Color = AppTheme.colors.secondaryText

    /**
     * The same colour as a(), as a property, so it can only be read during composition.
     */
    @JvmStatic
    val a: Color
        @Composable get() = AppTheme.colors.secondaryText

    /** The modifier clipped to rounded corners of the given size. */
    @JvmStatic
    fun b(corner: CornerSize, modifier: Modifier): Modifier = androidx.compose.runtime.snapshots.b(corner, modifier)

    /**
     * Clips to the brand's medium corner through the package-level b.
     */
    @JvmStatic
    fun b(corners: BrandCorners, modifier: Modifier): Modifier = androidx.compose.runtime.snapshots.b(corners, modifier)
}
