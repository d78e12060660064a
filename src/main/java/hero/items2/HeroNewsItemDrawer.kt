/*
 * Picks one of three hero layouts for a news item according to the hero variant and fills it from
 * the same news fields. Every layout gets the image URL resolved at the large wallpaper size, the
 * main category name as its badge or label, the exclusive-content flag, the sponsors and the three
 * hero configuration strings unchanged. Each layout's click is wrapped so that the caller's
 * callback receives this same news object.
 */
package hero.items2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.content.model.HeroVariant
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import news.News

/**
 * News hero item drawer
 */
@Composable
fun HeroNewsItemDrawer(
    news: News,
    heroVariant: HeroVariant,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: (News) -> Unit
) {
    // Variants other than A, B and C fall to the empty else branch, so nothing is drawn for them.
    when (heroVariant) {

        // Variant A passes the image's alt text as the image description and shows no date.
        HeroVariant.A -> GenericHeroItem(
            title = news.title,
            badge = news.mainCategory.name,
            imageUrl = resolveImageUrlForSize(news.image, WallpaperSize.LARGE),
            imageDescription = news.image.alt,
            showExclusiveContent = news.exclusiveContent,
            sponsors = news.sponsor ,
            heroConfigContentDirection = heroConfigContentDirection,
            heroConfigContentAlignment = heroConfigContentAlignment,
            heroConfigFontSize = heroConfigFontSize,
            onClick = { onClick(news) }
        )

        // Variant B additionally shows the formatted publication date
        HeroVariant.B -> HeroItemVariantB(
            title = news.title,
            label = news.mainCategory.name,
            imageUrl = resolveImageUrlForSize(news.image, WallpaperSize.LARGE),
            imageDescription = news.image.alt,
            subtitle = DateUtils.formatDate(
                news.date,
                LocalContext.current,
                DateFormatStyle.FULL_DAY_MONTH_YEAR,
            ),
            showExclusiveTag = news.exclusiveContent,
            sponsors = news.sponsor,
            heroConfigContentDirection = heroConfigContentDirection,
            heroConfigContentAlignment = heroConfigContentAlignment,
            heroConfigFontSize = heroConfigFontSize,
            onClick = { onClick(news) }
        )

        // Variant C, like A, shows no publication date; its exclusive flag goes to the layout's
        // exclusive tag.
        HeroVariant.C -> {
            HeroItemVariantC(
                title = news.title,
                label = news.mainCategory.name,
                imageUrl = resolveImageUrlForSize(news.image, WallpaperSize.LARGE),
                fallbackImageUrl = news.image.alt,
                showExclusiveTag =news.exclusiveContent,
                sponsors = news.sponsor,
                heroConfigContentDirection = heroConfigContentDirection,
                heroConfigContentAlignment = heroConfigContentAlignment,
                heroConfigFontSize = heroConfigFontSize,
                onClick = { onClick(news) },
            )
        }

        else -> {}
    }
}
