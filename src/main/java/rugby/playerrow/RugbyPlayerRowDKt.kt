/*
 * Renders a player as a fixed-width, tappable card: a one-line position header sits above a 9:16
 * photo area. That photo area stacks a two-color canvas, the loaded player image, a vertical
 * gradient overlay and the player's uppercased name, in that order from back to front. Tapping the
 * card, its inner column or the photo box each passes the same player to onPlayerClick. Every text
 * and canvas color is read from ThemeColors with a non-null assertion, so a missing color throws
 * instead of falling back.
 */
package rugby.playerrow

import androidx.compose.animation.a
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.content.biColorCanvas
import app.rugby.position.Player2
import app.theme.AppTheme
import app.theme.MakerTheme
import ads.ui.ThemeColors
import app.theme.ThemeMode
import app.ui.components.CustomCard

/**
 * The caller's onPlayerClick receives the exact player instance that was passed in, with no copy
 * or lookup in between.
 */
@Composable
fun RugbyPlayerRowD(player: Player2, onPlayerClick: (Player2) -> Unit)
    {
    // Only the brand configuration's card corner radius is used here, and only for the outer card
    // shape.
    val brandConfig = MakerTheme.LocalBrandConfig.current

    // The 230dp width matches the photo box below, so the header and the photo line up edge to
    // edge.
    CustomCard(
        modifier = Modifier.width(230.dp).clickable { onPlayerClick(player) },
        shape = RoundedCornerShape(brandConfig.corners.card),
        content = {

            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.clickable { onPlayerClick(player) },
            ) {

                // The position header is kept to a single ellipsized line. The headerText
                // assertion throws a NullPointerException if that color is null.
                Text(
                    text = player.position.toString(),
                    color = ThemeColors.colors.headerText!!,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.caption,
                    modifier = ThemeColors.colors.headerBackground.a(Modifier.fillMaxWidth()).padding(
                        start = AppTheme.spacing.horizontal, end = 0.dp, top = AppTheme.spacing.vertical, bottom = AppTheme.spacing.vertical
                    ),
                    maxLines = 1
                )


                // The height comes from the aspect ratio: 230dp wide at 9/16 gives 230 × 16 / 9 ≈
                // 408.9dp. The top corners are square so the photo meets the header flush, and
                // only the bottom corners take the card radius.
                Box(
                    modifier = Modifier.width(230.dp).aspectRatio(9f / 16f)
                        .clip(
                            RoundedCornerShape(
                                0.dp, 0.dp,
                                AppTheme.shapes.corners.card(),
                                AppTheme.shapes.corners.card()
                            )
                        ).clickable { onPlayerClick(player) },
                    contentAlignment = Alignment.TopStart
                ) {
                    
                    // The canvas is drawn before the image, so it stays behind it and shows
                    // through while the image loads or wherever the image leaves gaps.
                    biColorCanvas(ThemeColors.colors.canvasPrimary!!, ThemeColors.colors.canvasSecondary!!)

                    // Crop scaling with TopCenter alignment trims the sides and bottom of an
                    // oversized photo and keeps its top in view. The placeholder is chosen by the
                    // current theme.
                    ImageLoader.loadGifImage(
                        url = player.photo.url ,
                        modifier = Modifier.fillMaxWidth().aspectRatio(9f / 16f)
                            .clip(RoundedCornerShape(0.dp, 0.dp, AppTheme.shapes.corners.image, AppTheme.shapes.corners.image)),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.TopCenter,
                        placeholder = PlaceholderUtils.getPlaceholderRugbyPlayerAltByTheme()
                    )



                    // The overlay color follows the theme mode, so the fade matches a dark or
                    // light background.
                    val bottomColor = if (AppTheme.themeMode == ThemeMode.DARK) {
                        AppTheme.colorScheme.overlay().dark
                    } else {
                        AppTheme.colorScheme.overlay().light
                    }

                    // Fades the photo into the theme color towards the bottom so the name stays readable.
                    Box(
                        modifier = Modifier.fillMaxSize()
                            .background(
                                Brush.verticalGradient(
                                    0.3f to bottomColor.copy(alpha = 0f),
                                    0.6f to bottomColor.copy(alpha = 0.4f),
                                    0.9f to bottomColor
                                )
                            ), contentAlignment = Alignment.TopStart
                    ) {
                        // Aligned to BottomStart with no top padding, the name lands in the
                        // gradient's lower band. In the 408.9dp box, that band is fully opaque
                        // from 0.9 × 408.9 ≈ 368dp down.
                        Column(
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top,
                            modifier = Modifier.padding(
                                start = AppTheme.spacing.horizontal, end = AppTheme.spacing.horizontal, top = 0.dp, bottom = AppTheme.spacing.vertical
                            ).align(Alignment.BottomStart)
                        ) {
                            // The name is uppercased and allowed two lines before it is
                            // ellipsized.
                            Text(
                                text = player.name.uppercase(),
                                color = ThemeColors.colors.nameText!!,
                                overflow = TextOverflow.Ellipsis,
                                style = AppTheme.typography.title,
                                maxLines = 2
                            )
                        }
                    }
                }

            }
        },
        elevated = true
    )
}
