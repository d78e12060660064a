package app.brand.shadows

import androidx.compose.ui.unit.Dp

/** Shadow depth of cards and raised objects, chosen by the branding. */
abstract class BrandShadows(val elevation: Dp) {
    fun value(): Dp = elevation
    fun card(): Dp = elevation
}
