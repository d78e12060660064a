/*
 * Renders a strip of sponsor logos in one of two layouts, chosen by withCard. SmallSponsorDrawer
 * draws nothing for a null or empty list. With a card, it draws a small box holding a caption and
 * a logo row that gets a marquee only when there is more than one sponsor, with fade overlays on
 * both edges. Without a card, it passes the list to SponsorCarousel, which always applies a
 * marquee and picks each logo's URL from the sponsor's logo type, the inverted flag and the
 * current theme mode. Both paths load every logo through ImageLoader.loadGifImage with
 * ContentScale.Fit.
 */
package components.sponsors

import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.model.Sponsor
import app.content.model.ContentType2
import app.theme.AppTheme
import app.theme.ThemeMode
import app.theme.secondaryTextColor
import app.ui.components.CustomCard
import com.weldaria.maker.common.R

/**
 * The compact and inverted flags have no effect in the card layout; they are only forwarded to
 * SponsorCarousel when withCard is false.
 */
@Composable
fun SmallSponsorDrawer(
    modifier: Modifier = Modifier,
    sponsors: List<Sponsor>?,
    withCard: Boolean = true,
    compact: Boolean = true,
    inverted: Boolean = false
) {
    // isNullOrEmpty smart-casts sponsors to a non-null list inside this block, so the later calls
    // on it need no null handling.
    if (!sponsors.isNullOrEmpty()) {
        if (withCard) {
            val shape = RoundedCornerShape(AppTheme.shapes.card.cornerRadius)
            val colors = CardDefaults.cardColors(
                containerColor = AppTheme.colors.card.background,
            )
            // The card is at most 80dp wide and exactly 50dp tall, which leaves room for the
            // caption above a 40dp logo box.
            CustomCard(
                modifier = modifier
                    .widthIn(max = 80.dp)
                    .height(50.dp),
                colors = colors,
                shape = shape,
                elevated = false,
                border = null,
            ) {
                Column (
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    Text(
                        text = stringResource(R.string.sponsored).uppercase(),
                        modifier = Modifier.padding(start = 8.dp, top = 6.dp, end = 8.dp),
                        color = secondaryTextColor(),
                        style = AppTheme.typography.caption
                    )
                    Box(
                        modifier = Modifier.height(40.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The row is pinned to 80dp, so with a single sponsor there is no marquee
                        // and the one logo stays centred by Arrangement.Center.
                        var rowModifier = Modifier.width(80.dp)
                        // Only scroll when there is more than one logo
                        if (sponsors.isNotEmpty() && sponsors.size > 1) {
                            // Int.MAX_VALUE iterations keeps the scroll looping, a zero initial
                            // delay starts it at once, and zero spacing puts the repeated first
                            // logo directly after the last one.
                            rowModifier = rowModifier.then(
                                Modifier.basicMarquee(
                                    iterations = Int.MAX_VALUE,
                                    initialDelayMillis = 0,
                                    spacing = MarqueeSpacing(0.dp),
                                )
                            )
                        }
                        Row(
                            modifier = rowModifier
                                .padding(4.dp)
                                .fillMaxHeight(),
                            horizontalArrangement = Arrangement.Center, // Center layout
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            sponsors.forEach { sponsor ->
                                val logo = sponsor.image?.url ?: ""
                                // Each logo is capped at 64dp wide including its 8dp side padding,
                                // and at 40dp tall to match the box.
                                val logoModifier = Modifier
                                    .widthIn(max = 64.dp)
                                    .padding(start = 8.dp, end = 8.dp)
                                    .heightIn(max = 40.dp)
                                ImageLoader.loadGifImage(
                                    url = logo,
                                    modifier = logoModifier,
                                    contentScale = ContentScale.Fit
                                )
                            }
                        }
                        // Fade the logos out towards the left and right edges
                        Spacer(
                            modifier = Modifier
                                .width(16.dp)
                                .fillMaxHeight()
                                .align(Alignment.CenterStart)
                                .background(
                                    Brush.horizontalGradient(
                                        0.33f to AppTheme.colors.card.background,
                                        0.66f to AppTheme.colors.card.background.copy(alpha = 0.5f),
                                        0.99f to AppTheme.colors.card.background.copy(alpha = 0f),
                                    )
                                )
                        )
                        // This mirrors the left overlay: clear at its inner side, half transparent
                        // at 0.66 and fully card-coloured from 0.99 at the right edge. Because it
                        // comes after the Row in the Box, it is drawn on top of the logos.
                        Spacer(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .width(16.dp)
                                .fillMaxHeight()
                                .background(
                                    Brush.horizontalGradient(
                                        0.33f to AppTheme.colors.card.background.copy(alpha = 0f),
                                        0.66f to AppTheme.colors.card.background.copy(alpha = 0.5f),
                                        0.99f to AppTheme.colors.card.background,
                                    )
                                )
                        )
                    }
                }
            }
        }else {
            // The non-card layout uses the caller's modifier directly, with no width cap and no
            // caption.
            SponsorCarousel(sponsors = sponsors,modifier = modifier, compact = compact, inverted = inverted)
        }
    }
}

/**
 * Lays out every sponsor in one row with a marquee. The logo sizes depend on compact, and the
 * choice of logo variant depends on inverted and the theme mode.
 */
@Composable
fun SponsorCarousel(
    sponsors: List<Sponsor>,
    modifier: Modifier = Modifier,
    compact: Boolean = true,
    inverted: Boolean
) {
    val themeMode = AppTheme.themeMode
    // The strip height also caps each logo's height, so compact gives a shorter strip with smaller
    // logos.
    val height = if (compact) AppTheme.dimens.spaceMedium else AppTheme.dimens.spaceLarge
    val spacing = if (compact) AppTheme.dimens.spaceMedium else AppTheme.dimens.spaceLarge
    val maxWidth = if (compact) AppTheme.dimens.widthSmall else AppTheme.dimens.widthLarge

    // The box fills the available width at a fixed height, below a small top padding.
    Box(
        modifier = modifier
            .padding(top = AppTheme.dimens.spaceSmall)
            .fillMaxWidth()
            .height(height)
    ) {

        // Unlike the card layout, the marquee is applied unconditionally. repeatDelayMillis of 0
        // removes any pause between loops.
        Row(
            modifier = Modifier.basicMarquee(
                iterations = Int.MAX_VALUE,
                repeatDelayMillis = 0,
                initialDelayMillis = 0,
                spacing = MarqueeSpacing(0.dp),
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            sponsors.forEach { sponsor ->
                val logoModifier = Modifier
                    .widthIn(max = maxWidth)
                    .heightIn(max = height)
                    .padding(end = spacing)

                // Keying by sponsor id keeps each logo's composition state with its sponsor if the
                // list is reordered.
                key(sponsor.id) {
                    val imageUrl = sponsor.image?.url ?: ""

                    // The white and black variants each fall back to the base image URL when they
                    // are missing or empty, so every branch below gets a URL.
                    var logo = imageUrl
                    sponsor.imageWhite?.url?.takeIf {it.isNotEmpty()}?.let{
                        logo = it
                    }
                    var logoBlack = imageUrl
                    sponsor.imageBlack?.url?.takeIf {it.isNotEmpty()}?.let{
                        logoBlack = it
                    }

                    // Example: a MONOCHROME sponsor that is not inverted uses logoBlack under
                    // ThemeMode.LIGHT and the white variant under DARK. A GENERIC sponsor uses the
                    // white variant only when inverted. A null type always uses the base image.
                    val manualLogo = when(sponsor.logoImageType) {
                        null -> imageUrl
                        ContentType2.GENERIC -> if (inverted) logo else imageUrl
                        ContentType2.MONOCHROME -> { if (inverted) {
                            logo
                        } else {
                            // This when is used as a value, so it must cover every ThemeMode;
                            // adding a theme mode requires a branch here.
                            when (themeMode) {
                                ThemeMode.LIGHT-> logoBlack
                                ThemeMode.DARK -> logo
                            }}
                        }
                    }

                    ImageLoader.loadGifImage(
                        url = manualLogo,
                        modifier = logoModifier,
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
