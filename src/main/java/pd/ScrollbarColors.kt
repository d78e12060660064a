package pd

import androidx.compose.ui.graphics.Color

/** The colours of a [LazyListScrollbar]: its track and the thumb that marks the visible part. */
data class ScrollbarColors(
    val trackColor: Color,
    val thumbColor: Color,
)
