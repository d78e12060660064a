/*
 * Holds one Dp radius and serves it as a Compose CornerSize and through many names; its getters
 * and functions give the radius, its half, double or triple, as a Dp, as a Corner or as a raw
 * Float.
 */
package app.brand.corners

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * One corner radius of the brand's object style; usable directly as a CornerSize.
 */
class Corner(val dp: Dp) : CornerSize {
    val size: Dp get() = dp
    val cornerRadius: Dp get() = dp
    val topStart: Dp get() = dp
    val radius: Dp get() = dp
    val extraSmall: Dp get() = dp / 2
    val small: Corner get() = Corner(dp / 2)
    val medium: Corner get() = this
    val large: Corner get() = Corner(dp * 2)
    val card: Dp get() = dp

    fun radius(): Dp = dp
    fun cornerRadius(): Dp = dp
    fun value(): Dp = dp
    fun xLarge(): Dp = dp * 3
    fun cornerSize(): CornerSize = this
    fun toDp(): Dp = dp
    fun card(): Dp = dp
    fun button(): Dp = dp
    fun e(): Float = dp.value
    fun small(): Dp = dp / 2
    fun medium(): Dp = dp
    fun large(): Dp = dp * 2

    /**
     * The shape's size is ignored, so an 8 dp corner is 24 px at density 3 on any shape.
     */
    override fun toPx(shapeSize: Size, density: Density): Float = with(density) { dp.toPx() }
}
