/*
 * Renders one video as a hero item in one of three layouts, chosen by the variant. Each layout
 * gets the video's title, its publish date in full day-month-year style, its image at large
 * wallpaper size, the exclusive flag and the sponsors. The three config strings pass through
 * unchanged. A spacer (A, C) or a divider (B) shares the same top-start Box, and every click
 * lambda hands the same video back to the caller's onClick.
 */
package hero.items2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.components.ContentDivider
import app.components.ContentSpacer
import app.content.model.HeroVariant
import app.content.model.Video
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils

/**
 * The heroConfig strings are never read here; they only reach whichever hero composable the
 * variant selects.
 */
@Composable
fun HeroVideoContent(
    video: Video,
    heroVariant: HeroVariant,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: (Video) -> Unit
) {
    // Only variants A, B and C emit anything; any other HeroVariant falls into the empty else
    // branch and renders nothing.
    when (heroVariant) {
         HeroVariant.A -> {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The formatted date fills the badge slot here. When the video has no image,
                // imageUrl and imageDescription are both null.
                GenericHeroItem(
                    title = video.title,
                    badge = DateUtils.formatDateWithContext(
                        video.publishedAt,
                        LocalContext.current,
                        DateFormatStyle.FULL_DAY_MONTH_YEAR),
                    imageUrl=video.image?.resolveImageUrlForSize(WallpaperSize.LARGE),
                    imageDescription=video.image?.alt,
                    showExclusiveContent = video.exclusiveContent,
                    sponsors = video.sponsors,
                    heroConfigContentDirection = heroConfigContentDirection ,
                    heroConfigContentAlignment = heroConfigContentAlignment ,
                    heroConfigFontSize= heroConfigFontSize,
                    onClick={
                        onClick.invoke(video)
                    }
                )
                ContentSpacer {
                    onClick.invoke(video)
                }
            }
        }
        HeroVariant.B -> {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // Unlike A and C, the label is fixed to null. The image description becomes an
                // empty string via orEmpty when the image or its alt is missing.
                HeroItemVariantB(
                    title = video.title,
                    subtitle = DateUtils.formatDateWithContext(video.publishedAt, LocalContext.current, DateFormatStyle.FULL_DAY_MONTH_YEAR),
                    imageUrl=video.image?.resolveImageUrlForSize(WallpaperSize.LARGE),
                    label = null,
                    imageDescription=video.image?.alt.orEmpty(),
                    showExclusiveTag = video.exclusiveContent,
                    sponsors = video.sponsors,
                    onClick = {
                        onClick.invoke(video)
                    },
                    heroConfigContentDirection = heroConfigContentDirection ,
                    heroConfigContentAlignment = heroConfigContentAlignment ,
                    heroConfigFontSize=heroConfigFontSize
                )
                // Box stacks later children over earlier ones, both aligned top-start. Its lambda
                // forwards the same video to onClick.
                ContentDivider {
                    onClick.invoke(video)
                }
            }
        }
        HeroVariant.C -> {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // In this variant the formatted date fills the label slot rather than a badge or
                // subtitle.
                HeroItemVariantC(
                    title = video.title,
                    label = DateUtils.formatDateWithContext(
                        video.publishedAt,
                        LocalContext.current,
                        DateFormatStyle.FULL_DAY_MONTH_YEAR),
                    imageUrl=video.image?.resolveImageUrlForSize(WallpaperSize.LARGE),
                    fallbackImageUrl=video.image?.alt,
                    showExclusiveTag = video.exclusiveContent,
                    sponsors = video.sponsors,
                    heroConfigContentDirection = heroConfigContentDirection ,
                    heroConfigContentAlignment = heroConfigContentAlignment ,
                    heroConfigFontSize= heroConfigFontSize,
                    onClick={
                        onClick.invoke(video)
                    }
                )
                ContentSpacer {
                    onClick.invoke(video)
                }
            }
        }
        else -> {}
    }
}
