/*
 * Draws one head-to-head statistic as a centred label above a row holding the home number, a split
 * bar and the away number. The bar is two track halves meeting at a small central gap. The home
 * bar grows leftwards from the centre and the away bar grows rightwards, each sized by its share
 * of the combined total. The larger value's number gets the emphasised colour and style, and
 * nothing is emitted unless both values are present and finite.
 */
package app.gamedetail.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.LocalDesignSystem
import app.theme.MakerTheme.LocalTypography

/**
 * Bar colours default to the theme's home and away colours when null. A null labelId drops the
 * label line but keeps the bar row.
 */
@Composable
fun DisplayStat(labelId: Int?, homeValue: Float?, awayValue: Float?, showPercent: Boolean = false, awayColor: Color? = null, homeColor: Color? = null) {
    // Both values feed divisions and layout weights, so a missing, NaN or infinite value makes the
    // composable render nothing and take no space.
    if (homeValue != null && awayValue != null && !homeValue.isNaN() && !awayValue.isNaN() && !homeValue.isInfinite() && !awayValue.isInfinite()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            labelId?.let {
                Text(
                    text = stringResource(id = it),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.label
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier.weight(0.21f),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    // With showPercent the raw Float is printed, so 45 shows as "45.0%"; otherwise
                    // toInt truncates, so 3.7 shows as "3". Emphasis needs a strictly greater
                    // value, so equal values both get the secondary look.
                    Text(
                        text = if (showPercent) "${homeValue}%" else homeValue.toInt().toString(),
                        color = if (homeValue > awayValue) LocalDesignSystem.current.text.primary else LocalDesignSystem.current.text.secondary,
                        style = if (homeValue > awayValue) LocalTypography.current.valueEmphasis else LocalTypography.current.value
                    )
                }
                // The weights 0.21, 0.56 and 0.21 are relative, so the bar takes the middle slice
                // with equal room on each side for the numbers.
                Row(
                    modifier = Modifier.weight(0.56f).height(8.dp).padding(horizontal = AppTheme.spacing.small).fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // In the left track a spacer comes before the home bar, so the bar hugs the
                    // centre and the empty track sits at the outer end.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(50, 0, 0, 50))
                            .fillMaxHeight()
                            .background(AppTheme.colors.chart.track),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Compose rejects a weight of zero, so a zero value falls back to 0.01.
                        // This also covers both values being zero, where the division would give
                        // NaN. For example, home 30 and away 10 give the spacer 0.25 and the home
                        // bar 0.75 of this half.
                        Spacer(modifier = Modifier.weight(if (awayValue == 0f) 0.01f else awayValue /  (homeValue + awayValue)))
                        Box(
                            modifier = Modifier
                                .weight(if (homeValue == 0f) 0.01f else homeValue /  (awayValue + homeValue))
                                .clip(RoundedCornerShape(50, 0, 0, 50))
                                .fillMaxHeight()
                                .background(homeColor ?: AppTheme.colors.chart.homeBar)
                        )
                    }
                    // A fixed 2dp gap separates the two halves at the centre.
                    Spacer(modifier = Modifier.size(2.dp))
                    // The right track mirrors the left: the away bar comes first so it starts at
                    // the centre, with the home share as trailing empty space. For home 30 and
                    // away 10 the bar fills 0.25 of this half.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(0, 50, 50, 0))
                            .fillMaxHeight()
                            .background(AppTheme.colors.chart.track),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier
                                .weight(if (awayValue == 0f) 0.01f else awayValue / (homeValue + awayValue))
                                .clip(RoundedCornerShape(0, 50, 50, 0))
                                .fillMaxHeight()
                                .background(awayColor ?: AppTheme.colors.chart.awayBar)
                        )
                        Spacer(modifier = Modifier.weight(if (homeValue == 0f) 0.01f else homeValue / (awayValue + homeValue)))
                    }
                }
                Box(
                    modifier = Modifier.weight(0.21f),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // The away number follows the same formatting and emphasis rules as the home
                    // number, with the comparison reversed.
                    Text(
                        text = if (showPercent) "${awayValue}%" else awayValue.toInt().toString(),
                        color = if (awayValue > homeValue) AppTheme.colors.text.primary else AppTheme.colors.text.secondary,
                        style = if (awayValue > homeValue) AppTheme.typography.valueEmphasis else AppTheme.typography.value
                    )
                }
            }
        }
    }

}
