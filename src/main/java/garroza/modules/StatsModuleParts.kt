/*
 * Provides the building blocks the stats modules share: a title, a labelled stat row with an
 * optional divider, a donut chart with text in its centre, and a legend row. Each module draws
 * these inside its own card and sets statRow's isLast flag on its final row, so no divider follows
 * that row. percentOf supplies the share a legend row shows.
 */
package garroza.modules

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.format.parseHexColor
import app.mapping.UiTextHelper.formatNumberWithDecimals
import app.theme.AppTheme
import com.weldaria.styles.ui.theme.theme

/** A stats module's title. */
@Composable
fun sectionTitle(text: String) {
    Text(text = text, style = AppTheme.typography.title50, color = AppTheme.colors.text().strong())
}

/**
 * One statistic: its [label] and [value] (one decimal, or a percentage), in the team's colour when
 * [teamColor] parses; a divider follows unless it is the last row.
 */
@Composable
fun statRow(label: String, value: Float, isPercentage: Boolean = false, isLast: Boolean = false, teamColor: String? = null) {
    // NaN or infinite values are shown as 0 instead of being passed to the formatter.
    val shown = if (value.isFinite()) value else 0f
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, style = AppTheme.typography.body10, color = AppTheme.colors.text().strong())
        // The value takes the team colour when teamColor is non-null and parses, and the theme's
        // primary colour otherwise. isPercentage only appends a percent sign; the value is not
        // scaled.
        Text(
            text = shown.formatNumberWithDecimals() + if (isPercentage) "%" else "",
            style = AppTheme.typography.body10b,
            color = teamColor?.parseHexColor() ?: theme.colors.primary,
        )
    }
    // The divider sits below the Row, outside it, so chained rows get exactly one line between
    // each pair.
    if (!isLast) HorizontalDivider(color = AppTheme.colors.border().primary)
}

/** A ring split into [values] (one slice each, in [colors]), with [total] and [label] inside. */
@Composable
fun donutChart(total: Float, label: String, colors: List<Color>, values: List<Float>) {
    // Only positive values count toward the sum, so zero or negative entries draw nothing and do
    // not shrink the other slices. For example, values 3, -1, 1 give a sum of 4 and sweeps of 270
    // and 90 degrees.
    val sum = values.filter { it > 0f }.sum()
    Box(modifier = Modifier.size(120.dp), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.size(120.dp)) {
            // Drawing starts at -90 degrees, the top of the ring. Each slice begins where the
            // previous one ended and runs clockwise.
            var start = -90f
            values.forEachIndexed { index, value ->
                if (sum > 0f && value > 0f) {
                    val sweep = 360f * value / sum
                    // A slice with no matching colour is drawn gray. The ring is a 16 dp stroke,
                    // not a filled disc.
                    drawArc(colors.getOrElse(index) { Color.Gray }, start, sweep, false, style = Stroke(width = 16.dp.toPx()))
                    start += sweep
                }
            }
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = total.formatNumberWithDecimals(), style = AppTheme.typography.title40, color = AppTheme.colors.text().strong())
            Text(text = label, style = AppTheme.typography.body20, color = AppTheme.colors.text().secondary())
        }
    }
}

/** One slice of a chart's legend: its [color], [label], [value] and share of the whole ([percent]). */
@Composable
fun legendItem(label: String, value: Float, percent: Float?, color: Color) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(10.dp).clip(CircleShape).background(color))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = label, style = AppTheme.typography.body20, color = AppTheme.colors.text().strong())
        Spacer(modifier = Modifier.weight(1f))
        // The bracketed percentage appears only when percent is non-null, for instance when
        // percentOf had a total to divide by.
        Text(
            text = value.formatNumberWithDecimals() + (percent?.let { " (" + it.formatNumberWithDecimals() + "%)" } ?: ""),
            style = AppTheme.typography.body20,
            color = AppTheme.colors.text().strong(),
        )
    }
}

/** [part] as a percentage of [total]; null when there is no total. */
fun percentOf(part: Float, total: Float): Float? = app.content.percentOf(part, total)
