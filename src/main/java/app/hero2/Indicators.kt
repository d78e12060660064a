/*
 * Draws a row of count rounded segments, numbered from 1, where segment selected fills from left
 * to right over five seconds. A single Animatable holds that fill fraction. A LaunchedEffect keyed
 * on selected drives it and then calls onFinished, so the caller moves on by passing a new
 * selected value.
 */
package app.hero2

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

/**
 * selected is 1-based to match the 1..count loop, so a value outside that range leaves no segment
 * active.
 */
@Composable
fun Indicators(
    count: Int,
    selected: Int = 1,
    modifier: Modifier = Modifier,
    onFinished: () -> Unit
) {
    val animatable = remember {
        Animatable(0f)
    }
    // Restarts the progress of the selected indicator and reports when it is full
    LaunchedEffect(selected) {
        animatable.snapTo(0f)
        // The value is 0 after the snap above, so the duration is always (1 - 0) * 5000 = 5000 ms,
        // with linear easing.
        animatable.animateTo(1f, animationSpec = tween(((1 - animatable.value) * 5000).toInt(), 0, easing = LinearEasing))
        // The reset empties the fill before the callback. The effect reruns only when selected
        // changes, so a callback that keeps the same value leaves the bar empty.
        animatable.snapTo(0f)
        onFinished()
    }
    Row(modifier = modifier
        .fillMaxWidth()
        .height(48.dp)
        .padding(horizontal = 24.dp, vertical = 0.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically ) {
        (1..count).forEach { i ->
            val seendColor = if (i == selected) {
                LocalIndicatorsColors.current.active
            } else {
                LocalIndicatorsColors.current.inactive
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .height(4.dp)
                    .clip(RoundedCornerShape(50))
                    .weight(1f)
                    .background(seendColor)
            ) {

                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxHeight()
                        .let { m ->
                            if (i == selected) {
                                // Fraction of the segment width, for example 0.5 at 2.5 s, so half
                                // the track shows the fill colour.
                                m.fillMaxWidth(animatable.value).background(
                                    LocalIndicatorsColors.current.fill)
                            } else if (i <= selected) {
                                m.fillMaxWidth(1.0f)
                            } else {
                                m
                            }
                                 }

                ) { }
            }
            // Spacers go only between segments, giving count - 1 gaps, and weight(1f) splits the
            // remaining width equally.
            if (i != count) {
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}
