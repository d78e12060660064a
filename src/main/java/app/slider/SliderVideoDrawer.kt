/*
 * Renders one video as a slider card by choosing the variant's SliderItem and mapping the video's
 * fields onto it. The two branches differ. Variant A drops the caller's size but forwards the live
 * start and end times and the highlight flag. Variant B forwards the size but sends null live
 * times and a false highlight. The image is read with a safe call, so wallpaperUrl is null when
 * the video has no image.
 */
package app.slider

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.content.model.Video
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.slider.variants.SliderAppVariant
import app.slider.variants.SliderItemVariantA
import app.slider.variants.SliderItemVariantB

@Composable
fun SliderVideoDrawer(
    video: Video,
    modifier: Modifier,
    sliderVariant: SliderAppVariant,
    selected: Boolean,
    width: Int,
    height: Int,
    onClick: (Video) -> Unit
) {
    when (sliderVariant) {
        SliderAppVariant.A -> {
            Box(contentAlignment = Alignment.TopStart) {
                // Only this branch passes the video's live start and end times. Under variant B
                // the card receives null for both, whatever the video holds.
                SliderItemVariantA.SliderItem(
                    modifier = modifier,
                    type = SliderItemKind.Video,
                    width = null,
                    height = null,
                    title = video.title,
                    subtitle = video.mainCategory.name,
                    wallpaperUrl = video.image?.resolveImageUrlForSize(WallpaperSize.LARGE),
                    liveStartDateTime = video.liveStartDateTime,
                    liveEndDateTime = video.liveEndDateTime,
                    publishedAt = video.publishedAt,
                    sponsors = video.sponsors,
                    onClick = { onClick(video) },
                    exclusiveContent = video.exclusiveContent,
                    isHighlight = video.isHighlight,
                    selected = selected,
                )
            }
        }

        SliderAppVariant.B -> {
            Box(contentAlignment = Alignment.TopStart) {
                // Here width and height come from the caller, while isHighlight is fixed to false
                // even for a highlighted video.
                SliderItemVariantB.SliderItem(
                    modifier = modifier,
                    type = SliderItemKind.Video,
                    width = width,
                    height = height,
                    title = video.title,
                    subtitle = video.mainCategory.name,
                    wallpaperUrl = video.image?.resolveImageUrlForSize(WallpaperSize.LARGE),
                    liveStartDateTime = null,
                    liveEndDateTime = null,
                    publishedAt = video.publishedAt,
                    sponsors = video.sponsors,
                    onClick = { onClick(video) },
                    exclusiveContent = video.exclusiveContent,
                    isHighlight = false,
                    selected = selected,
                )
            }
        }
    }
}
