/*
 * Shows a strip of broadcaster logos, and passes the list to BroadcastersButtonsDialog, which is
 * shown while showAll is true. When the measured width is smaller than 76 dp per logo, the row
 * becomes an endless list that a coroutine scrolls at a fixed speed. In that state the logos have
 * no click handlers of their own, and a tap on the row opens the dialog. Otherwise each logo opens
 * its own link. The width measured in onGloballyPositioned sets the overflow flag and restarts the
 * scroll effect.
 */
package broadcasters.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.content.model.BadgeStyle
import app.content.model.WallpaperSize
import app.broadcasters.Broadcasters
import app.format.resolveImageUrlForSize
import app.content.ImageLoader
import app.content.dpToPx
import app.theme.AppTheme
import app.theme.MakerTheme
import kotlinx.coroutines.delay

@Composable
fun ShowMatchBroadcasters(
    broadcasters: List<Broadcasters>,
    modifier: Modifier = Modifier,
    logoType: BadgeStyle,
    onBroadcasterClick: (String) -> Unit,
) {
    // Set by a tap on the overflowing row and cleared by the dialog's onDismiss.
    var showAll by remember { mutableStateOf(false) }

    // Check if the row is full

    var isOverflowing by remember { mutableStateOf(false) }

    // ---------- CONTINUOUS AUTO SCROLL ----------
    val infiniteListState = rememberLazyListState(Int.MAX_VALUE / 2)
    // Holds the box's measured width in pixels, not a coordinate. It is written by
    // onGloballyPositioned and is a key of the scroll effect.
    var parentCenterX by remember { mutableStateOf(0) }

    val context = LocalContext.current

    // With an empty list nothing is composed, not even the dialog. This also guards
    // broadcasters[0] and the modulo below.
    if (broadcasters.isNotEmpty()) {

        // The loop runs in this effect's coroutine, so it is cancelled when a key changes or the
        // composable leaves composition. The list state starts at Int.MAX_VALUE / 2.
        LaunchedEffect(parentCenterX, isOverflowing) {
            // The effect restarts when parentCenterX or isOverflowing changes. onGloballyPositioned sets
            // isOverflowing together with it, so each new width relaunches the effect with a fresh
            // overflow check.
            if (!isOverflowing) return@LaunchedEffect // Scroll only when the logos don't fit
            // Pixels per second, because scrollBy takes pixels. Each step moves 16 * 120 / 1000 =
            // 1.92 px, and a step takes at least 16 ms.
            val speed = 120f
            val frameDelay = 16L

            // Only cancellation ends this loop, and it is observed at the suspending scrollBy and
            // delay calls.
            while (true) {

                val delta = frameDelay * speed / 1000f
                infiniteListState.scrollBy(delta)

                delay(frameDelay)
            }
        }

// ---------- ADDITIONAL PADDING ----------
        val rowPadding = if (broadcasters.size > 1)
            // Only the multi-logo row gets side spacing; a single logo is centered without it.
            Modifier.padding(horizontal = MakerTheme.LocalSpacings.current.size40)
        else
            Modifier

        val alignBox =
            modifier
                .height(40.dp)
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    parentCenterX = coordinates.size.width
                    // Each logo is budgeted 76 dp. For example, if dpToPx gives 152 px, four logos
                    // need 608 px, so a 600 px box overflows.
                    val validBlockSize = 76
                    isOverflowing = parentCenterX < (validBlockSize.dpToPx(context) * broadcasters.size)
                }

// ---------- UI ----------
        Box(
            modifier = alignBox,
            contentAlignment = Alignment.Center
        ) {

            if (broadcasters.size > 1) {

                // Only the effect moves the row, because user scrolling is off. The row's click is
                // enabled only while overflowing, and it has no ripple.
                LazyRow(
                    modifier = rowPadding
                        .padding(4.dp)
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = isOverflowing,
                            onClick = { showAll = true }
                        ),
                    state = infiniteListState,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    userScrollEnabled = false
                ) {
                    if (isOverflowing) {
                        // The modulo repeats the list. With 3 broadcasters, index 7 maps to 1.
                        // These logos get no onClick, so a tap reaches the row's handler.
                        items(Int.MAX_VALUE) { index ->
                            val realIndex = index % broadcasters.size

                            BroadcasterLogo(
                                broadcaster = broadcasters[realIndex],
                                logoType = logoType
                            )
                        }
                    } else {
                        // Each logo gets a BroadcasterClickAt that carries its own index.
                        items(broadcasters.size) { index ->
                            val current = broadcasters[index]
                            BroadcasterLogo(
                                broadcaster = current,
                                logoType = logoType,
                                onClick = BroadcasterClickAt(broadcasters, index, onBroadcasterClick)
                            )
                        }

                    }
                }
            } else {
                // A single broadcaster skips the row and the scrolling, and its logo opens its
                // link directly.
                BroadcasterLogo(
                    broadcaster = broadcasters[0],
                    logoType = logoType,
                    onClick = { onBroadcasterClick(broadcasters[0].link) }
                )
            }

        }
        // The dialog's callback receives a whole Broadcasters and forwards only its link.
        BroadcastersButtonsDialog(
            broadcasters = broadcasters,
            showAll = showAll,
            onBroadcasterClick = { onBroadcasterClick(it.link) },
            onDismiss = { showAll = false }
        )
    }
}

/**
 * Loads one logo image and picks its URL by badge style. If none of the chosen fields yields a
 * URL, the loader gets an empty string. The logo is clickable only when onClick is given; without
 * it, taps go to an enclosing clickable.
 */
@Composable
fun BroadcasterLogo(
    broadcaster: Broadcasters,
    logoType: BadgeStyle,
    onClick: (() -> Unit)? = null,
) {
    // Styled variants fall back to the generic logo when they have no image
    val logoUrl = when (logoType) {
        BadgeStyle.GENERIC -> broadcaster.logo?.let { resolveImageUrlForSize(it, WallpaperSize.SMALL) }
        BadgeStyle.WHITE -> broadcaster.logoWhite?.let { resolveImageUrlForSize(it, WallpaperSize.SMALL) }
            ?: broadcaster.logo?.let { resolveImageUrlForSize(it, WallpaperSize.SMALL) }
        BadgeStyle.BLACK -> broadcaster.logoBlack?.let { resolveImageUrlForSize(it, WallpaperSize.SMALL) }
            ?: broadcaster.logo?.let { resolveImageUrlForSize(it, WallpaperSize.SMALL) }
    } ?: ""

    // The padding comes before the size limits, so it lies outside the 52 by 16 dp bound of the
    // image.
    var logoModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small)
        .widthIn(max = 52.dp)
        .heightIn(max = 16.dp)
    if (onClick != null) {
        logoModifier = logoModifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        )
    }

    // ContentScale.Fit scales the image to fit inside that bound and keeps its proportions.
    ImageLoader.loadGifImage(logoUrl, logoModifier, ContentScale.Fit)
}
