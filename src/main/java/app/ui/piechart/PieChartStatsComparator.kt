/*
 * Draws a titled side-by-side comparison of two values. A single-line centred title sits above a
 * row split into two equal halves. Each half shows a BarChart with the formatted value, a name and
 * optional bars. A crown icon appears only on the side whose value is strictly greater, placed
 * next to the centre of the row. No state is kept: every recomposition reads the arguments and the
 * AppTheme values afresh.
 */
package app.ui.piechart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.snapshots.a_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import app.ui.components.BarChart
import ads.ui.ThemeColors
import app.mapping.UiTextHelper
import app.theme.AppTheme
import app.content.IconResourceUtils
import app.content.isFiniteFloat

object PieChartStatsComparator {
    @JvmStatic
    @Composable
    @ComposableTarget(
        applier = "androidx.compose.ui.UiComposable"
    )
    /**
     * A null value shows an empty value text and blocks both crowns. The colour lists are passed
     * to the charts unchanged, and their first entries tint the crowns.
     */
    fun StatsComparison(
        modifier: Modifier = Modifier,
        title: String,
        leftValue: Float?,
        leftName: String = "",
        rightValue: Float?,
        rightName: String = "",
        leftBars: List<Float> = emptyList(),
        rightBars: List<Float> = emptyList(),
        leftColors: List<Color> = emptyList(),
        rightColors: List<Color> = emptyList(),
        showBars: Boolean = true,
        isDecimal: Boolean = false
    ) {
        // The surface background and vertical padding wrap the title and both halves together, and
        // the supplied modifier is applied before them.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(ThemeColors.surface())
                .padding(vertical = AppTheme.dimens.medium)
        ) {
            Row {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = a_2.a(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.bodySmall
                )
            }
            Spacer(Modifier.height(AppTheme.dimens.medium))
            // Both halves use weight(1f), so they share the row width equally whatever the length
            // of their labels.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row {
                        // The value text is the formatted number when a value is present, with
                        // isDecimal and 2 passed through. When showBars is false, an empty list
                        // replaces the bars, but the colours are still passed.
                        BarChart(
                            textColor = AppTheme.colors.content.primary,
                            value = if (leftValue != null) UiTextHelper.formatNumberWithDecimals(leftValue, isDecimal, 2) else "",
                            label = leftName,
                            values = if (showBars) leftBars else emptyList(),
                            colors = leftColors,
                        )
                        // The crown marks the side with the larger value
                        if (isFiniteFloat(leftValue) && isFiniteFloat(rightValue)) {
                            // The comparison is strict, so equal values such as 2.0 and 2.0 draw
                            // no crown on either side, while 3.5 against 2.0 draws it only here.
                            // The !! is reached only after isFiniteFloat has accepted both values.
                            if (leftValue!! > rightValue!!) {
                                Image(
                                    painter = painterResource(
                                        IconResourceUtils.getIconResourceId("crown", AppTheme.newsVariant.value)
                                    ),
                                    contentDescription = "crown",
                                    modifier = Modifier.size(AppTheme.dimens.icon),
                                    colorFilter = ColorFilter.tint(
                                        leftColors.firstOrNull() ?: AppTheme.colors.comparison.left
                                    )
                                )
                            }
                        }
                    }
                }
                // This spacer has height only, so it keeps the row at least one icon tall without
                // adding width between the halves.
                Spacer(Modifier.height(AppTheme.dimens.icon))
                Row(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row {
                        if (isFiniteFloat(rightValue) && isFiniteFloat(leftValue)) {
                            // This mirrors the left test with the operands swapped, so at most one
                            // of the two crowns is shown. If rightColors is empty, the tint falls
                            // back to the theme's right comparison colour.
                            if (rightValue!! > leftValue!!) {
                                Image(
                                    painter = painterResource(
                                        IconResourceUtils.getIconResourceId("crown", AppTheme.newsVariant.value)
                                    ),
                                    contentDescription = "crown",
                                    modifier = Modifier.size(AppTheme.dimens.icon),
                                    colorFilter = ColorFilter.tint(
                                        rightColors.firstOrNull() ?: AppTheme.colors.comparison.right
                                    )
                                )
                            }
                        }
                        // The chart comes after the crown here, so the right crown sits toward the
                        // centre, mirroring the left half.
                        BarChart(
                            textColor = AppTheme.colors.content.primary,
                            value = if (rightValue != null) UiTextHelper.formatNumberWithDecimals(rightValue, isDecimal, 2) else "",
                            label = rightName,
                            values = if (showBars) rightBars else emptyList(),
                            colors = rightColors,
                        )
                    }
                }
            }
        }
    }
}
