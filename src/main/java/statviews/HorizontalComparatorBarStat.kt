package statviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.stats.HorizontalComparatorBarStatDrawer

/**
 * A won/lost comparator: the bar fills [value] out of [total], [valueText] under [firstLabel] at
 * the start and [secondValueText] under [secondLabel] at the end.
 */
@Composable
fun drawHorizontalComparatorBarStat(
    modifier: Modifier = Modifier,
    title: String,
    firstLabel: String,
    secondLabel: String,
    value: Float,
    total: Float,
    valueText: String,
    secondValueText: String,
    color: Color,
) = HorizontalComparatorBarStatDrawer(
    modifier = modifier,
    title = title,
    statTitle = firstLabel,
    secondStatTitle = secondLabel,
    // No duels at all draws an empty bar.
    statValue = if (total > 0f) value.coerceIn(0f, total) else 0f,
    maxValue = if (total > 0f) total else 1f,
    statValueString = valueText,
    secondStatValueString = secondValueText,
    statBarColor = color,
)
