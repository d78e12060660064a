/*
 * Shows a loading indicator: a tinted drawable spins without end over a background that fills the
 * space it is given. ProgressBarModule owns the spin, and ProgressBarFullScreen feeds it the
 * theme's overlay and indicator colors. The ProgressBar object re-exposes these under one name,
 * with invoke overloads so callers can write ProgressBar() or ProgressBar(color).
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.weldaria.maker.common.R
import app.theme.AppTheme

@Composable
fun ProgressBarFullScreen() {
    ProgressBarModule(
        color1 = AppTheme.colors.progress.overlay,
        color2 = AppTheme.colors.progress.indicator
    )
}

/**
 * color1 paints the background and is transparent by default, so content underneath stays visible;
 * color2 tints the spinning image.
 */
@Composable
fun ProgressBarModule(
    color1: Color = Color.Transparent,
    color2: Color = AppTheme.colors.progress.accent
) {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color1)
            .semantics(mergeDescendants = false) {
                contentDescription = "progressBarModuleTag"
            },
        contentAlignment = Alignment.Center
    ) {
        val currentState = remember {
            mutableStateOf(0f)
        }
        val rotationAnimation = remember {
            Animatable(currentState.value)
        }
        // The constant key starts this effect once when the box enters composition and cancels it
        // when it leaves; recomposition does not restart it.
        LaunchedEffect(true) {
            // Starting from 0, the target is 360, one full turn per 1000 ms. Restart then jumps
            // back to 0, which looks the same as 360 on screen, so the spin appears continuous.
            val nextState = currentState.value + 360f
            rotationAnimation.animateTo(
                targetValue = nextState,
                animationSpec = infiniteRepeatable(
                    animation = tween(1000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            ) {
                currentState.value = value
            }
        }
        // rotate reads rotationAnimation.value, so the image is redrawn at the new angle every
        // frame.
        Image(
            painter = painterResource(id = R.drawable.loading),
            contentDescription = stringResource(id = R.string.loading),
            colorFilter = ColorFilter.tint(color2),
            modifier = Modifier
                .rotate(rotationAnimation.value)
        )
    }

}

/** The loading indicators under one name: full screen, or over a given background. */
object ProgressBar {
    /**
     * Fills the caller's modifier with the default module: a transparent background and the accent
     * tint.
     */
    @Composable
    operator fun invoke(modifier: Modifier = Modifier) {
        Box(modifier = modifier.fillMaxSize()) { ProgressBarModule() }
    }

    @Composable
    fun ProgressBarModule(color: Color = AppTheme.colors.progress.accent) = app.ui.components.ProgressBarModule(color2 = color)

    /** The loading indicator in [color], over the caller's content. */
    @Composable
    operator fun invoke(color: Color) = ProgressBarModule(color)

    @Composable
    fun ProgressBarFullScreen() = app.ui.components.ProgressBarFullScreen()
}
