/*
 * Draws a clickable card for one related item: a cropped 4:3 image, a dark gradient over it, flags
 * along the top, and a bottom block with the title and metadata. RelatedContentItem works out the
 * card width and whether the current time falls inside the item's start and end dates. It then
 * hands that live flag to TitleAndSponsor as its isPlaying argument. TitleAndSponsor picks a
 * gallery badge or a play button by content type, then shows the title, a category and date row,
 * and an optional sponsor drawer. A click reports the type key and the item id through the
 * callback.
 */
package relatedcontent.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.content.ImageLoader
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme
import ads.ui.ThemeColors
import app.ui.components.CategoryBadge
import app.ui.components.CustomCard
import app.ui.components.DisplayButtonPlay
import app.ui.components.TopFeatureVideoRow
import components.sponsors.SmallSponsorDrawer
import related.RelatedContentItem as RelatedItem
import java.time.LocalDateTime

@Composable
fun RelatedContentItem(
    modifier: Modifier = Modifier,
    relatedContent: RelatedItem,
    variantItemsCount: Int,
    isImageOrVideo: RelatedContentType,
    isPlaying: Boolean = false,
    onClickRelatedContent: (String, String) -> Unit,
) {

    val relatedContentDetails = relatedContent.detail
    // Remembered across recompositions, and only ever set to true in this function, so once the
    // item is seen as live it stays live for this composition.
    val isLive = remember { mutableStateOf(false) }

    // ISO-8601 strings compare chronologically
    val today = LocalDateTime.now().toString()
    // Both bounds are inclusive. The strings are compared character by character, so this follows
    // time order only when startDate and endDate use the same layout as LocalDateTime.toString().
    if (today <= relatedContentDetails.endDate && today >= relatedContentDetails.startDate) {
        isLive.value = true
    }

    // A single item spans the screen width less 32dp in total; on a 400dp-wide screen that gives
    // 368dp. With any other count, each card is a fixed 328dp wide.
    val width = if (variantItemsCount == 1) {
        LocalConfiguration.current.screenWidthDp.dp - 32.dp
    } else {
        328.dp
    }

    // The click sends the content type's key first and the item id second, matching the two string
    // parameters of onClickRelatedContent.
    CustomCard(
        modifier = modifier
            .width(width)
            .clickable(onClick = {
                onClickRelatedContent(isImageOrVideo.key, relatedContent.id)
            }),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
        shape = RoundedCornerShape(AppTheme.shapes.radius.medium),
        true,
    ) {
        // Its height comes from the full width at 4:3; a 328dp card gives a box about 246dp tall.
        // The children stack in order, so each later child draws over the earlier ones.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(4f / 3f),
            contentAlignment = Alignment.TopStart
        ) {
            // Requests the LARGE size of the image URL; Crop fills the 4:3 frame and trims
            // whatever overflows.
            ImageLoader.loadGifImage(
                url = resolveImageUrlForSize(relatedContentDetails.image, WallpaperSize.LARGE),
                modifier = Modifier.aspectRatio(4f / 3f),
                contentScale = ContentScale.Crop
            )

            // Fills the whole box, fading from transparent at the top to a near-black tone at the
            // bottom, which darkens the area behind the white text drawn at the bottom.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            colorStops = *arrayOf(
                                0.0f to Color.Transparent,
                                1.0f to Color(0xFF101316),
                            ),
                        ),
                    )
            )

            TopFeatureVideoRow(
                isExclusive = relatedContentDetails.exclusiveContent,
                isHighlighted = relatedContentDetails.isHighlight,
                modifier = Modifier.align(Alignment.TopCenter)
            )

            // The live flag computed above is what TitleAndSponsor receives as isPlaying, so it
            // drives the video play button's selected state.
            TitleAndSponsor(
                relatedContent,
                isImageOrVideo,
                isLive.value,
                Modifier.align(Alignment.BottomStart)
            )
        }
    }
}

/**
 * Lays out a column of badge, title, metadata row and sponsors; the caller places it at the
 * bottom-start of the image box.
 */
@Composable
fun TitleAndSponsor(
    relatedContent: RelatedItem,
    type: RelatedContentType,
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
) {

    val relatedContentDetails = relatedContent.detail

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.spacing.small,
                end = AppTheme.spacing.medium,
                bottom = AppTheme.spacing.medium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // GALLERY shows a badge with the image count, and VIDEO shows a play button whose
        // selection follows isPlaying. Every other type adds nothing above the title.
        when (type) {
            RelatedContentType.GALLERY -> {
                CategoryBadge(
                    cornerRadius = AppTheme.shapes.radius.small(),
                    modifier = Modifier.padding(
                        start = AppTheme.spacing.small,
                        bottom = AppTheme.spacing.small
                    ),
                    count = relatedContentDetails.imageCount
                )
            }

            RelatedContentType.VIDEO -> {
                DisplayButtonPlay(
                    isSelected = isPlaying,
                    true,
                )
            }

            else -> {}
        }

        // The title is capped at two lines and ends in an ellipsis when longer.
        Text(
            text = relatedContentDetails.title,
            modifier = Modifier.padding(
                start = AppTheme.spacing.small,
                bottom = AppTheme.spacing.small,
            ),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.title
        )


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.spacing.small,
                    top = 0.dp,
                    bottom = 0.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The category name is shown upper-cased, at most 120dp wide and one line, and skipped
            // entirely when its name is empty.
            relatedContentDetails.category.let {
                if(it.name.isNotEmpty()) {
                    Text(
                        modifier = Modifier.widthIn(max = 120.dp),
                        text = it.name.uppercase(),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.label
                    )
                }
            }

            // The dash separator appears only when both parts exist. With a category but an empty
            // date, only the category shows, with no trailing dash.
            if (relatedContentDetails.category.name.isNotEmpty() && relatedContentDetails.date.isNotEmpty()) {
                Text(
                    text = "-",
                    color = Color.White,
                    style = AppTheme.typography.label,
                    modifier = Modifier.padding(horizontal = AppTheme.spacing.extraSmall)
                )
            }

            // The raw date string is formatted for the current locale in a full day, month and
            // year style, using the context read during composition.
            if (relatedContentDetails.date.isNotEmpty()) {
                Text(
                    modifier = Modifier,
                    text = DateUtils.formatLocalizedDate(relatedContentDetails.date,
                        context = LocalContext.current, style = DateFormatStyle.FULL_DAY_MONTH_YEAR),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.caption
                )
            }
        }


        // The drawer is added only when sponsors is set; the non-null assertion below rests on
        // this check.
        if (relatedContentDetails.sponsors != null) {
            SmallSponsorDrawer(
                Modifier.padding(AppTheme.spacing.small),
                relatedContentDetails.sponsors!!, false, true, true
            )
        }

    }
}
