/*
 * Draws a module as a rounded card with an optional text header stacked above an audio player. The
 * card takes its container colour from cardBackgroundColor() and its corner radius from the
 * theme's medium shape radius. The header reads the title and subtitle from module.moduleInfo, and
 * each line appears only when its string is non-empty. The audio section reads module.moduleData
 * and shows WidgetAudio only for a DataModule payload, with the module's own id as the audio id.
 */
package app.audio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.WidgetAudio
import app.content2.DataModule
import app.domain.grid.Module
import app.theme.AppTheme
import app.ui.colors.cardBackgroundColor
import app.ui.components.CustomCard

@Composable
internal fun WidgetAudioVariantA(
    module: Module,
) {
    CustomCard(
        colors = CardDefaults.cardColors(containerColor = cardBackgroundColor()),
        shape = RoundedCornerShape(AppTheme.shapes.radius.medium),
    ) {
        // The 16dp spacing separates the header row from the audio section. The outer column has
        // vertical padding only, so horizontal insets come from the children.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(
                vertical = 12.dp
            )
        ) {
            // The row has a fixed width of 296dp, whatever the card's width. If both strings are
            // empty, it stays in the layout with no content, so the 16dp gap above the audio
            // section remains.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.Top,
                modifier = Modifier.width(296.dp)
            ) {
                // The header column is skipped only when both strings are empty. For example,
                // title "News" with an empty subtitle shows just the bold title line.
                if (module.moduleInfo.title.isNotEmpty() || module.moduleInfo.subtitle.isNotEmpty()) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(3.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.padding(horizontal = 12.dp)
                    ) {
                        // Each line is checked separately, so the 3dp gap appears only when both
                        // title and subtitle are shown.
                        if (module.moduleInfo.title.isNotEmpty()) {
                            Text(
                                text = module.moduleInfo.title,
                                style = TextStyle(
                                    color = AppTheme.colors.text.primary,
                                    fontSize = 16.sp,
                                    lineHeight = 22.4.sp,
                                    fontWeight = FontWeight(700)
                                )
                            )
                        }
                        if (module.moduleInfo.subtitle.isNotEmpty()) {
                            Text(
                                text = module.moduleInfo.subtitle,
                                style = TextStyle(
                                    color = AppTheme.colors.text.secondary,
                                    fontSize = 14.sp,
                                    lineHeight = 16.8.sp,
                                    fontWeight = FontWeight(500)
                                )
                            )
                        }
                    }
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    8.dp,
                    Alignment.Top
                ),
                horizontalAlignment = Alignment.Start
            ) {
                // Any moduleData that is not a DataModule leaves this column empty. The audio id
                // comes from module.moduleId, not from the payload.
                when (val data = module.moduleData) {
                    is DataModule -> {
                        WidgetAudio(
                            audio = data.audio,
                            audioId = module.moduleId
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
