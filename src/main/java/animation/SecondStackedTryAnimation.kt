/*
 * Draws a stacked text effect: a bold solid copy of the text grows and fades in at the center
 * while six stroked outline copies slide out above and below it, spread their letters apart, then
 * slide back and fade out. SecondStackedTryAnimation layers the copies, and each copy keeps its
 * own AnimationState, which a LaunchedEffect steps through once on entering composition.
 * animateFloatAsState turns each state change into tweens. Every copy gets its color from the same
 * background through chooseContrastTextColor with "TEXT_STRONG". The outlines start 100 ms after
 * the solid text.
 */
package animation

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.chooseContrastTextColor
import app.format.colorToHexString
import app.theme.LocalDesignSystem
import app.ui.components.AppText
import kotlinx.coroutines.delay

@Composable
fun SecondStackedTryAnimation(
    backgroundColor: Long,
    text: String,
) {
    // Box paints children in order, so the top outlines sit under the solid text and the bottom
    // outlines over it; each bottom copy mirrors a top copy's offset and spacing, and farther
    // copies get wider spacing.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Top outlines
        OutlineTryText(
            offsetY = -70f,
            outlineSpacing = 18f,
            label = "top-3",
            backgroundColor = backgroundColor,
            text = text
        )
        OutlineTryText(
            offsetY = -53f,
            outlineSpacing = 12f,
            label = "top-2",
            backgroundColor = backgroundColor,
            text = text
        )
        OutlineTryText(
            offsetY = -30f,
            outlineSpacing = 6f,
            label = "top-1",
            backgroundColor = backgroundColor,
            text = text
        )

        // Solid
        SolidTryText(backgroundColor, text)

        // Bottom outlines
        OutlineTryText(
            offsetY = 30f,
            outlineSpacing = 6f,
            label = "bottom-1",
            backgroundColor = backgroundColor,
            text = text
        )
        OutlineTryText(
            offsetY = 53f,
            outlineSpacing = 12f,
            label = "bottom-2",
            backgroundColor = backgroundColor,
            text = text
        )
        OutlineTryText(
            offsetY = 70f,
            outlineSpacing = 18f,
            label = "bottom-3",
            backgroundColor = backgroundColor,
            text = text
        )
    }
}

/**
 * Shows the center copy, which goes from half size and invisible to full size and opaque, and then
 * stays there.
 */
@Composable
fun SolidTryText(
    backgroundColor: Long,
    text: String
) {
    // Because remember has no keys, the state survives recomposition, and the Unit-keyed effect
    // below runs only once for each entry into composition.
    var animationState by remember { mutableStateOf(AnimationState.Initial) }

    // Animation lifecycle control
    LaunchedEffect(Unit) {
        delay(500)
        animationState = AnimationState.Visible
        // No state change follows this delay, so the solid text keeps its Visible targets.
        delay(100 + 750 + 1000)
    }

    // The duration is read from the current state, so the move to Visible uses 350 ms. The 500 ms
    // branch only applies while Initial, when the value is already at its target. For example, at
    // 500 ms the font grows from 36 sp (0.5 × 72) to 72 sp.
    val scale by animateFloatAsState(
        targetValue = when (animationState) {
            AnimationState.Initial -> 0.5f
            AnimationState.Visible, AnimationState.Reverse -> 1f
        },
        animationSpec = tween(
            durationMillis = when (animationState) {
                AnimationState.Visible, AnimationState.Reverse -> 350
                AnimationState.Initial -> 500
            },
            easing = CubicBezierEasing(0.005f, 0.665f, 0.005f, 0.855f)
        ),
        label = "solid-scale"
    )
    val alpha by animateFloatAsState(
        targetValue = when (animationState) {
            AnimationState.Visible, AnimationState.Reverse -> 1f
            AnimationState.Initial -> 0f
        },
        animationSpec = tween(
            durationMillis = when (animationState) {
                AnimationState.Visible, AnimationState.Reverse -> 350
                AnimationState.Initial -> 500
            }
        ),
        label = "solid-alpha"
    )

    // Scale changes the font size rather than a graphics transform, so the text is laid out again
    // on each frame of the grow.
    Text(
        text = text,
        modifier = Modifier
            .alpha(alpha),
        color = chooseContrastTextColor(
            LocalDesignSystem.current.tokens.textColors,
            "TEXT_STRONG",
            colorToHexString(Color(backgroundColor))
        ),
        fontSize = (scale * 72).sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Shows one outline copy that moves by offsetY dp (negative means upward) and widens its letter
 * spacing to outlineSpacing, then returns to 0 and fades out.
 */
@Composable
fun OutlineTryText(
    offsetY: Float,
    outlineSpacing: Float,
    label: String,
    backgroundColor: Long,
    text: String
) {
    var animationState by remember { mutableStateOf(AnimationState.Initial) }

    // Animation lifecycle control
    LaunchedEffect(Unit) {
        // The state turns Visible at 600 ms and Reverse at 1500 ms. Each tween takes 800 ms, so
        // the return begins 100 ms before the outward move ends. animateFloatAsState then heads
        // back to 0 from wherever the value is; for example, top-3 turns around just short of -70.
        delay(600)
        animationState = AnimationState.Visible
        delay(900)
        animationState = AnimationState.Reverse
    }

    val yOffset by animateFloatAsState(
        targetValue = when (animationState) {
            AnimationState.Initial -> 0f
            AnimationState.Visible -> offsetY
            AnimationState.Reverse -> 0f
        },
        animationSpec = tween(
            durationMillis = 800,
            easing = CubicBezierEasing(0.320f, 0.030f, 0.910f, 0.150f)
        ),
        label = label
    )

    val spacing by animateFloatAsState(
        targetValue = when (animationState) {
            AnimationState.Initial -> 0f
            AnimationState.Visible -> outlineSpacing
            AnimationState.Reverse -> 0f
        },
        animationSpec = tween(
            durationMillis = 800,
            easing = CubicBezierEasing(0.320f, 0.030f, 0.910f, 0.150f)
        ),
        label = "$label-spacing"
    )

    // Alpha is linear, while offset and spacing share one curve, so fading is not in step with the
    // motion.
    val alpha by animateFloatAsState(
        targetValue = when (animationState) {
            AnimationState.Initial -> 0f
            AnimationState.Visible -> 1f
            AnimationState.Reverse -> 0f
        },
        animationSpec = tween(
            durationMillis = 800,
            easing = LinearEasing
        ),
        label = "$label-alpha"
    )

    // The 2 px Stroke draws glyph outlines instead of filled letters, with round joins at the
    // corners.
    AppText(
        text = text,
        style = TextStyle(
            fontSize = 60.sp,
            letterSpacing = spacing.sp,
            fontWeight = FontWeight.Bold,
            drawStyle = Stroke(
                width = 2f,
                join = StrokeJoin.Round,
            ),
        ),
        modifier = Modifier
            .offset(y = yOffset.dp)
            .alpha(alpha),
        color = chooseContrastTextColor(
            LocalDesignSystem.current.tokens.textColors,
            "TEXT_STRONG",
            colorToHexString(Color(backgroundColor))
        )
    )
}
