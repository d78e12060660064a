/*
 * Draws two values as bottom-aligned vertical bars whose heights are proportional to each other,
 * so the larger one fills the whole given height. Each value is turned into a label by
 * formatNumberWithDecimals, and each bar is rendered by VerticalBarWithTextDrawer with its fill
 * color as background.
 */
package evrevo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import app.content.isNotNull
import app.mapping.formatNumberWithDecimals

@Composable
fun EvreVoComparisonDrawer(modifier: Modifier = Modifier.Companion, height: Dp = 160.dp, barWidth: Dp = 48.dp, spacing: Dp = 4.dp, firstValue: Float?, firstColor: Color, secondValue: Float?, secondColor: Color, secondBorderColor: Color? = null, firstBorderColor: Color? = null, showDecimals: Boolean = false) {
    // If either value is null, nothing is drawn at all, not even an empty row.
    if (firstValue.isNotNull() && secondValue.isNotNull()) {
        val firstText = formatNumberWithDecimals(firstValue!!, showDecimals, 2)
        val secondText = formatNumberWithDecimals(secondValue!!, showDecimals, 2)
        // Bars are scaled relative to the larger of both values
        val maxValue = if (firstValue > secondValue) firstValue else secondValue
        // The zero check avoids dividing by zero when the larger value is 0; for example, 30 and
        // 60 give ratios 0.5 and 1.0, so at 160.dp the bars are 80.dp and 160.dp tall.
        val firstRatio = if (maxValue > 0f) firstValue / maxValue else 0f
        val secondRatio = if (maxValue > 0f) secondValue / maxValue else 0f
        val firstHeight = firstRatio * height
        val secondHeight = secondRatio * height
        Row(verticalAlignment = Alignment.Bottom, modifier = modifier.height(height), horizontalArrangement = Arrangement.spacedBy(spacing)) {
            // heightIn sets only a minimum, so a bar can grow past its ratio height if its label
            // needs more room; a missing border color falls back to the fill color.
            VerticalBarWithTextDrawer(text = firstText, barColor = firstColor, borderColor = firstBorderColor ?: firstColor, modifier = Modifier.Companion.width(barWidth).heightIn(min = firstHeight).background(firstColor))
            VerticalBarWithTextDrawer(text = secondText, barColor = secondColor, borderColor = secondBorderColor ?: secondColor, modifier = Modifier.Companion.width(barWidth).heightIn(min = secondHeight).background(secondColor))
        }
    }
}
