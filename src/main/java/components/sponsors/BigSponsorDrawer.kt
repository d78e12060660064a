/*
 * Draws a card that shows sponsor logos in a strip up to 108dp wide, with an uppercased
 * "sponsored" label beside it. Each sponsor in the list adds one logo image, and the strip scrolls
 * on an endless marquee only when there are two or more sponsors. Two 16dp gradient spacers are
 * laid over the strip's ends so the logos fade out at both edges.
 */
package components.sponsors

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.content.ImageLoader
import app.content.model.Sponsor as SponsorItem
import app.theme.AppTheme

import app.ui.components.CustomCard

import com.weldaria.maker.common.R

/**
 * The opt-in is there because basicMarquee is an experimental foundation API. An empty list still
 * draws the card and the label, with no logos.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BigSponsorDrawer(modifier: Modifier = Modifier, sponsors: List<SponsorItem>) {

    // The corner radius comes from the theme's card shape, so the card follows theme changes.
    val shape = RoundedCornerShape(AppTheme.shapes().card.card())
    val colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surfaceVariant
    )

    CustomCard(
        modifier = modifier,
        colors = colors,
        shape = shape,
        false
    ) {
        // The 16dp end padding keeps the label off the card's edge.
        Row(
            modifier = Modifier.padding(end = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 44dp height matches the logo height. The spacers are declared after the
            // logo row, so they are drawn on top of it.
            Box(
                modifier = Modifier.height(44.dp)
            ) {

                // Scroll the logos only when there is more than one sponsor
                Row(
                    modifier = Modifier.widthIn(max = 108.dp)
                        .then(
                            if (sponsors.size > 1) Modifier.basicMarquee(
                                iterations = Int.MAX_VALUE,
                                initialDelayMillis = 0
                            ) else Modifier
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Logos appear in list order. A sponsor with no image, or an image with no
                    // url, passes an empty string to the loader.
                    sponsors.forEach {
                        // Each logo is at most 80dp wide plus 14dp padding on each side, which
                        // makes 108dp. That is exactly the strip's maximum width, so one logo fits
                        // fully and a second one overflows into the marquee.
                        ImageLoader.loadGifImage(
                            it.image?.url ?: "",
                            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp)
                                .widthIn(max = 80.dp)
                                .height(44.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }

                // Fading edges over the scrolling logos
                Spacer(
                    modifier = Modifier.width(16.dp).fillMaxHeight().align(Alignment.CenterStart)
                        .background(
                            brush = Brush.horizontalGradient(
                                0.3f to AppTheme.colors().card().background(),
                                0.6f to MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
                                0.9f to MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0f)
                            )
                        )
                )
                // This mirrors the left fade. The gradient is transparent at 30%, 40% alpha at
                // 60%, and the card background at 90%, so logos dissolve toward the right edge.
                Spacer(
                    modifier = Modifier.align(Alignment.CenterEnd).width(16.dp).fillMaxHeight()
                        .background(
                            brush = Brush.horizontalGradient(
                                0.3f to MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0f),
                                0.6f to MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
                                0.9f to AppTheme.colors().card().background()
                            )
                        )
                )
            }

            // The string resource is uppercased at runtime after it is loaded.
            Text(
                text = stringResource(R.string.sponsored).uppercase(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTheme.typography().label
            )
        }
    }
}
