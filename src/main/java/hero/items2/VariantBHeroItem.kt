/*
 * Draws a clickable hero item as two stacked cards: an image card on top and a text card below.
 * The image card shows a cropped image, with an optional exclusive tag in its top-right corner.
 * The text card shows optional sponsors, a label and subtitle row, and the title. The direction,
 * alignment and font-size strings are turned into horizontal alignment, text alignment and title
 * style by AlignmentMapper and DtoMapper. ImageHeroB renders the image half.
 */
package hero.items2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ads.ui.ThemeColors
import app.content.ImageLoader
import app.content.displayExclusiveContentTag
import app.content.model.Sponsor
import app.mapper.DtoMapper
import app.theme.AppTheme
import app.ui.components.CustomCard
import components.sponsors.BigSponsorDrawer
import hero.variants.AlignmentMapper
import unnamed.ContentColor

@Composable
fun HeroItemVariantB(
    title: String,
    label: String?,
    imageUrl: String?,
    imageDescription: String,
    subtitle: String = "",
    showExclusiveTag: Boolean = false,
    sponsors: List<Sponsor>? = null,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: () -> Unit
) {
    // Padding comes before clickable, so the 12dp left, top and right margins are outside the
    // click area. Only the inner content reacts to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {

        CustomCard(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.current().cardBackground!!),
            shape = RoundedCornerShape(AppTheme.shapes().card.cornerRadius()),
            true,
        ) {
            // TopStart stacking lets the exclusive tag be drawn over the image rather than below
            // it.
            Box(contentAlignment = Alignment.TopStart) {
                ImageHeroB(
                    imageUrl = imageUrl,
                    imageDescription = imageDescription
                )
                if (showExclusiveTag) {
                    // This full-width box aligns its content TopEnd, which moves the tag to the
                    // right edge of the image.
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                        displayExclusiveContentTag()
                    }
                }
            }
        }

        // weight(1f) lets this card take up leftover height when the parent column has a bounded
        // height.
        CustomCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .weight(1f),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.current().cardBackground!!),
            shape = RoundedCornerShape(AppTheme.shapes().card.cornerRadius()),
            true,
        ) {
            // Column alignment uses both the direction and alignment strings. Each Text below uses
            // only the alignment string for its textAlign.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = AppTheme.spacing().medium, vertical = AppTheme.spacing().small),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = AlignmentMapper.toHorizontalAlignment(
                    heroConfigContentDirection,
                    heroConfigContentAlignment
                )
            ) {
                // Only null hides the sponsor block. An empty list still draws BigSponsorDrawer
                // and the spacer after it.
                if (sponsors != null) {
                    BigSponsorDrawer(
                        sponsors = sponsors
                    )
                    Spacer(Modifier.height(AppTheme.spacing().small))
                }
                // The row is drawn when either part has text. For example, label null with
                // subtitle "" falls to the 12dp spacer, which keeps the title from sitting right
                // under the card edge.
                if (!label.isNullOrEmpty() || subtitle.isNotEmpty()) {
                    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {

                        // A null label shows as empty text. Any other label is uppercased and kept
                        // to one line with an ellipsis.
                        Text(
                            text = label?.uppercase() ?: "",
                            style = AppTheme.typography().label,
                            color = ContentColor.current(),
                            textAlign = AlignmentMapper.toTextAlign(heroConfigContentAlignment),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // The subtitle follows the label on the same line, offset by the
                        // extra-small spacing.
                        Text(
                            text = subtitle,
                            modifier = Modifier.padding(start = AppTheme.spacing().extraSmall),
                            style = AppTheme.typography().subtitle,
                            color = ContentColor.current(),
                            textAlign = AlignmentMapper.toTextAlign(heroConfigContentAlignment),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                } else {
                    Spacer(Modifier.height(12.dp))
                }

                // Title lines are capped by the label and the size string. Label "news" with size
                // "M" gives 4, as does label "" with size "L". Label "" with size "S" gives 5.
                Text(
                    text = title,

                    style = DtoMapper.textStyleForSize(heroConfigFontSize),
                    color = ContentColor.current(),
                    textAlign = AlignmentMapper.toTextAlign(heroConfigContentAlignment),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (!label.isNullOrEmpty() || heroConfigFontSize == "L") 4 else 5,
                )
            }
        }
    }
}
/**
 * Loads the image at a width-to-height ratio of 1.7777778 (16:9). ContentScale.Crop fills that
 * box, cutting off whatever overflows. A null URL is passed to ImageLoader as an empty string.
 */
@Composable
fun ImageHeroB(
    imageUrl: String?,
    imageDescription: String,
) {
    ImageLoader.loadGifImage(
        url = imageUrl ?: "",
        modifier = Modifier.aspectRatio(1.7777778f),
        contentScale = ContentScale.Crop,
    )
}
