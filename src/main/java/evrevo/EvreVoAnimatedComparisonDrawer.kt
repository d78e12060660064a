/*
 * Animates a pair of comparison values and hands them, with the theme's comparison left and right
 * colours, to the EvreVoComparisonDrawer overload that takes values and colours.
 */
package evrevo

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.theme.AppTheme

/**
 * The two comparison bars in the theme's left/right comparison colours. With [animate] each bar
 * grows from zero to its value, starting after its own delay in milliseconds.
 */
@Composable
fun EvreVoComparisonDrawer(
    leftValue: Float?,
    leftAnimationDelay: Long,
    rightValue: Float?,
    rightAnimationDelay: Long,
    animate: Boolean = false,
) {
    // With animate off, started is true from the first frame, so both bars show their real values
    // at once; with it on, both targets stay at 0 until the effect below sets started.
    var started by remember { mutableStateOf(!animate) }
    // Runs after the first composition, so an animated bar first composes at 0 and then tweens to
    // its value.
    LaunchedEffect(animate) { started = true }
    // A null value targets 0. The delay applies only when animating: a leftAnimationDelay of 300
    // holds the left bar at 0 for 300 ms before it grows.
    val left by animateFloatAsState(
        targetValue = if (started) leftValue ?: 0f else 0f,
        animationSpec = tween(delayMillis = if (animate) leftAnimationDelay.toInt() else 0),
        label = "leftValue",
    )
    val right by animateFloatAsState(
        targetValue = if (started) rightValue ?: 0f else 0f,
        animationSpec = tween(delayMillis = if (animate) rightAnimationDelay.toInt() else 0),
        label = "rightValue",
    )
    // The let keeps a null value null instead of passing the animated 0, so a side with no value
    // stays without one.
    EvreVoComparisonDrawer(
        firstValue = leftValue?.let { left },
        firstColor = AppTheme.colors.comparison.left,
        secondValue = rightValue?.let { right },
        secondColor = AppTheme.colors.comparison.right,
    )
}
