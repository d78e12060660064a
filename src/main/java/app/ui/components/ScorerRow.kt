package app.ui.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import kotlin.math.absoluteValue

/**
 * The pager's page transform for [page]: the current page is drawn at full size and opacity, and a
 * page one page away from it at 85% size and 50% opacity.
 */
fun GraphicsLayerScope.ScorerRow(pagerState: PagerState, page: Int) {
    val offset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue.coerceIn(0f, 1f)
    val scale = lerp(0.85f, 1f, 1f - offset)
    scaleX = scale
    scaleY = scale
    alpha = lerp(0.5f, 1f, 1f - offset)
}
