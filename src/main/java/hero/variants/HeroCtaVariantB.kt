/*
 * Renders a hero banner whose layout depends on whether any text is present. HeroCTAVariantB picks
 * the layout. When title, subtitle and button are all empty, it shows only a cropped image card.
 * Otherwise it shows a 16:9 image card above a text card that fills the remaining height.
 * ImageHeroB wraps the image loader in a rounded card, and TextComponentHeroB stacks the title,
 * subtitle and button, each only when non-empty. Text colors come from HeroColor.heroColors, and
 * corners and spacing come from the theme; the same onClick serves both the outer column and the
 * button.
 */
package hero.variants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.content.loadGifImage
import app.mapper.textStyleForSize
import app.theme.AppTheme
import app.theme.AppTheme as Theme
import app.ui.components.ActionButton
import app.ui.components.CustomCard
import herocolor.HeroColor

/**
 * Hero variant B: a 16:9 image above a card holding the title, subtitle and
 * call-to-action button. When there is no text content, only the image is shown.
 */
@Composable
internal fun HeroCTAVariantB(
    title: String,
    subtitle: String,
    image: String?,
    button: String,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .fillMaxHeight()
            .padding(top = 12.dp, start = 12.dp, end = 12.dp)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Only fully empty text counts as the image-only case, so a single non-empty string such
        // as the button label is enough to bring in the text card.
        val isDefault = title.isEmpty() && subtitle.isEmpty() && button.isEmpty()
        if (isDefault) {
           ImageHeroB(image, Modifier.fillMaxHeight(), true)
        }else{
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The fixed 16:9 ratio sizes the image from the width. The text card's weight(1f)
                // then gives it whatever height is left in the column.
                ImageHeroB(image, Modifier.aspectRatio(16f / 9f).fillMaxWidth(), false)

                TextComponentHeroB(
                    title = title,
                    subtitle = subtitle,
                    button = button,
                    heroConfigContentDirection,
                    heroConfigContentAlignment,
                    heroConfigFontSize,
                    onClick,
                    modifier = Modifier.fillMaxWidth().weight(1f)
                )
            }
        }
    }
}


@Composable
private fun ImageHeroB(image: String?, modifier: Modifier, isDefault: Boolean) {

    val config = Theme.objectStyle;

    CustomCard(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(config.corners.cardRadius()),
    ) {
        // A null image is passed on as an empty url. The caller's modifier goes to both the card
        // and the image, so the image gets the same size constraints. Crop fills the full-height
        // card in the image-only case, while Fit keeps the whole image visible inside the 16:9
        // box.
        loadGifImage(
            url = image ?: "",
            modifier = modifier,
            contentScale = if (isDefault) ContentScale.Crop else ContentScale.Fit
        )
    }
}

@Composable
private fun TextComponentHeroB(title: String, subtitle: String, button: String, direction: String, alignment: String, fontSize: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val cardColors = CardDefaults.cardColors(
        containerColor = HeroColor.heroColors.backgroundColor!!
    );

    val config = Theme.objectStyle;

    CustomCard(
        modifier = modifier.fillMaxWidth().padding(top = 8.dp),
        colors = cardColors,
        shape = RoundedCornerShape(config.corners.cardRadius()),
    ) {

        Column(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.screenPadding),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = direction.toHorizontalAlignment(alignment),
        ) {

            if (title.isNotEmpty()) {
                // The title gets fewer lines as more elements share the card. With both subtitle
                // and button it gets 3 lines. With one of them, or with neither and fontSize "L",
                // it gets 4. With neither and any other size it gets 5; for example, a title with
                // only a subtitle is capped at 4 lines and then ellipsized.
                val maxLines = if (subtitle.isNotEmpty() && button.isNotEmpty()) {
                    3
                } else if (subtitle.isNotEmpty() || button.isNotEmpty()) {
                    4
                } else if (fontSize == "L") {
                    4
                } else {
                    5
                }
                Text(
                    text = title,
                    color = HeroColor.heroColors.textColor!!,
                    textAlign = alignment.toTextAlign(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = fontSize.textStyleForSize(),
                )

            }

            if (subtitle.isNotEmpty()) {
                // The subtitle is capped at one ellipsized line, so the space left for the title
                // and button does not depend on the subtitle's length.
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = AppTheme.spacing.smallSpacing),
                    color = HeroColor.heroColors.subtitleColor!!,
                    textAlign = alignment.toTextAlign(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.subtitle,
                )
            }

            if (button.isNotEmpty()) {
                // The button calls the same onClick as the clickable outer column, so both routes
                // trigger one action.
                ActionButton(
                    onClick = { onClick() },
                    modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.mediumSpacing),
                    content = { Text(text = button) },
                )
            }

        }
    }
}
