/*
 * Draws a module as a rounded card with an image-and-text header above an audio section, and draws
 * nothing when the module's data is not a DataModule. The header row loads an animated image from
 * the small-size URL and shows a title and subtitle column beside it, leaving out any text that is
 * empty. The lower section passes the module's audio and id to WidgetAudio. Colors, corner radius
 * and text colors come from the app theme and design system each time the card is composed.
 */
package app.audio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.WidgetAudio
import app.content.ImageLoader
import app.content.model.WallpaperSize
import app.content2.DataModule
import app.domain.grid.Module
import app.format.resolveImageUrlForSize
import app.theme.AppTheme
import app.theme.LocalDesignSystem
import app.ui.colors.cardBackgroundColor as cardContainerColor
import app.ui.components.CustomCard

@Composable
fun WidgetAudioVariantB(module: Module) {
    val moduleInfo = module.moduleInfo
    // Kept in a local val so the is-check below smart-casts it to DataModule, which lets image and
    // audio be read without a cast at each use.
    val moduleData = module.moduleData

    // Only data modules carry the image and audio shown by this variant
    if (moduleData is DataModule) {
        // The outer Column's spacedBy(16.dp, Alignment.Bottom) puts 16 dp between the header row
        // and the audio section.
        CustomCard(
            colors = CardDefaults.cardColors(
                containerColor = cardContainerColor()
            ),
            shape = RoundedCornerShape(AppTheme.shapes.radius.card()),
            content = {
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom),
                    modifier = Modifier.padding(vertical = 12.dp),
                ) {
                    // The fixed 296 by 59 dp size less 12 dp padding on each side leaves 272 by 59
                    // dp, so the square image is bounded by the 59 dp height and the text gets the
                    // remaining width.
                    Row(
                        modifier = Modifier.width(296.dp).height(59.dp).padding(horizontal = 12.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start)
                        ) {
                        // FillBounds stretches the image to the square's bounds, so a source that
                        // is not square is distorted rather than cropped.
                        ImageLoader.loadGifImage(
                            url = resolveImageUrlForSize(
                                moduleData.image,
                                WallpaperSize.SMALL
                            ),
                            modifier = Modifier.aspectRatio(1f),
                            contentScale = ContentScale.FillBounds
                        )
                        // When both strings are empty the text column is left out entirely, and
                        // the header row shows only the image.
                        if (moduleInfo.title.isNotEmpty() || moduleInfo.subtitle.isNotEmpty()) {
                            Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.spacedBy(3.dp, Alignment.Top),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Title and subtitle are checked separately, so a subtitle with no
                                // title sits at the top of the column because of Alignment.Top.
                                if (moduleInfo.title.isNotEmpty()) {
                                    // The line height of 22.4 sp is 1.4 times the 16 sp font size.
                                    Text(
                                        text = moduleInfo.title,
                                        style = TextStyle(
                                            fontSize = 16f.sp,
                                            lineHeight = 22.4f.sp,
                                            fontWeight = FontWeight(weight = 700),
                                            color = LocalDesignSystem.current.textColors().primary(),
                                        ),
                                    )
                                }
                                if (moduleInfo.subtitle.isNotEmpty()) {
                                    // The line height of 16.8 sp is 1.2 times the 14 sp font size,
                                    // which is tighter than the title's.
                                    Text(
                                        text = moduleInfo.subtitle,
                                        style = TextStyle(
                                            fontSize = 14f.sp,
                                            lineHeight = 16.8f.sp,
                                            fontWeight = FontWeight(weight = 500),
                                            color = LocalDesignSystem.current.textColors().secondary(),
                                        ),
                                    )
                                }
                            }
                        }
                    }


                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                        modifier = Modifier,
                    ) {
                        // The module id is passed together with the audio data.
                        WidgetAudio(moduleData.audio, module.moduleId)
                    }
                }
            }
        )
    }
}
