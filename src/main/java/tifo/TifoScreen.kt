/*
 * Shows a modal bottom sheet whose background cycles once per second through up to three hex
 * colors, with a close button in its top-right corner. A launched effect reads the wall-clock
 * second and writes an index 0, 1 or 2 into remembered state. The animated background reads that
 * index to pick its target color and fades to it. How many colors take part depends on which of
 * color_2 and color_3 are non-empty. Dismissing the sheet and tapping the close button both report
 * false through openBottomSheet, so the caller must remove the sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package tifo

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import kotlinx.coroutines.delay
import app.theme.AppTheme
import java.time.LocalDateTime

@Composable
fun TifoScreen(
    color_1: String,
    color_2: String,
    color_3: String,
    openBottomSheet: (Boolean) -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to full height with no half-open stop.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val topStartRadius = AppTheme.config().shapes.cornerRadius()
    val topEndRadius = AppTheme.config().shapes.cornerRadius()

    // Only the top corners are rounded, so the bottom edge sits flush with the screen.
    ModalBottomSheet(
        onDismissRequest = { openBottomSheet(false) },
        sheetState = bottomSheetState,
        shape = RoundedCornerShape(
            topStart = topStartRadius,
            topEnd = topEndRadius,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )
    ) {

        Box(
            modifier = Modifier.padding(
                bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() // bottom bar
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // Index of the color now shown. remember keeps it across recompositions, so writes
            // from the effect drive the animation.
            val currColor = remember {
                mutableStateOf(0)
            }

            // Each change of the index makes animateColorAsState fade from the current color to
            // the new target rather than jump.
            val animatedColor by animateColorAsState(
                when (currColor.value) {
                    // Only the first color goes through the fallback parser. The second and third
                    // are parsed directly.
                    0 -> parseColorOrTransparent(color_1)
                    1 -> Color(android.graphics.Color.parseColor(expandHexColor(color_2)))
                    else -> Color(android.graphics.Color.parseColor(expandHexColor(color_3)))
                },
                label = "color"
            )

            // Cycles through the available colors depending on the current second
            LaunchedEffect(Unit) {
                // Initial pick. For example, second 47 with three colors gives 47 % 3 = 2, so
                // color_3. With two colors it gives 47 % 2 = 1, so color_2.
                val currTime = LocalDateTime.now().second
                // length is the number of colors in the cycle. color_3 counts only when color_2 is
                // also set.
                val length = if (color_2.isNotEmpty() && color_3.isNotEmpty()) {
                    when (currTime % 3) {
                        0 -> {
                            currColor.value = 0
                        }

                        1 -> {
                            currColor.value = 1
                        }

                        else -> {
                            currColor.value = 2
                        }
                    }
                    3
                } else if (color_2.isNotEmpty()) {
                    currColor.value = if (currTime % 2 == 0) 0 else 1
                    2
                } else {
                    currColor.value = 0
                    1
                }

                // With a single color the loop is skipped and the effect ends. Otherwise it polls
                // until the composition leaves, and cancellation takes effect at delay.
                while (length != 1) {
                    val newTime = LocalDateTime.now().second
                    // Polling every 50 ms keeps each switch within about 50 ms of the second
                    // changing. With length 2 the else branch is never reached.
                    when (newTime % length) {
                        0 -> currColor.value = 0
                        1 -> currColor.value = 1
                        else -> currColor.value = 2
                    }
                    delay(50)
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp))
                    .background(animatedColor),
                contentAlignment = Alignment.TopEnd
            ) {
                // Close button. Tapping it calls the same callback as dismissing the sheet.
                Box(
                    modifier = Modifier
                        .padding(16.dp)
                        .size(40.dp)
                        .clickable {
                            openBottomSheet(false)
                        }
                        .background(Color(15264750).copy(alpha = .30f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(
                            id = IconResourceUtils.getIconResourceId("close", AppTheme.config().iconStyle)
                        ),
                        contentDescription = "exit",
                        modifier = Modifier.size(14.dp),
                        tint = AppTheme.colors().icon().tint()
                    )
                }
            }


        }
    }
}

// Parses a hex color, or gives a transparent color when the text cannot be read
private fun parseColorOrTransparent(colorString: String): Color =
    try {
        // Either parse failure falls back to transparent, so an unreadable first color leaves the
        // background clear instead of throwing.
        Color(android.graphics.Color.parseColor(expandHexColor(colorString)))
    } catch (e: IllegalArgumentException) {
        Color.Transparent
    } catch (e: IndexOutOfBoundsException) {
        Color.Transparent
    }

// Expands a short "#RGB" color to "#RRGGBB"
fun expandHexColor(colorString: String): String {
    // Only the length is checked, and the first character is skipped whatever it is. For example,
    // "#abc" becomes "#aabbcc", while "#aabbcc" or any other length is returned unchanged.
    if (colorString.length == 4) {
        val r = colorString.substring(1, 2)
        val g = colorString.substring(2, 3)
        val b = colorString.substring(3, 4)

        return "#${r.repeat(2)}${g.repeat(2)}${b.repeat(2)}"
    } else {
        return colorString
    }
}
