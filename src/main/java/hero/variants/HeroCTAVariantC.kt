/*
 * Renders a full-size clickable hero banner by stacking layers in one Box: a cropped image, a dark
 * vertical gradient, an optional exclusive-content tag, and a bottom-anchored surface panel
 * holding the title, subtitle and button. The panel's horizontal alignment and the text alignment
 * come from the hero config strings, passed through toHorizontalAlignment and toTextAlign. The
 * same onClick handles taps on the whole banner and on the button. The panel is left out entirely
 * when there is no text to show.
 */
package hero.variants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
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
import app.content.loadGifImage
import app.content.displayExclusiveContentTag
import app.theme.AppTheme
import app.ui.components.ActionButton
import app.mapper.toTextStyle

@Composable
fun HeroCTAVariantContent(
    title: String,
    subtitle: String,
    imageUrl: String?,
    imageDescription: String?,
    exclusiveTag : Boolean = false,
    buttonLabel: String?,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: () -> Unit
) {
    // The panel is skipped only when all three texts are empty. For example, title "", subtitle ""
    // and buttonLabel null give true, but a non-empty subtitle alone still shows the panel with
    // just that line.
    val shouldHide = title.isEmpty() && subtitle.isEmpty() && buttonLabel.isNullOrEmpty()

    // The whole banner calls onClick when tapped, and the button below passes the same onClick, so
    // either tap triggers the same action.
    Box(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxHeight()
            .fillMaxWidth(),
    ) {
        // Box draws its children in declaration order, so the image comes first and every later
        // layer paints over it.
        HeroImage(
            imageUrl = imageUrl,
            contentDescription = imageDescription
        )

        // matchParentSize sizes this overlay to the Box without changing the Box's own measured
        // size. The gradient runs from 20% black, starting 10 px down, to 90% black at the bottom,
        // so it is darkest behind the panel.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Black.copy(alpha = 0.2f),
                            Color.Black.copy(alpha = 0.9f)
                        ),
                        startY = 10f
                    )
                )
        )

        // The tag is emitted after the gradient so that it is drawn above the darkening rather
        // than under it.
        if (exclusiveTag) {
            displayExclusiveContentTag()
        }

        // This Box fills the banner and pushes its content to bottom center, lifted by
        // contentBottomPadding.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .padding(bottom = AppTheme.dimens.contentBottomPadding),
            contentAlignment = Alignment.BottomCenter
        ) {
            if (!shouldHide) {
                // Modifier order matters here. The 24.dp horizontal padding comes before
                // background, so the surface color is inset from the banner edges. The 16.dp
                // padding comes after background, so it adds space inside the colored area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .background(AppTheme.colors.palette.surface)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = toHorizontalAlignment(
                        heroConfigContentDirection = heroConfigContentDirection,
                        heroConfigContentAlignment = heroConfigContentAlignment
                    )
                ) {
                    if (title.isNotEmpty()) {
                        // The title is capped at four lines and ellipsized beyond that. Its font
                        // size comes from the config string through toTextStyle.
                        Text(
                            text = title,
                            color = AppTheme.colors.palette.onSurface,
                            style = heroConfigFontSize.toTextStyle(),
                            textAlign = toTextAlign(
                                heroConfigContentAlignment = heroConfigContentAlignment
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 4
                        )
                    }

                    if (subtitle.isNotEmpty()) {
                        // The subtitle is limited to a single ellipsized line, spaced below the
                        // title by subtitleTopPadding.
                        Text(
                            modifier = Modifier.padding(top = AppTheme.dimens.subtitleTopPadding),
                            text = subtitle,
                            color = AppTheme.colors.palette.onSurface,
                            style = AppTheme.typography.subtitle,
                            textAlign = toTextAlign(
                                heroConfigContentAlignment = heroConfigContentAlignment
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    if (!buttonLabel.isNullOrEmpty()) {
                        // defaultMinSize keeps the button at least 48.dp tall even when the label
                        // is short.
                        ActionButton(
                            modifier = Modifier
                                .padding(top = AppTheme.dimens.buttonTopPadding)
                                .defaultMinSize(
                                    minHeight = 48.dp
                                ),
                            onClick = onClick,
                            content = {
                                Text(
                                    text = buttonLabel,
                                    color = androidx.compose.foundation.a(),
                                    style = AppTheme.typography.button,
                                    textAlign = TextAlign.Center
                                )
                            }
                            )
                    }
                }
            }
        }
    }
}

@Composable
fun HeroImage(
    imageUrl: String?,
    contentDescription: String?
) {
    // A null URL is passed as an empty string. Crop scales the image to cover both dimensions and
    // cuts off whatever overflows.
    loadGifImage(
        url = imageUrl.orEmpty(),
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        contentScale = ContentScale.Crop
    )
}
