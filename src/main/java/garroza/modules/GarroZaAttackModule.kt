/*
 * Renders the attack section of a team stats screen from a StatsDto. Every number is read by key
 * through statOf on garroZa.data.stats and passed to sectionTitle, a donut chart with a two-row
 * legend, and a column of statRow entries. The donut and the legend use the same split of
 * totalShots into on-target and other shots, so the two slices always add up to totalShots.
 * colorPrimary is a hex string that tints the on-target slice and every statRow, with the theme
 * primary as the fallback.
 */
package garroza.modules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.parseHexColor
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.theme
import model.StatsDto
import palette.moduleBackground

@Composable
fun DisplayModuleGarroZaAttack(modifier: Modifier, garroZa: StatsDto, teamId: String, colorPrimary: String?) {
    val stats = garroZa.data.stats
    val gamesPlayed = stats.statOf("gamesPlayed")

    Column(modifier = modifier
        .fillMaxWidth()
        .background(moduleBackground())
        .padding(16.dp)
    ) {
        // Section title
        sectionTitle(stringResource(R.string.attack))

        Column {
            // Donut Chart
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The slices follow the order of colors, so the team color marks shots on target
                // and surface marks the rest; with totalShots 20 and shotsOnTarget 8 the slices
                // are 8 and 12.
                donutChart(
                    total = stats.statOf("totalShots"),
                    label = stringResource(R.string.shooting),
                    colors = listOf(colorPrimary?.parseHexColor() ?: theme.colors.primary, theme.colors.surface),
                    values = listOf(stats.statOf("shotsOnTarget"), stats.statOf("totalShots") - stats.statOf("shotsOnTarget"))
                )

                // Legend
                Column(modifier = Modifier.fillMaxWidth()) {
                    legendItem(
                        stringResource(R.string.on_goal),
                        stats.statOf("shotsOnTarget"),
                        percentOf(stats.statOf("shotsOnTarget"), stats.statOf("totalShots")),
                        colorPrimary?.parseHexColor() ?: theme.colors.primary
                    )
                    // This row repeats the subtraction used for the second donut slice; for 20 and
                    // 8 it shows 12 with percentOf(12, 20).
                    legendItem(
                        stringResource(R.string.other),
                        stats.statOf("totalShots") - stats.statOf("shotsOnTarget"),
                        percentOf(stats.statOf("totalShots") - stats.statOf("shotsOnTarget"), stats.statOf("totalShots")),
                        theme.colors.surface
                    )
                }
            }
        }

        Column(modifier = Modifier.padding(top = 24.dp, bottom = 12.dp)) {
            // The per-match value is totalShots divided by gamesPlayed; for example, 30 shots over
            // 10 games gives 3.
            statRow(stringResource(R.string.shots_per_match), stats.statOf("totalShots") / gamesPlayed, teamColor = colorPrimary)
            statRow(stringResource(R.string.total_shots), stats.statOf("totalShots"), teamColor = colorPrimary)
            statRow(stringResource(R.string.shots_on_target), stats.statOf("shotsOnTarget"), teamColor = colorPrimary)
            // shootingAccuracy is shown as stored rather than computed from the shot counts, and
            // isPercentage marks it for percent display.
            statRow(stringResource(R.string.shot_accuracy), stats.statOf("shootingAccuracy"), isPercentage = true, isLast = true, teamColor = colorPrimary)
        }
    }
}
