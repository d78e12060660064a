/*
 * Draws a circular play button that, when selected, gets a live-coloured ring and a small badge
 * over its lower right edge. The badge's icon cycles through three drawables with cross-fades. The
 * sizeSmall flag picks one of two size sets. The ring and badge depend only on isSelected at each
 * recomposition; the only internal state is the badge's icon index. The lowercase function passes
 * its arguments straight through.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.weldaria.maker.common.R
import app.content.IconResourceUtils
import app.theme.AppTheme
import app.theme.LocalDesignSystem
import kotlinx.coroutines.delay

@Composable
fun DisplayButtonPlay(isSelected: Boolean, sizeSmall: Boolean = true, modifier: Modifier = Modifier) {
    // When sizeSmall is true the values are 40/24/20/16 dp; when it is false they are 28/16/14/10
    // dp.
    val circleSize = if (sizeSmall) 40.dp else 28.dp
    val iconSize = if (sizeSmall) 24.dp else 16.dp
    val liveIconSize = if (sizeSmall) 20.dp else 14.dp
    val liveIconInnerSize = if (sizeSmall) 16.dp else 10.dp
    // The negative offset moves the badge 12 dp left from the circle's end, so it overlaps the
    // circle instead of sitting beside it.
    val liveCircleOffsetX = (-12).dp

    // A height of 60 dp minus 8 dp of padding on each side leaves 44 dp of content height, which
    // fits the 40 dp circle.
    ConstraintLayout(
        modifier = modifier
            .height(60.dp)
            .padding(8.dp)
    ) {
        // The badge is linked to the main circle's end and bottom, so it follows the circle's
        // position.
        val (circleRef, liveCircleRef) = createRefs()

        // Main circle with play icon
        Box(
            modifier = Modifier
                .then(
                    if (isSelected) {
                        // The ring uses the design system's live colour; when not selected an
                        // empty Modifier is used, so there is no outline.
                        Modifier.border(2.dp, LocalDesignSystem.current.live.main, CircleShape)
                    } else {
                        Modifier
                    }
                )
                .constrainAs(circleRef) {
                    // Linking to the parent's start and bottom places the circle at the lower left
                    // of the layout.
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }
                .size(circleSize)
                .clip(CircleShape)
                .background(AppTheme.colors.palette.primary),
            contentAlignment = Alignment.Center
        ) {
            // The icon is found by the name "play" and the current icon style, so it follows the
            // theme's icon set.
            Image(
                painter = painterResource(
                    IconResourceUtils.getIconResourceId(
                        "play",
                        AppTheme.iconTheme().style
                    )
                ),
                contentDescription = "Play",
                modifier = Modifier.size(iconSize),
                colorFilter = ColorFilter.tint(AppTheme.colors.palette.onPrimary)
            )
        }

        // Live indicator circle (only shown when selected)
        if (isSelected) {
            // The badge is in the composition only while selected, so deselecting drops its
            // remembered index.
            Box(
                modifier = Modifier
                    .constrainAs(liveCircleRef) {
                        start.linkTo(circleRef.end)
                        bottom.linkTo(circleRef.bottom)
                    }
                    .offset(x = liveCircleOffsetX)
                    .size(liveIconSize)
                    .clip(CircleShape)
                    .background(AppTheme.colors.live.main),
                contentAlignment = Alignment.Center
            ) {
                val liveIcons = listOf(
                    R.drawable.live_default_line,
                    R.drawable.live_min,
                    R.drawable.live_mid
                )
                // Because this state is remembered inside the badge, reselecting starts again from
                // the first icon.
                var currentIconIndex by remember { mutableStateOf(0) }

                // Cycle through the live icons once per second
                LaunchedEffect(Unit) {
                    // The loop runs until the badge leaves the composition, which cancels the
                    // LaunchedEffect coroutine.
                    while (true) {
                        delay(1000)
                        // The modulo makes the index run 0, 1, 2, 0, and so on over the three
                        // icons.
                        currentIconIndex = (currentIconIndex + 1) % liveIcons.size
                    }
                }

                // Each 800 ms cross-fade ends 200 ms before the next one-second change.
                AnimatedContent(
                    targetState = liveIcons[currentIconIndex],
                    transitionSpec = {
                        fadeIn(animationSpec = tween(800)) togetherWith fadeOut(animationSpec = tween(800))
                    },
                    label = "Icon Transition"
                ) { iconRes ->
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = "Live",
                        modifier = Modifier.size(liveIconInnerSize),
                        colorFilter = ColorFilter.tint(LocalDesignSystem.current.palette.primary)
                    )
                }
            }
        }
    }
}

/**
 * Passes isPlayer to DisplayButtonPlay as isSelected.
 */
@Composable
fun displayButtonPlay(isPlayer: Boolean, sizeSmall: Boolean = true, modifier: Modifier = Modifier) =
    DisplayButtonPlay(isPlayer, sizeSmall, modifier)
