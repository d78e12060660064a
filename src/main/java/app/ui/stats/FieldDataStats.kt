/*
 * Draws a stat card in which a field image sits over a background bar split in proportion to two
 * values, with an optional text row under it. FieldDataStatsCard builds a themed card holding a
 * Box. In the Box the weighted Row is drawn first and the tinted Image is drawn on top of it.
 * RowStatTextAndStat follows the card when enabled. FieldDataStats only renames its parameters and
 * forwards them, so highlight keeps its default of true.
 */
package app.ui.stats

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.format.parseHexColor
import app.theme.AppTheme
import app.theme.MakerTheme
import app.theme.ThemeMode
import app.ui.components.CustomCard

/**
 * barColors holds hex strings: first for firstValue's share, second for secondValue's. A string
 * that parseHexColor cannot read falls back to the design-system background colour.
 */
@Composable
fun FieldDataStatsCard(
    modifier: Modifier = Modifier,
    imageRes: Int,
    textStat: String,
    firstValue: Float,
    secondValue: Float,
    highlight: Boolean = true,
    barColors: Pair<String, String>,
    height: Dp = 188.dp,
    showTextStat: Boolean = true,
    horizontalPadding: Dp = 30.dp
) {
    // The card uses the light card colour only in ThemeMode.LIGHT and the dark colour in every
    // other mode.
    CustomCard(
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        CardDefaults.cardColors(
            containerColor = if (AppTheme.themeMode == ThemeMode.LIGHT) {
                AppTheme.colors.card.light
            } else {
                AppTheme.colors.card.dark
            }
        ),
        RoundedCornerShape(4.dp),
        false,
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Bar split proportionally between the two values, drawn behind the field image
            if (firstValue != 0f || secondValue != 0f) {
                // The Row's own background shows the first colour wherever the Box does not cover
                // it. The bar is skipped when both values are zero, which keeps the sums below
                // from being zero.
                Row(
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding)
                        .fillMaxHeight()
                        .background(if (firstValue == 0f) Color.Transparent else parseHexColor(barColors.first) ?: MakerTheme.designSystem.colors().background),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    // With values 60 and 40, the Spacer gets weight 0.6 and the Box gets 0.4, so
                    // the left 60% shows the first colour. With firstValue 0 there is no Spacer
                    // and the Row is transparent.
                    if (firstValue != 0f)Spacer(Modifier.weight(firstValue / (firstValue + secondValue)))
                    // Compose weights must be positive, so a zero secondValue gets weight 0.01 and
                    // is transparent, leaving the first colour almost everywhere.
                    Box(Modifier
                        .fillMaxHeight()
                        .weight(if (secondValue == 0f) 0.01f else secondValue / (firstValue + secondValue))
                        .background(if (secondValue == 0f) Color.Transparent else parseHexColor(barColors.second) ?: MakerTheme.designSystem.colors().background)
                    )

                }
            }
            // The Image is declared after the bar, so it paints over it, and FillBounds stretches
            // it to the Box.
            Image(
                painter = painterResource(imageRes),
                contentDescription = "fieldImage",
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(c_2.b(currentComposer, MakerTheme.designSystem))
            )
        }

    }
    // The text row is emitted after the card, not inside it, and highlight controls whether
    // percentages are shown.
    if (showTextStat) RowStatTextAndStat(text = textStat, value1 = firstValue, value2 = secondValue, showPercent = highlight, colors = barColors)
}

/** The field card in the form the team possession card calls it; [showLegend] adds the text row. */
@Composable
fun FieldDataStats(
    modifier: Modifier = Modifier,
    image: Int,
    title: String,
    percentage: Float,
    secondPercentage: Float,
    colors: Pair<String, String>,
    height: Dp = 188.dp,
    showLegend: Boolean = true,
    padding: Dp = 30.dp,
) = FieldDataStatsCard(
    modifier = modifier,
    imageRes = image,
    textStat = title,
    firstValue = percentage,
    secondValue = secondPercentage,
    barColors = colors,
    height = height,
    showTextStat = showLegend,
    horizontalPadding = padding,
)
