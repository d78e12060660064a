package app.brand.corners

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Corner style chosen by the branding ("square", "rounded" or the medium default); [base] is the
 * radius of cards, smaller objects get half of it and sheets twice.
 * As a shape it rounds every corner by [base].
 */
abstract class BrandCorners(val base: Dp) : Shape by RoundedCornerShape(base) {
    val small: Corner get() = Corner(base / 2)
    val medium: Corner get() = Corner(base)
    val large: Corner get() = Corner(base * 2)
    val card: Corner get() = Corner(base)
    val radius: Corner get() = Corner(base)
    val cardRadius: Dp get() = base
    val cornerRadius: Dp get() = base
    val borderRadius: Dp get() = base
    val largeRadius: Dp get() = base * 2
    val image: Dp get() = base

    fun small(): Dp = base / 2
    fun badgeRadius(): Dp = base / 2
    fun medium(): Dp = base
    fun large(): Dp = base * 2
    fun card(): Dp = base
    fun cardRadius(): Dp = base
    fun cornerRadius(): Dp = base
    fun regular(): Dp = base
    fun e(): Float = base.value
    fun c(): Dp = base
}
