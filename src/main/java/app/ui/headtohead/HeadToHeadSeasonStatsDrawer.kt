/*
 * Composes a two-team season stats module: a centered title, a profile row with each team's
 * picture and name, then scoring bars, possession pie charts and discipline cards. Each of the
 * three sections gets a callback that writes only its own remembered flag, so a section must be
 * composed once before its flag can turn false. When all three flags are false, the drawer
 * composes nothing and passes false up through its own showModule. A null model sends null to
 * every section and empty strings to the profile row.
 */
package app.ui.headtohead

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.rugby.stats.RugbyTeamsSeasonStatsModel
import app.theme.AppTheme
import app.ui.components.ProfileRepository
import com.weldaria.maker.common.R

/**
 * The colors pair goes unchanged to the bars and the pie charts, and the pie charts use first for
 * the left team and second for the right. The discipline cards take no colors.
 */
@Composable
fun DrawSeasonStats(
    modifier: Modifier = Modifier,
    model: RugbyTeamsSeasonStatsModel?,
    colors: Pair<String, String>,
    showModule: (Boolean) -> Unit
) {
    // Every flag starts true, so each section is composed once and can report whether it has data.
    // The flags are remembered for their model, so they survive recomposition and start again when the data arrives.
    var visibleScoring by remember(model) { mutableStateOf(true) }
    var visiblePossession by remember(model) { mutableStateOf(true) }
    var visibleDicipline by remember(model) { mutableStateOf(true) }

    // The whole module is hidden once every section has reported that it has nothing to show.
    if (!visibleScoring && !visiblePossession && !visibleDicipline) {
        // This call happens during composition, so it repeats on each recomposition while all
        // three flags stay false.
        showModule(false)
    } else {
        // The spacer sits outside the Column, so it gets neither the surface background nor the
        // padding.
        Spacer(modifier = Modifier.height(height = AppTheme.spacings.size40))

        Column(
            modifier = modifier
                .background(color = AppTheme.colors.surface.primary)
                .padding(all = AppTheme.spacings.size40),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Text(
                text = stringResource(id = R.string.rugby_season_stats),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.content.primary,
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Missing team data falls back to empty strings for both pictures and both names.
            ProfileRepository(
                modifier = Modifier.padding(vertical = AppTheme.spacings.size40),
                pictureLeft = model?.teamsImage?.first ?: "",
                descriptionLeft = model?.teamsName?.first ?: "",
                pictureRight = model?.teamsImage?.second ?: "",
                descriptionRight = model?.teamsName?.second ?: ""
            )

            // Writing a flag changes state, so a false report recomposes this drawer and reruns
            // the all-false check.
            HeadToHeadSeasonStatsBars.Content(
                modifier = Modifier,
                seasonStats = model?.scoringStats,
                colors = colors,
                showModule = { isShown: Boolean ->
                    visibleScoring = isShown
                }
            )

            HeadToHeadSeasonStatsPieCharts.DrawPieCharts(
                modifier = Modifier,
                stats = model?.possessionStats,
                colors = colors,
                showModule = { isShown: Boolean ->
                    visiblePossession = isShown
                }
            )

            HeadToHeadSeasonStatsCards.Content(
                modifier = Modifier,
                seasonStats = model?.disciplineStats,
                showModule = { isShown: Boolean ->
                    visibleDicipline = isShown
                }
            )
        }
    }
}
