/*
 * Draws a three-slot comparison row: the left value's chart, a centred title, and the right
 * value's chart. Each slot takes an equal third of the width. A crown icon marks the side whose
 * value is strictly larger, tinted with that side's first chart colour or else the theme's
 * comparison colour for that side. The second overload only renames its arguments onto the first.
 */
package app.ui.stats

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content.getIconResourceId
import app.content.isFiniteFloat
import app.mapping.formatNumberWithDecimals
import app.theme.AppTheme
import app.ui.components.BarChart

/**
 * Each value is shown as text and as a chart built from its own slice list and colour list.
 * useDecimals is passed to formatNumberWithDecimals with a precision of 2.
 */
@Composable
fun PieChartStatsComparatorTitleCenter(

    modifier: Modifier = Modifier,
    size: Dp = 72.dp,

    title: String,

    value1: Float?,
    value1Style: TextStyle = AppTheme.typography.statValue,
    value1Label: String = "",
    value1LabelStyle: TextStyle = AppTheme.typography.statLabel,

    value2: Float?,
    value2Style: TextStyle = AppTheme.typography.statValue,
    value2Label: String = "",
    value2LabelStyle: TextStyle = AppTheme.typography.statLabel,

    // data
    values1: List<Float> = emptyList(),
    values2: List<Float> = emptyList(),

    colors1: List<Color> = emptyList(),
    colors2: List<Color> = emptyList(),

    animated: Boolean = true,

    useDecimals: Boolean = false,

    ) {

    // SpaceBetween, together with the equal weights below, keeps the title centred however wide
    // either chart draws.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Start arrangement pins the left chart to the outer edge of its third.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {

            // This inner row places the crown right after the chart, so on the left side the crown
            // sits toward the centre.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The crown needs both values to pass isFiniteFloat and a strict win. For example,
                // 0.6 against 0.4 crowns the left side, while 0.5 against 0.5 crowns neither side.
                val winnerValue =
                    if (isFiniteFloat(value1) &&
                        isFiniteFloat(value2) &&
                        value1!! > value2!!
                    ) {
                        // Value1 is strictly ahead.
                        true
                    } else {
                        // This covers a tie, a loss, or either value failing the check.
                        false
                    }

                // A null value1 is passed as an empty string, so the chart still draws but shows
                // no number.
                BarChart(

                    size = size,
                    textColor = AppTheme.colors.chart().text(),

                    value = if (value1 != null) {
                        // Two is the decimal count used when useDecimals is true.
                        formatNumberWithDecimals(value1, useDecimals, 2)
                    } else {
                        ""
                    },
                    valueStyle = value1Style,

                    label = value1Label,
                    labelStyle = value1LabelStyle,

                    values = values1,
                    colors = colors1,

                    animated = animated,

                    )

                // This reads the flag computed above, so at most one side of the row shows a
                // crown.
                if (winnerValue) {
                    // The tint falls back to the first comparison colour when colors1 is empty.
                    Image(
                        painter = painterResource(getIconResourceId("crown", AppTheme.icons.style)),
                        contentDescription = "crown",
                        modifier = Modifier.size(AppTheme.dimens.iconSize),
                        colorFilter = ColorFilter.tint(
                            color = colors1.firstOrNull() ?: AppTheme.colors.comparison().first
                        )
                    )
                }

            }

        }

        // Weight 1f and a single ellipsized line stop a long title from squeezing either chart.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),


            text = title,
            color = LocalContentColor.current,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.statValue

        )

        // End arrangement mirrors the left slot and pins the right chart to the outer edge.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically

        ) {

            // Here the crown comes before the chart, so it again sits on the side facing the
            // title.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // This is the same test as the left side with the operands swapped, so a tie still
                // crowns nobody.
                val winnerValue =
                    if (isFiniteFloat(value2) &&
                        isFiniteFloat(value1) &&
                        value2!! > value1!!
                    ) {
                        // Value2 is strictly ahead.
                        true
                    } else {
                        // This covers a tie, a loss, or a value failing the check.
                        false
                    }

                // When the crown is absent, the chart sits flush at the end of its slot.
                if (winnerValue) {
                    // The tint falls back to the second comparison colour when colors2 is empty.
                    Image(
                        painter = painterResource(getIconResourceId("crown", AppTheme.icons.style)),
                        contentDescription = "crown",
                        modifier = Modifier.size(AppTheme.dimens.iconSize),
                        colorFilter = ColorFilter.tint(
                            color = colors2.firstOrNull() ?: AppTheme.colors.comparison().second
                        )
                    )
                }

                // The right chart uses the same size, text colour and animation flag as the left,
                // so the two sides match.
                BarChart(

                    size = size,
                    textColor = AppTheme.colors.chart().text(),

                    value = if (value2 != null) {
                        // This follows the same formatting rule as the left value.
                        formatNumberWithDecimals(value2, useDecimals, 2)
                    } else {
                        ""
                    },
                    valueStyle = value2Style,

                    label = value2Label,
                    labelStyle = value2LabelStyle,

                    values = values2,
                    colors = colors2,

                    animated = animated,

                    )

            }

        }

    }

}

/**
 * The comparison in the form the head-to-head pie charts call it: each side's percentage with its
 * description and its chart's slices and colours.
 */
@Composable
fun PieChartStatsComparatorTitleCenter(
    modifier: Modifier = Modifier,
    statsDescription: String,
    statsLeftPercentage: Float?,
    statsLeftDescription: String,
    statsRightPercentage: Float?,
    statsRightDescription: String,
    chartLeftProgress: List<Float>,
    chartRightProgress: List<Float>,
    chartLeftColor: List<Color>,
    chartRightColor: List<Color>,
) = PieChartStatsComparatorTitleCenter(
    modifier = modifier,
    title = statsDescription,
    value1 = statsLeftPercentage,
    value1Label = statsLeftDescription,
    value2 = statsRightPercentage,
    value2Label = statsRightDescription,
    values1 = chartLeftProgress,
    values2 = chartRightProgress,
    colors1 = chartLeftColor,
    colors2 = chartRightColor,
)
