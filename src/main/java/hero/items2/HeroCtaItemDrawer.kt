/*
 * Renders one hero call-to-action item by picking one of three composables from the hero variant.
 * Each branch gets the item's title, subtitle, button label and an image URL resolved at the large
 * wallpaper size, plus the shared content direction, alignment and font-size config strings. A
 * click in any branch calls the caller's handler with the original item rather than any derived
 * value.
 */
package hero.items2

import androidx.compose.runtime.Composable
import app.content.model.HeroCtaItem
import app.content.model.HeroVariant
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import hero.variants.HeroCTAVariantContent
import hero.variants.HeroCta
import hero.variants.heroCta

@Composable
fun HeroCTAItemDrawer(
    cta: HeroCtaItem,
    heroVariant:HeroVariant,
    heroConfigContentDirection:String,
    heroConfigContentAlignment:String,
    heroConfigFontSize:String,

    onClick: (HeroCtaItem) -> Unit,

    ){
    // The image is read once and reused in every branch, both for resolving the URL and, where
    // supported, for the alt text.
    val image = cta.image
    when(heroVariant)
    {
        HeroVariant.A ->{
            // Variant A turns the event layout off and is one of the two branches that pass the
            // image alt text.
            heroCta(
                header = cta.title,
                eyeBrow = cta.subtitle,
                imageUrl = image.resolveImageUrlForSize(WallpaperSize.LARGE),
                imageAlt = image.alt,
                eventLayout = false,
                buttonText = cta.button,
                contentDirection = heroConfigContentDirection,
                contentAlignment = heroConfigContentAlignment,
                headerTextSize = heroConfigFontSize,
                onClick = {onClick(cta)}
            )

        }
        HeroVariant.B ->{
            // Variant B passes no image alt text, unlike variants A and C.
            HeroCta(
                header = cta.title,
                eyeBrow = cta.subtitle,
                imageUrl = image.resolveImageUrlForSize(WallpaperSize.LARGE),
                buttonText = cta.button,
                contentDirection = heroConfigContentDirection,
                contentAlignment = heroConfigContentAlignment,
                headerTextSize = heroConfigFontSize
                , onClick = {onClick(cta)}
            )
        }
        HeroVariant.C ->{
            // This composable uses different parameter names for the same data: title, subtitle,
            // image description and button label map from the item's title, subtitle, alt and
            // button.
            HeroCTAVariantContent(
                title = cta.title,
                subtitle = cta.subtitle,
                imageUrl = image.resolveImageUrlForSize(WallpaperSize.LARGE),
                imageDescription = image.alt,
                buttonLabel = cta.button,
                heroConfigContentDirection = heroConfigContentDirection,
                heroConfigContentAlignment = heroConfigContentAlignment,
                heroConfigFontSize = heroConfigFontSize
                , onClick = {onClick(cta)}
            )
        }

    }

}
