/*
 * Draws one search result as a clickable card, 120 dp high, with an image pane on the left and a
 * text column on the right. DisplaySearchCommonElementGeneric builds the card from the brand
 * corner radius and the search colors, then hands the left pane to showImageSearch.
 * showImageSearch stacks the image, an optional exclusive tag and an optional sponsor badge in one
 * Box. The type parameter lets the click callback receive the caller's own element type. The
 * search colors and the formatted date are force-unwrapped, so composition throws if any of them
 * is null.
 */
package search.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.model.WallpaperSize
import app.content.displayExclusiveContentTag
import app.content.ImageLoader
import app.format.resolveImageUrlForSize
import app.theme.AppTheme
import app.theme.MakerTheme
import app.theme.search.SearchColorsKey
import app.theme.search.SearchColorsProvider
import app.ui.components.CustomCard
import components.sponsors.SponsorComponent
import search.SearchElement
import app.mapping3.formatIsoDateTime

@Composable
fun <T : SearchElement> DisplaySearchCommonElementGeneric(
    element: T,
    onElementClick: (T) -> Unit
) {
    val brandConfig = MakerTheme.LocalBrandConfig.current
    val cardRoundedCornerShape = RoundedCornerShape(brandConfig.corners.card)
    val cardColors = CardDefaults.cardColors(containerColor = SearchColorsKey.LocalSearchColors.current.cardBackground!!)

    CustomCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .clickable {
                // The click hands back the same element, still typed as T, so the caller needs no
                // cast.
                onElementClick(element)
            },
        colors = cardColors,
        shape = cardRoundedCornerShape,
        false
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weights 0.6 and 1.2 split the row width 1:2, so the image gets one third and the
            // text column gets two thirds.
            showImageSearch(
                element,
                Modifier.weight(0.6f)
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp)
                    .weight(1.2f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // Because the Column uses SpaceBetween, the title sits at the top and the category
                // and date row is pushed to the bottom of the padded card.
                Text(
                    text = element.title,
                    style = AppTheme.typography.title,
                    color = SearchColorsProvider.colors.title!!,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = element.category.name,
                        style = AppTheme.typography.label,
                        color = SearchColorsProvider.colors.category!!
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = element.date.formatIsoDateTime()!!,
                        style = AppTheme.typography.caption,
                        color = SearchColorsProvider.colors.date!!
                    )
                }
            }
        }

    }

}


@Composable
fun showImageSearch(
    element: SearchElement,
    modifier: Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // The image URL is resolved for the LARGE size and cropped, so it fills the pane without
        // distortion.
        ImageLoader.loadGifImage(
            resolveImageUrlForSize(element.image, WallpaperSize.LARGE),
            modifier = Modifier,
            contentScale = ContentScale.Crop
        )

        // The tag is drawn after the image, so it layers on top of it at the Box's top-start
        // corner.
        if (element.isExclusive)
            displayExclusiveContentTag(large = false)

        // The badge appears only when a sponsor is present. Its own BottomStart alignment
        // overrides the Box default, and it is inset by the theme's size20 spacing.
        element.sponsor
            ?.let {
                SponsorComponent(
                    it,
                    element.id,
                    modifier = Modifier
                        .padding(MakerTheme.LocalSpacings.current.size20)
                        .align(Alignment.BottomStart),
                )
            }
    }
}
