/*
 * Draws a vertical timeline marker: a bordered, rounded box holding a short label, joined to its
 * neighbours by dotted connector lines. Timeline picks which connectors and spacing surround the
 * box from its TimelinePosition and draws each connector with DottedLine, which paints evenly
 * spaced round-capped dashes down a narrow canvas.
 */
package timeline.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.AppTheme as Theme
import strings.toNumberOrNull
import unnamed.contentColor

@Composable
fun DottedLine(
    color: Color = Theme.colors.lines().dotted(),
    height: Dp,
    width: Dp = 1.dp,
    gap: Dp = 2.dp,
) {
    Canvas(modifier = Modifier
        .width(width)
        .height(height)) {
        // This pixel height of the canvas shadows the Dp parameter, so the dash math below works
        // in pixels.
        val height = size.height
        val gapPx = gap.toPx()
        // Each dash is followed by a gap of the same length
        val pointCount = (height / (gapPx * 2f)).toInt()

        // Dashes start every two gaps. With a 60px canvas and a 4px gap, pointCount is 7, so
        // dashes start at 0, 8, … 48 and the last ends at 52. The leftover 8px stays blank.
        for (i in 0 until pointCount) {
            val startY = gap.toPx() * i * 2f
            // Dashes are centred horizontally with a stroke as wide as the canvas. Round caps
            // extend each dash by half the stroke width at both ends, so the visible gaps are
            // shorter than gapPx.
            drawLine(
                color = color,
                start = Offset(size.width / 2f, startY),
                end = Offset(size.width / 2f, gap.toPx() + startY),
                strokeWidth = width.toPx(),
                cap = StrokeCap.Round
            )
        }
    }
}

@Composable
fun Timeline(
    modifier: Modifier = Modifier,
    position: TimelinePosition = TimelinePosition.NONE,
    time: String,
    dotHeight: Dp = Theme.spacings.size60,
) {
    // A numeric time gets a minute mark appended
    val icon = if (time.toNumberOrNull() != null) "$time\'" else time

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // BOTTOM and MIDDLE get a connector above the box. Only MIDDLE also gets one below. Any
        // other position, NONE included, shows the box alone.
        if (position == TimelinePosition.BOTTOM || position == TimelinePosition.MIDDLE) {
            DottedLine(
                height = dotHeight
            )
        }
        Box(
            Modifier
                .size(AppTheme.spacings.size90)
                .border(
                    BorderStroke(2.dp,
                        AppTheme.colors.border().primary()),
                    RoundedCornerShape(AppTheme.shapes.corners.regular())
                )
                .background(androidx.appcompat.view.menu.a(), RoundedCornerShape(AppTheme.shapes.corners.regular())),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = icon,
                color = contentColor(),
                maxLines = 1,
                style = AppTheme.typography.label
            )
        }
        if (position == TimelinePosition.MIDDLE) {
            DottedLine(
                height = dotHeight
            )
        }
        // BOTTOM has no lower connector, so this padding-only Spacer adds the bottom space
        // instead.
        if (position == TimelinePosition.BOTTOM) {
            Spacer(modifier = Modifier.padding(bottom = AppTheme.spacings.size40))
        }
    }
}
