/*
 * Renders one grid module as an audio card built from two parts of the module: its info supplies
 * the optional title and subtitle, and its data supplies the image and audio. The function returns
 * before drawing anything unless the data is a DataModule, and from then on it reads the image and
 * audio fields from that data. Layout is a card around a vertical column, with the padded image
 * and text block placed above the player.
 */
package app.audio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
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
import ads.ui.ThemeColors
import app.ads.WidgetAudio
import app.content.loadGifImage as CustomImage
import app.content.model.WallpaperSize
import app.content2.DataModule
import app.domain.grid.Module
import app.format.resolveImageUrlForSize
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.CustomCard

/**
 * Audio widget, variant C: a card holding a square image with an optional
 * title and subtitle, followed by the audio player.
 * Nothing is drawn when the module data is not a [DataModule].
 */
@Composable
public fun WidgetAudioVariantC(
    module: Module,
) {
    // After this check, module.moduleData is smart-cast to DataModule, which is what lets the
    // image and audio fields below be read without a cast.
    if (module.moduleData !is DataModule) return
    val info = module.moduleInfo

    // The card takes the secondary background color and the theme's large corner radius.
    CustomCard(
        colors = CardDefaults.cardColors(containerColor = ThemeColors.backgroundSecondary()),
        shape = RoundedCornerShape(AppTheme.tokens.corners.large),
    ) {
        // Puts a 16dp gap between the image block and the player and packs both toward the bottom
        // if the column has spare height.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom),
            modifier = Modifier.padding(vertical = 12.dp),
        ) {
            // Image wrapper with 12dp horizontal padding.
            Column(
                modifier = Modifier.padding(horizontal = 12.dp),
            ) {
                // aspectRatio(1f) makes the height equal the width, so a 300dp-wide card gets a
                // 300dp-tall image. Crop fills that square, and TopCenter keeps the top of a tall
                // image in view.
                CustomImage(
                    resolveImageUrlForSize(module.moduleData.image, WallpaperSize.SMALL),
                    modifier = Modifier.aspectRatio(1f),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.TopCenter,
                )
                // Text block, shown when any text is present.
                if (info.title.isNotEmpty() || info.subtitle.isNotEmpty()) {
                    // The 3dp spacing only appears between two children, so a lone title or
                    // subtitle gets no extra gap.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(3.dp, Alignment.Top),
                        modifier = Modifier.padding(top = 8.dp),
                    ) {
                        if (info.title.isNotEmpty()) {
                            // The 22.4sp line height is 1.4 times the 16sp font size.
                            Text(
                                text = info.title,
                                style = TextStyle(
                                    color = MakerTheme.colors.foreground,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 22.4.sp,
                                ),
                            )
                        }
                        if (info.subtitle.isNotEmpty()) {
                            // The 16.8sp line height is 1.2 times the 14sp font size.
                            Text(
                                text = info.subtitle,
                                style = TextStyle(
                                    color = MakerTheme.colors.text.secondary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    lineHeight = 16.8.sp,
                                ),
                            )
                        }
                    }
                }
            }

            // Audio player.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            ) {
                // The module's id is passed as the audio id.
                WidgetAudio(
                    audio = module.moduleData.audio,
                    audioId = module.moduleId,
                )
            }
        }
    }
}
