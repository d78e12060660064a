/*
 * Renders a horizontal three-part summary of a StreakStats value, showing the won, lost and drawn
 * counts side by side. Each count sits in its own equal-width column, with the number on top, a
 * localized label under it and a small colored bar at the bottom. Thin vertical dividers separate
 * the columns. Colors and text styles default to theme values and can be overridden per call.
 */
package app.ui.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.teamstats.StreakStats
import app.theme.AppTheme
import app.ui.components.DividerColors
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme

/**
 * The default arguments read from the theme, so they are resolved at composition time for the
 * current theme. Callers can pass their own colors or styles to restyle one screen without
 * touching the theme.
 */
@Composable
fun WonsLossesDrawsDrawer(
    modifier: Modifier = Modifier,
    stats: StreakStats,
    wonColor: Color = Theme.colors.stats.won,
    lossColor: Color = Theme.colors.highlights.lost,
    drawColor: Color = Theme.colors.highlights.drawn,
    labelStyle: TextStyle = Theme.typography.body20,
    labelColor: Color = Theme.colors.text.secondary,
    valueColor: Color = Theme.colors.text.primary,
    valueStyle: TextStyle = Theme.typography.title40,
) {
    // The caller's modifier comes first in this chain, so its constraints apply before the fixed
    // spacing and full width added here. IntrinsicSize.Min sets the row height from its tallest
    // column, which lets each VerticalDivider stretch to exactly that height.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .padding(horizontal = 0.dp, vertical = AppTheme.dimens.verticalSpacing)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // All three columns use weight 1f. This splits the width left after the two 1 dp dividers
        // into equal thirds, so each count stays centered over its own share whatever the number
        // of digits.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stats.won.toString() ?: "0",
                color = valueColor,
                textAlign = TextAlign.Center,
                style = valueStyle,
            )
            // The bottom padding keeps the label apart from the colored bar beneath it.
            Text(
                text = stringResource(id = R.string.rugby_teamdetail_wons),
                modifier = Modifier.padding(bottom = AppTheme.dimens.labelSpacing),
                color = labelColor,
                textAlign = TextAlign.Center,
                style = labelStyle,
            )
            // The bar is 20 by 6 dp. Corner sizes are capped at half the shorter side, so the 8 dp
            // radius is drawn as 3 dp, which makes a pill shape with fully round ends.
            Box(
                modifier = Modifier
                    .height(6.dp)
                    .width(20.dp)
                    .background(wonColor, shape = RoundedCornerShape(8.dp)),
            )
        }
        // The same divider appears between the second and third columns, so the two gaps look
        // identical.
        VerticalDivider(thickness = 1.dp, color = DividerColors.color)
        // Has the same layout as the won column, but with the lost count, its label and lossColor.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stats.lost.toString() ?: "0",
                color = valueColor,
                textAlign = TextAlign.Center,
                style = valueStyle,
            )
            Text(
                text = stringResource(id = R.string.matches_lost),
                modifier = Modifier.padding(bottom = AppTheme.dimens.labelSpacing),
                color = labelColor,
                textAlign = TextAlign.Center,
                style = labelStyle,
            )
            Box(
                modifier = Modifier
                    .height(6.dp)
                    .width(20.dp)
                    .background(lossColor, shape = RoundedCornerShape(8.dp)),
            )
        }
        VerticalDivider(thickness = 1.dp, color = DividerColors.color)
        // Has the same layout again, with the drawn count, its label and drawColor. A change to
        // one column's structure should be made in all three.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stats.drawn.toString() ?: "0",
                color = valueColor,
                textAlign = TextAlign.Center,
                style = valueStyle,
            )
            Text(
                text = stringResource(id = R.string.matches_drawn),
                modifier = Modifier.padding(bottom = AppTheme.dimens.labelSpacing),
                color = labelColor,
                textAlign = TextAlign.Center,
                style = labelStyle,
            )
            Box(
                modifier = Modifier
                    .height(6.dp)
                    .width(20.dp)
                    .background(drawColor, shape = RoundedCornerShape(8.dp)),
            )
        }
    }
}
