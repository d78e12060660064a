/*
 * Renders a full-size clickable hero banner, layering a cropped image, a dark gradient, an
 * optional exclusive-content tag and then a column with title, subtitle and call-to-action button.
 * Later children of the outer Box paint over earlier ones. The direction and alignment strings
 * pass through the AlignmentMapper functions to place and align the column. The font-size string
 * chooses the title style, and both the banner and its button call the same onClick.
 */
package hero.variants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.displayExclusiveContentTag
import app.mapper.DtoMapper
import app.theme.AppTheme
import app.ui.components.ActionButton

@Composable
fun HeroCTAVariantA(
    title: String,
    subtitle: String,
    imageUrl: String?,
    fallbackImageUrl: String?,
    showTag : Boolean = false,
    buttonText: String?,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: () -> Unit
) {
    // Only a direction of "center" yields Alignment.Center, so isCentered is true for that key
    // alone; every other string gives BottomCenter.
    val alignment = toAlignment(heroConfigContentDirection)
    val isCentered = alignment == Alignment.Center

    // TopStart places children that set no alignment of their own, such as the tag, at the
    // top-left corner.
    Box(
        modifier =
            Modifier
                .clickable(onClick = { onClick() })
                .fillMaxHeight()
                .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // 1. Paint the image first
        Image(imageUrl, fallbackImageUrl)

        // 2. Inject Linear Gradient
        Box(
            modifier = Modifier.matchParentSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color.Black.copy(alpha = 0.2f), Color.Black.copy(alpha = 0.9f)),
                        startY = 10f
                    )
                )
        )

        // Drawn after the gradient so it stays on top of the darkening, but before the text
        // column.
        if (showTag == true) {
            displayExclusiveContentTag()
        }
        // Bottom-anchored content is lifted by the size110 theme spacing, while centred content
        // sits mid-banner with no bottom inset.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .padding(bottom = if (isCentered) 0.dp else AppTheme.spacings.size110),
            contentAlignment = toAlignment(heroConfigContentDirection)
        ) {
            // For example, direction "bottomCenter" with alignment "center" centres the children,
            // while alignment "left" keeps them at the start.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = toHorizontalAlignment(heroConfigContentDirection, heroConfigContentAlignment)
            ) {
                // Empty texts are skipped, so no blank line is laid out; the title may wrap to
                // four lines before the ellipsis.
                if (!title.isEmpty()) {
                    Text(
                        text = title,
                        color = AppTheme.colors.text.primary,
                        textAlign = toTextAlign(heroConfigContentAlignment ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                        style = DtoMapper.textStyleForSize(heroConfigFontSize)
                    )
                }
                // The subtitle is cut to a single line and uses a fixed bodyLarge style, unlike
                // the title, whose style follows heroConfigFontSize.
                if (!subtitle.isEmpty()) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(top = AppTheme.spacings.size20),
                        color = AppTheme.colors.text.primary,
                        textAlign = toTextAlign(heroConfigContentAlignment),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.bodyLarge
                    )
                }
                // The check also smart-casts buttonText to non-null for the Text below; the button
                // keeps at least 48dp of height.
                if (!buttonText.isNullOrEmpty()) {
                    ActionButton(
                        onClick = { onClick() },
                        modifier = Modifier.padding(top = AppTheme.spacings.size40)
                            .defaultMinSize(minHeight =48.dp),
                        content = {
                            Text(
                                text = buttonText,
                                color = androidx.compose.foundation.a(),
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.labelLarge
                            )
                        }
                    )
                }
            }
        }
    }

}

/**
 * A null imageUrl is passed on as an empty string, and the image fills the parent and is cropped
 * to fit.
 */
@Composable
fun Image(imageUrl: String?, fallbackImageUrl: String?) {
    ImageLoader.loadGifImage(imageUrl ?: "", Modifier.fillMaxHeight().fillMaxWidth(), ContentScale.Crop)
}
