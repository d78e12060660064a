/*
 * Draws a head-to-head comparison card: left and right team images flank one bar chart per side
 * for wins, and a centred draw chart sits below. When the win counts or the total are missing, it
 * calls showModule(false) and draws nothing. Each chart is given two values, a count and what
 * remains of total, plus two colours. Team colours come from hex strings and fall back to the
 * theme's home and away colours.
 */
package selbevia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.h_2
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.format.parseHexColor
import app.peltavio.headtohead.HeadToHeadCommonModuleContainer
import app.theme.AppTheme
import app.ui.components.BarChart
import com.weldaria.maker.common.R

/**
 * wins[0] and wins[1] are the left and right win counts, draws[0] is the draw count, and total is
 * the amount each count is measured against.
 */
@Composable
fun HeadToHeadDrawer(
    modifier: Modifier = Modifier,
    leftImage: String,
    rightImage: String,
    wins: List<Int>?,
    draws: List<Int>?,
    total: Int?,
    colors: Pair<String, String>,
    footerText: String,
    showModule: (showed: Boolean) -> Unit,
) {
    // Both win entries and total must be present. For example, wins = [3] fails getOrNull(1) and
    // hides the module. After this check the compiler knows wins and total are non-null, so later
    // lines can index them directly.
    if (wins?.getOrNull(0) == null || wins.getOrNull(1) == null || total == null) {
        showModule(false)
        return
    }

    HeadToHeadCommonModuleContainer(
        modifier = modifier,
        title = stringResource(id = R.string.rugby_head_to_head),
        subtitle = footerText,
    ) {
        Spacer(modifier = Modifier.height(AppTheme.dimensions().spacingL))
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    space = AppTheme.dimensions().spacingS,
                    alignment = Alignment.CenterHorizontally,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // While the left image loads, or if it fails, the theme's shield placeholder is
                // shown.
                ImageLoader.loadGifImage(
                    url = leftImage,
                    modifier = Modifier
                        .size(size = AppTheme.dimensions().iconSize),
                    contentScale = ContentScale.Fit,
                    placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                    alignment = Alignment.Center,
                )

                // The chart is split into wins and the rest of total. With total = 10 and wins[0]
                // = 4, values are [4f, 6f]. If colors.first does not parse, the home team colour
                // is used.
                BarChart(
                    textColor = h_2.e(currentComposer, 0),
                    value = wins[0].toString(),
                    label = stringResource(id = R.string.ch_stats_wins).lowercase(),
                    values = listOf(wins[0].toFloat(), total.toFloat() - wins[0]),
                    colors = listOf(
                        colors.first.parseHexColor() ?: AppTheme.colors().teamColors().home,
                        h_2.e(currentComposer, 0),
                    ),
                )

                // This mirrors the left chart for the right side. It uses wins[1] and
                // colors.second, and falls back to the away team colour.
                BarChart(
                    textColor = h_2.e(currentComposer, 0),
                    value = wins[1].toString(),
                    label = stringResource(id = R.string.ch_stats_wins).lowercase(),
                    values = listOf(wins[1].toFloat(), total.toFloat() - wins[1]),
                    colors = listOf(
                        colors.second.parseHexColor() ?: AppTheme.colors().teamColors().away,
                        h_2.e(currentComposer, 0),
                    ),
                )

                ImageLoader.loadGifImage(
                    url = rightImage,
                    modifier = Modifier
                        .size(size = AppTheme.dimensions().iconSize),
                    contentScale = ContentScale.Fit,
                    placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                    alignment = Alignment.Center,
                )
            }

            // The negative offset moves the draw row up by spacingS, so it sits closer to the win
            // charts.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = -AppTheme.dimensions().spacingS),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // A null or empty draws list counts as zero draws. With total = 10 the label reads
                // "0" and values are [0f, 10f]. Unlike the win charts, this one has a fixed size
                // of 80.dp.
                BarChart(
                    size = 80.dp,
                    textColor = h_2.e(currentComposer, 0),
                    value = (draws?.getOrNull(0) ?: 0).toString(),
                    label = stringResource(id = R.string.draw).lowercase(),
                    values = listOf(
                        draws?.getOrNull(0)?.toFloat() ?: 0f,
                        total.toFloat() - (draws?.getOrNull(0)?.toFloat() ?: 0f),
                    ),
                    colors = listOf(
                        AppTheme.colors().teamColors().draw,
                        h_2.e(currentComposer, 0),
                    ),
                )
            }
        }
    }

}
