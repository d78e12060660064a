/*
 * Draws a faint bold text whose size follows a show flag, and over it a column with a GIF, the
 * player name and a tinted icon that appears for a timed window.
 * ThirdStackedTryAnimationWithElements stacks the two in one centered Box, with the column on top.
 * Each layer starts its own timing from a LaunchedEffect keyed on Unit, so each runs once when the
 * layer enters composition. Name, icon and text colors all come from ColorContrast, given the same
 * color argument as a hex string.
 */
package animation

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.ColorContrast
import app.content.ImageLoader
import app.format.colorToHexString
import app.theme.AppTheme
import app.theme.LocalDesignSystem
import app.ui.components.AppText
import kotlinx.coroutines.delay

/**
 * Shows its column only for a fixed window: hidden for 1000 ms, entering over the next 1000 ms,
 * fully shown until 4000 ms, then leaving, so gone by about 5000 ms.
 */
@Composable
fun NewElementsAboveTry(image: String, playerName: String, color: Long, gifRes: Int, iconRes: Int) {
    // Starts false so the first frame shows nothing and switching to true plays the enter
    // transition.
    val visible = remember { mutableStateOf(false) }
    // The delays run in sequence: true at 1000 ms, false 3000 ms later. Because the key is Unit,
    // new image, name or color arguments do not restart this timing.
    LaunchedEffect(Unit) {
        delay(1000)
        visible.value = true
        delay(3000)
        visible.value = false
    }

    // Fade and slide run together, each over 1000 ms, so with the 50 px offsets the column rises
    // 50 px into place while fading in and sinks 50 px while fading out.
    AnimatedVisibility(
        visible = visible.value,
        enter = fadeIn(
            initialAlpha = 0f,
            animationSpec = tween(1000)
        ) + slideInVertically(
            initialOffsetY = SlideInOffset, // Оффсет для выезда с низу
            animationSpec = tween(1000)
        ),
        exit = fadeOut(
            targetAlpha = 0f,
            animationSpec = tween(1000)
        ) + slideOutVertically(
            targetOffsetY = SlideOutOffset, // Оффсет для уезда вниз
            animationSpec = tween(1000)
        ),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Cropped and aligned to the top center, so an image taller than the 96 dp square
            // keeps its top part.
            ImageLoader.loadGifImage(
                url = image,
                modifier = Modifier
                    .size(96.dp)
                    .drawWithContent(remember(color) { FadeOverlayDrawer(Color(color)) }),
                contentScale = ContentScale.Crop,
                placeholder = gifRes,
                alignment = Alignment.TopCenter
            )
            Text(
                text = playerName,
                style = AppTheme.typography.body,
                color = ColorContrast.chooseContrastTextColor(
                    lightColor = AppTheme.colors.content.medium,
                    baseTextColor = "TEXT_MEDIUM",
                    colorToHexString(Color(color))
                ),
                textAlign = TextAlign.Center
            )
            // Tinted with the strong content color and its token, against the same color argument
            // as the name.
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(
                    ColorContrast.chooseContrastTextColor(
                        lightColor = AppTheme.colors.content.strong,
                        baseTextColor = "TEXT_STRONG",
                        colorToHexString(Color(color))
                    )
                )
            )
        }
    }
}

@Composable
fun ThirdStackedTryAnimationWithElements(
    image: String,
    playerName: String,
    color: Long,
    text: String,
    iconRes: Int,
    gifRes: Int
) {
    // Later children draw above earlier ones, so the element column sits over the faint text, both
    // centered in the same box.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        TryAnimation(color, text = text)
        NewElementsAboveTry(image, playerName, color, gifRes, iconRes)
    }
}

@Composable
fun TryAnimation(
    color: Long,
    modifier: Modifier = Modifier,
    text: String
) {
    // Starts false, so the text begins at scale 1.0 until ShowStateEffect, handed this state once
    // on entry, changes it.
    val showState = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        ShowStateEffect(showState).show()
    }
    // Eases between 1.0 and 2.0 over 1000 ms. If the flag flips mid-way, it retargets from the
    // current value instead of jumping.
    val scaleState = animateFloatAsState(
        targetValue = if (showState.value) 2.0f else 1.0f,
        animationSpec = tween(
            durationMillis = 1000,
            easing = LinearOutSlowInEasing
        ),
        label = "Scale"
    )
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Font size is 60 sp times the scale: 60 sp at 1.0, 90 sp at 1.5, 120 sp at 2.0. The
        // chosen color is copied at alpha 0.1, so the text stays a faint backdrop under the
        // elements.
        AppText(
            text = text,
            style = TextStyle(
                fontSize = (scaleState.value * 60).sp,
                fontWeight = FontWeight.Bold
            ),
            color = ColorContrast.chooseContrastTextColor(
                LocalDesignSystem.current.content.strong,
                "TEXT_STRONG",
                colorToHexString(Color(color))
            ).copy(alpha = 0.1f),
        )
    }
}
