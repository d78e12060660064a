/*
 * Draws a clickable hero card made of layers stacked in one Box: a full-bleed image from
 * HeroImage, a dark vertical gradient over it, an optional exclusive-content tag, and a column of
 * sponsors, badge and title. String settings from the hero config are turned into Compose
 * alignments and text alignment by AlignmentMapper, and into the title's text style by DtoMapper.
 * Box children are drawn in the order they are declared, so each later layer paints over the
 * earlier ones.
 */
package hero.items2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.displayExclusiveContentTag
import app.content.model.Sponsor
import app.mapper.DtoMapper
import app.theme.AppTheme
import app.theme.LocalSpacings
import components.sponsors.BigSponsorDrawer
import hero.variants.AlignmentMapper

/**
 * The three heroConfig strings are passed straight to AlignmentMapper and DtoMapper, so they must
 * be values those mappers accept; onClick fires on a tap anywhere on the card.
 */
@Composable
fun GenericHeroItem(
    title: String,
    badge: String?,
    imageUrl: String?,
    imageDescription: String?,
    showExclusiveContent: Boolean = false,
    sponsors: List<Sponsor>? = null,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: () -> Unit
) {
    // This is true only when the direction maps to Alignment.Center; the text box then drops its
    // bottom padding, so the text is not pushed up by size110.
    val isTextCentered =
        AlignmentMapper.toAlignment(heroConfigContentDirection) == Alignment.Center
    Box(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        HeroImage(imageUrl, imageDescription)
        // matchParentSize takes the outer Box's measured size without affecting it, so the scrim
        // covers exactly the image area. The gradient runs from 20% to 90% black starting 10px
        // down, so the bottom of the card is darkest.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0.2f),
                            Color.Black.copy(alpha = 0.9f),
                        ),
                        startY = 10f,
                    )
                )
        )

        if (showExclusiveContent) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // align(TopEnd) moves the tag to the top-right corner even though the surrounding
                // Box aligns its content TopStart.
                Row(
                    modifier = Modifier
                        .padding(LocalSpacings.current.size40)
                        .align(Alignment.TopEnd),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    if (showExclusiveContent)
                        displayExclusiveContentTag(
                            alignment = Alignment.Center
                        )
                }

            }
        }
        // The direction string sets where the column sits inside this box through
        // contentAlignment.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .padding(bottom = if (isTextCentered) 0.dp else LocalSpacings.current.size110),
            contentAlignment = AlignmentMapper.toAlignment(heroConfigContentDirection)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimensions.horizontal),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = AlignmentMapper.toHorizontalAlignment(
                    heroConfigContentDirection,
                    heroConfigContentAlignment
                )
            ) {
                // A null list skips the drawer, but an empty list is still passed to
                // BigSponsorDrawer.
                if (sponsors != null) {
                    BigSponsorDrawer(sponsors = sponsors)
                }

                // The badge appears only when it is non-null and non-empty, and it is uppercased,
                // so "new" shows as "NEW" on one line with an ellipsis if it is too long.
                badge?.also {
                    if (badge.isNotEmpty())
                        Text(
                            text = badge.uppercase(),
                            modifier = Modifier
                                .padding(top = AppTheme.dimensions.top),
                            color = Color.White,
                            textAlign = AlignmentMapper.toTextAlign(heroConfigContentAlignment),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.badge
                        )
                }
                // The title is always shown, up to four lines, and its style is chosen from the
                // font-size string.
                Text(
                    text = title,
                    modifier = Modifier.padding(top = AppTheme.dimensions.top),
                    color = Color.White,
                    textAlign = AlignmentMapper.toTextAlign(heroConfigContentAlignment),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = DtoMapper.textStyleForSize(heroConfigFontSize)
                )
            }
        }
    }
}


/**
 * The image fills the space it is given and is cropped to cover it. A null url is replaced with an
 * empty string before it reaches the loader. A contentDescription is set only when description is
 * non-null.
 */
@Composable
fun HeroImage(url: String?, description: String?) {
    ImageLoader.loadGifImage(
        url = url ?: "",
        modifier = Modifier
            .fillMaxSize()
            .semantics { description?.let { contentDescription = it } },
        contentScale = ContentScale.Crop,
    )
}
