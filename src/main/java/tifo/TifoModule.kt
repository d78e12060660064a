/*
 * Draws a tappable 144dp card for a grid module, and opens a TifoScreen built from the module's
 * three config colors once the card is tapped. A single saved boolean links the two: the card's
 * click sets it to true, and TifoScreen's callback writes it back. The card shows content only
 * when module.moduleData is a DataModule. That content is an optional cropped background image
 * under a translucent overlay, then an optional faded side image next to a column of subtitle and
 * title. Text colors come from getTifoTextColor, which maps config names to fixed or design-system
 * colors.
 */
package tifo

import androidx.compose.foundation.ComposableHelpers
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content2.DataModule
import app.domain.grid.Module
import app.theme.AppTheme
import app.theme.LocalDesignSystem

@Composable
fun TifoModule(module: Module) {

    // rememberSaveable keeps the open flag across configuration changes, so an open TifoScreen is
    // shown again after recreation.
    val scoreModalOpenDialog = rememberSaveable {
        mutableStateOf(false)
    }
    // The screen is emitted before the card and only while the flag is true, and the card below
    // stays composed in both states.
    if (scoreModalOpenDialog.value) {
        val moduleConfig = module.moduleConfig

        TifoScreen(
            moduleConfig.color1,
            moduleConfig.color2,
            moduleConfig.color3
        ) {
            // TifoScreen reports the new open state through this callback, so it can close itself
            // by passing false.
            scoreModalOpenDialog.value = it
        }
    }

    val shape = AppTheme.shapes.medium.cornerRadius()

    // Because clip comes before clickable, the pressed indication is cut to the same rounded
    // corners as the content.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(144.dp)
            .clip(RoundedCornerShape(shape))
            .clickable { scoreModalOpenDialog.value = true },
        contentAlignment = Alignment.TopStart,
    ) {
        val data = module.moduleData

        // Any other data type leaves the card empty, but the clickable area still opens TifoScreen.
        if (data is DataModule) {
            // With an empty URL nothing is loaded, so the overlay sits directly over whatever lies
            // behind the card.
            if (!data.imageBackground.url.isEmpty()) {
                ImageLoader.loadGifImage(
                    data.imageBackground.url,
                    Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // Translucent overlay above the background image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ComposableHelpers.currentColor().copy(alpha = 0.6f))
            )

            Row(
                Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {


                // Offset moves only the drawing, not the space the Row reserves. The image is
                // drawn from x=-16dp and from y=4+16=20dp to 162dp, so the Box clip cuts 16dp on
                // the left and 18dp at the bottom of the 144dp card.
                if (!data.image.url.isEmpty()) {
                    ImageLoader.loadGifImage(
                        data.image.url,
                        Modifier
                            .padding(top=4.dp)
                            .offset((-16).dp, 16.dp)
                            .size(142.dp)
                            .alpha(0.6f),
                        contentScale = ContentScale.FillBounds
                    )
                }

                // If there is no side image, this gap alone puts the text column 40dp from the
                // card's left edge.
                Spacer(Modifier.width(40.dp))
                // fillMaxSize takes the rest of the row's width, and the text block is centered
                // vertically inside it.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    val moduleInfo = module.moduleInfo

                    // The subtitle sits above the title, and each one is skipped when its string
                    // is empty, so a card may show one line, both or neither.
                    if (moduleInfo.subtitle.isNotEmpty()) {
                        Text(
                            moduleInfo.subtitle,
                            color = getTifoTextColor(module.moduleConfig.subtitleColor),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography.subtitle
                        )
                    }
                    if (moduleInfo.title.isNotEmpty()) {
                        Text(
                            moduleInfo.title.uppercase(),
                            color = getTifoTextColor(module.moduleConfig.titleColor),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography.title
                        )
                    }
                }
            }
        }
    }
}

/**
 * Matching is exact and case-sensitive, so "White", an empty string or any unknown name falls
 * through to the tertiary color. The function is composable because it reads
 * LocalDesignSystem.current, so it can only be called during composition.
 */
@Composable
fun getTifoTextColor(color: String): Color {
    return when (color) {
        "white" -> {
            Color.White
        }

        "black" -> {
            Color.Black
        }

        "primary" -> {
            LocalDesignSystem.current.primary
        }

        "secondary" -> {
            LocalDesignSystem.current.secondary()
        }

        else -> LocalDesignSystem.current.tertiary()
    }
}
