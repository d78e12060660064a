package pd

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A horizontal scrollbar for the list of [state]: a track the size of [modifier], and on it a
 * thumb as long as the share of items in view and placed at the first visible item.
 */
@Composable
fun LazyListScrollbar(state: LazyListState, modifier: Modifier, colors: ScrollbarColors) {
    val info = state.layoutInfo
    val total = info.totalItemsCount
    BoxWithConstraints(modifier = modifier.background(colors.trackColor)) {
        if (total > 0) {
            val visible = info.visibleItemsInfo.size.coerceAtLeast(1)
            Box(
                modifier = Modifier
                    .offset(x = maxWidth * (state.firstVisibleItemIndex.toFloat() / total))
                    .width(maxWidth * (visible.toFloat() / total).coerceAtMost(1f))
                    .fillMaxHeight()
                    .background(colors.thumbColor)
            )
        }
    }
}
