/*
 * Draws a centred row of count pill-shaped segments numbered from 1, in which the segment equal to
 * selectedIndex is widened and, when isAnimated, fills left to right over five seconds before
 * onFinished is called. A single Animatable holds the fill progress from 0 to 1. A LaunchedEffect
 * keyed on selectedIndex drives it, and composition reads its value to size the inner fill of the
 * selected segment. Segments before the selected one are drawn fully filled and those after it
 * stay empty, so the row reads as a progress track.
 */
package app.ui.components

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
import app.ui.components.indicators.LocalIndicatorsColors

@Composable
fun IndicatorsB(
    count: Int,
    selectedIndex: Int = 1,
    modifier: Modifier = Modifier,
    isAnimated: Boolean = true,
    isHighlighted: Boolean = false,
    onFinished: () -> Unit //only called when it is isAnimated, else nothing happens
) {


    // Remembered across recompositions, so a new selectedIndex restarts the same progress value
    // instead of creating a fresh one.
    val animatedWidth = remember { Animatable(0f) }

    if(isAnimated) {
        // A change of selectedIndex cancels the running effect, so the abandoned animation never
        // reaches onFinished and the new one starts from zero.
        LaunchedEffect(selectedIndex) {
            animatedWidth.snapTo(0f) // Reset to 0 before animating

            // The duration is read after the snap to 0, so it works out to (1 - 0) * 5000 = 5000
            // ms.
            animatedWidth.animateTo(
                1f,
                animationSpec = tween(
                    durationMillis = ((1 - animatedWidth.value) * 5000).toInt(),
                    easing = LinearEasing
                )
            )
            // Reached only when the animation runs to its end, so the fill is back to empty before
            // onFinished is called.
            animatedWidth.snapTo(0f)
            onFinished()
        }

    }


    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp)
            .padding(horizontal = 24.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val indColors = LocalIndicatorsColors.current
        (1..count).forEach { id ->

            Row(
                modifier = Modifier
                    .height(4.dp)
                    .clip(RoundedCornerShape(50, 50, 50, 50))
                    .background(
                        if (id == selectedIndex) indColors.active else indColors.inactive
                    )
                    .width(if (id == selectedIndex) 40.dp else 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .then(
                            if (id == selectedIndex) {
                                // The fraction of the 40dp segment that is filled; for example,
                                // 0.5 gives 20dp.
                                val currentWidth =
                                    if (isAnimated) animatedWidth.value else 1f // Full width for indicator
                                val color =
                                    if (isHighlighted) indColors.active else indColors.fill
                                Modifier.fillMaxWidth(currentWidth).background(color)
                            } else if (id <= selectedIndex) {
                                Modifier.fillMaxWidth(1f).background(indColors.fill)
                            } else {
                                Modifier
                            }
                        )
                ) {}
            }

            // Spacers go only between segments, with none after the last.
            if (id != count) {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }


    }
}
