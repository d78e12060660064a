package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A ring chart: each of [values] takes its share of the ring in the colour at the same position of
 * [colors] (values past the end of the colours are left out), [value] is written in the middle and
 * [label] under the ring. All-zero or empty values draw an empty ring. With [animated] the ring
 * grows from nothing the first time it shows.
 */
@Composable
fun BarChart(
    size: Dp = 72.dp,
    textColor: Color = Color.Unspecified,
    value: String,
    valueStyle: TextStyle = TextStyle.Default,
    label: String = "",
    labelStyle: TextStyle = TextStyle.Default,
    values: List<Float>,
    colors: List<Color>,
    animated: Boolean = false,
) {
    val progress = remember { Animatable(if (animated) 0f else 1f) }
    if (animated) {
        LaunchedEffect(Unit) { progress.animateTo(1f, tween(durationMillis = 800)) }
    }
    val total = values.take(colors.size).sum()
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
            Canvas(modifier = Modifier.size(size)) {
                val stroke = this.size.minDimension / 8f
                val ring = Stroke(width = stroke)
                val inset = androidx.compose.ui.geometry.Offset(stroke / 2f, stroke / 2f)
                val arcSize = androidx.compose.ui.geometry.Size(
                    this.size.width - stroke, this.size.height - stroke
                )
                if (total <= 0f) {
                    drawArc(colors.lastOrNull() ?: Color.LightGray, 0f, 360f, false, inset, arcSize, style = ring)
                } else {
                    var start = -90f
                    values.zip(colors).forEach { (part, color) ->
                        val sweep = part / total * 360f * progress.value
                        drawArc(color, start, sweep, false, inset, arcSize, style = ring)
                        start += sweep
                    }
                }
            }
            Text(text = value, style = valueStyle, color = textColor)
        }
        if (label.isNotEmpty()) {
            Text(text = label, style = labelStyle, color = textColor)
        }
    }
}
