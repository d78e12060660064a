package brand

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import app.brand.BrandIconSet
import app.brand.corners.BrandCorners
import app.brand.corners.Corner
import app.brand.corners.MediumCorners
import app.brand.shadows.BrandShadows
import app.brand.shadows.SmallShadows

/**
 * The brand's object style: corners, shadows and icon family, as the branding config sets them.
 */
class ObjectStyle(
    val corners: BrandCorners = MediumCorners(),
    val shadows: BrandShadows = SmallShadows(),
    val iconSet: BrandIconSet = BrandIconSet.DEFAULT_LINE,
) {
    val iconStyle: BrandIconSet get() = iconSet
    val iconVariant: BrandIconSet get() = iconSet
    val variant: BrandIconSet get() = iconSet
    val newsVariant: BrandIconSet get() = iconSet
    val iconBase: BrandIconSet get() = iconSet
    val regular: BrandIconSet get() = iconSet
    val currentDrawable: BrandIconSet get() = iconSet
    val icons: BrandIconSet get() = iconSet
    val style: BrandIconSet get() = iconSet
    val dialog: BrandIconSet get() = iconSet
    val type: BrandIconSet get() = iconSet
    val iconType: BrandIconSet get() = iconSet
    val iconTheme: BrandIconSet get() = iconSet
    val d: BrandIconSet get() = iconSet
    /** The icon set the content server's config bundle names, as the comparator's icons read it. */
    val remoteConfigBundleDirectory: BrandIconSet get() = iconSet

    val shapes: BrandCorners get() = corners
    val shape: BrandCorners get() = corners
    val cornerRadii: BrandCorners get() = corners
    val radii: BrandCorners get() = corners
    val dimens: BrandCorners get() = corners
    val dimensions: BrandCorners get() = corners
    val cardStyle: BrandCorners get() = corners
    val cornerRadius: BrandCorners get() = corners
    val a: BrandCorners get() = corners
    val objectStyle: ObjectStyle get() = this

    val card: Corner get() = corners.card
    val medium: Corner get() = corners.medium
    val small: Corner get() = corners.small
    val large: Corner get() = corners.large
    val extraLarge: Corner get() = corners.large
    val corner: Corner get() = corners.medium
    val container: Corner get() = corners.medium
    val button: Corner get() = corners.small
    val sheet: Corner get() = corners.large
    val radius: Corner get() = corners.radius
    val cardCornerRadius: Dp get() = corners.cardRadius
    val elevation: BrandShadows get() = shadows

    /** The brand's font for calls to action; no brand font ships, so it is the app's text font. */
    val conditionFont: FontFamily get() = typography.ScorerRow.fontFamily
}
