/*
 * Renders a full-width stats module: a header, a spacer, then one stat row per model comparing two
 * values, with divider lines between rows and optional caller content at the bottom. Rows follow
 * the list order, and the same colors pair is passed unchanged to every row.
 */
package app.teamstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.isFiniteFloat
import app.theme.AppTheme as Theme
import app.ui.components.ModuleHeader
import app.ui.stats.RowStatTextAndStat

@Composable
fun SummaryStatsModule(
    modifier: Modifier = Modifier,
    leftImage: String,
    rightImage: String,
    textModuleName: String,
    teamStatModelList: List<TeamStatModel>,
    colors: Pair<String, String>,
    content: (@Composable () -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header module
        ModuleHeader(
            leftImage = leftImage,
            rightImage = rightImage,
            textModuleName = textModuleName
        )
        Spacer(modifier = Modifier.height(Theme.spacings.size40))
        teamStatModelList.forEachIndexed { index, item ->

            val stringResource = stringResource(id = item.stringResource)
            // If the pair is null, or a value fails isFiniteFloat, that side is drawn as 0.0f
            // instead of the raw value.
            val firstValue = item.statValues?.first?.takeIf { isFiniteFloat(it) } ?: 0.0f
            val secondValue = item.statValues?.second?.takeIf { isFiniteFloat(it) } ?: 0.0f

            RowStatTextAndStat(
                text = stringResource,
                value1 = firstValue,
                value2 = secondValue,
               showPercent = item.isPercentage,
                icon = item.imageResource,
                colors =colors
            )

            // Dividers sit only between rows: with 3 items lastIndex is 2, so dividers follow rows
            // 0 and 1 only, and an empty list draws none.
            if (index < teamStatModelList.lastIndex) HorizontalDivider(
                thickness = 1.dp,
                color = Theme.colors.border.divider
            )
        }
        // Extra content, if given, is placed after the last row with no divider above it.
        content?.invoke()
    }
}
