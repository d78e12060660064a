/*
 * Renders one news item as a slider card through the variant's SliderItem. It maps the item's
 * title, main category name, LARGE image, date and sponsor onto the card. Unlike the gallery and
 * video drawers, it calls SliderItem directly, without a surrounding Box.
 */
package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import news.News
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.slider.variants.SliderAppVariant
import app.slider.variants.SliderItemVariantA
import app.slider.variants.SliderItemVariantB

@Composable
fun SliderNewsDrawer(
    news: News,
    modifier: Modifier,
    sliderVariant: SliderAppVariant,
    selected: Boolean,
    width: Int,
    height: Int,
    onClick: (News) -> Unit
) {
    when (sliderVariant) {
        SliderAppVariant.A -> {
            // Variant A gets null width and height, so this function's width and height reach the
            // card only in variant B. A also always receives isHighlight false, whatever the news
            // item's own flag says.
            SliderItemVariantA.SliderItem(
                modifier = modifier,
                type = SliderItemKind.News,
                width = null,
                height = null,
                title = news.title,
                subtitle = news.mainCategory.name,
                wallpaperUrl = news.image.resolveImageUrlForSize(WallpaperSize.LARGE),
                liveStartDateTime = null,
                liveEndDateTime = null,
                publishedAt = news.date,
                sponsors = news.sponsor,
                onClick = { onClick(news) },
                exclusiveContent = news.exclusiveContent,
                isHighlight = false,
                selected = selected,
            )
        }

        SliderAppVariant.B -> {
            // Variant B forwards the caller's size and the news item's isHighlight value;
            // everything else matches the variant A call.
            SliderItemVariantB.SliderItem(
                modifier = modifier,
                type = SliderItemKind.News,
                width = width,
                height = height,
                title = news.title,
                subtitle = news.mainCategory.name,
                wallpaperUrl = news.image.resolveImageUrlForSize(WallpaperSize.LARGE),
                liveStartDateTime = null,
                liveEndDateTime = null,
                publishedAt = news.date,
                sponsors = news.sponsor,
                onClick = { onClick(news) },
                exclusiveContent = news.exclusiveContent,
                isHighlight = news.isHighlight,
                selected = selected,
            )
        }
    }
}
