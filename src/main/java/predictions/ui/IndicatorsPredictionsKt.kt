/*
 * Draws a centered row of count small bars, numbered from 1, in which the selected bar is wider
 * and, when animate is true, fills from left to right over five seconds before onFinished is
 * called. Bars before the selected one are fully filled and bars after it show only their inactive
 * background. A shared Animatable carries the fill fraction from the launched effect to the
 * drawing code, and a change of selected restarts the fill.
 */
package predictions.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppTheme as Theme
import app.theme.colors.indicators.IndicatorsColor

@Composable
fun IndicatorsPredictions(
    count: Int,
    selected: Int = 1,
    modifier: Modifier = Modifier,
    animate: Boolean = true,
    highlighted: Boolean = false,
    onFinished: () -> Unit
) {
    // Kept across recompositions; reading progress.value during composition makes each animation
    // frame redraw the row.
    val progress = remember { Animatable(0f) }

    if (animate) {
        // Keyed on selected, so a new value cancels the running fill and starts again; if
        // onFinished leaves selected unchanged, the effect does not run again.
        LaunchedEffect(selected) {
            // After this reset the computed duration is the full (1 - 0) * 5000 = 5000 ms.
            progress.snapTo(0f)
            // Runs for the remaining share of a 5 second fill
            progress.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = ((1f - progress.value) * 5000).toInt(),
                    easing = LinearEasing
                ),
            )
            // The bar is emptied before onFinished runs, so it shows as empty if selected does not
            // change.
            progress.snapTo(0f)
            onFinished()
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 24.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        (1..count).forEach { index ->
            val clip = Modifier
                .height(4.dp)
                .clip(RoundedCornerShape(50))
            val backgroundColor = if (index == selected) {
                Theme.colors.indicator.active
            } else {
                Theme.colors.indicator.inactive
            }
            // With the 8 dp gaps, count 3 takes 40 + 4 + 4 + 16 = 64 dp of width.
            val width = if (index == selected) 40.dp else 4.dp

            Row(
                clip
                    .background(backgroundColor)
                    .width(width),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                var modifier = Modifier.fillMaxHeight()

                // Indexes start at 1, so this covers bars 1 through selected, and only those get
                // the fill colour.
                if (index in 0..selected) {
                    // Without animation the selected indicator is drawn fully filled, as are the
                    // completed ones before it.
                    val fraction = if (index == selected && animate) progress.value else 1f
                    val color = if (highlighted) {
                        IndicatorsColor.indicatorsColor.highlighted()
                    } else {
                        IndicatorsColor.indicatorsColor.normal()
                    }
                    modifier = modifier
                        .fillMaxWidth(fraction = fraction)
                        .background(color)
                }

                Box(
                    modifier = modifier,
                    contentAlignment = Alignment.TopStart,
                ) { }
            }

            // Gaps go only between bars, not after the last one.
            if (index != count) {
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}
