/*
 * Turns the pager's scroll position into a uniform scale for one page and writes it to a graphics
 * layer.
 */
package app.shop.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import kotlin.math.abs

class PageScaleLambda(
    private val pagerState: PagerState,
    private val pageIndex: Int
): (GraphicsLayerScope) -> Unit {
    // Scales pages down as they move away from the current page.
    override fun invoke(scope: GraphicsLayerScope) {
        // The clamped distance is halved, so the fraction runs 0.5..1: distance 0 gives scale 1,
        // and distance 1 or more gives 0.775.
        val calculation = lerp(
            start = 0.55f,
            stop = 1f,
            fraction = 1f - abs(pagerState.currentPage - pageIndex + pagerState.currentPageOffsetFraction)
                .coerceIn(0f, 1f)/2
        )

        scope.apply {
            this.scaleX = calculation
            this.scaleY = calculation
        }
    }
}
