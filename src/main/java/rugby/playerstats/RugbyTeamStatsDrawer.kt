/*
 * Renders the rugby team-stats drawer for one match. It shows either an empty-state message or a
 * top-aligned column of titled stat sections. Data flows from RugbyMatchStatsMap into
 * RugbyRenmeViaModel, whose per-category item lists are handed one by one to SummaryStatsModule
 * calls. Each section also gets the home and away images and the shared team color pair. Which
 * branch renders depends on the stats map, whether any of its entries holds values, and the
 * loading flag.
 */
package rugby.playerstats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.content.ColorContrast
import app.format.colorToHexString
import app.rugby.stats.RugbyMatchStatsMap
import app.rugby.stats.RugbyRenmeViaModel
import app.rugby.stats2.RugbyTeamPossessionAndTerritoryModule as teamPossessionAndTerritoryModule
import app.teamstats.SummaryStatsModule
import app.theme.AppTheme
import ads.ui.ThemeColors
import ui.error.EmptyView
import com.weldaria.maker.common.R

/**
 * matchStats may be null. colorsTeams is passed unchanged to every section, alongside the home
 * image on the left and the away image on the right.
 */
@Composable
fun RugbyTeamStatsDrawer(
    modifier: Modifier = Modifier,
    matchStats: RugbyMatchStatsMap?,
    colorsTeams: Pair<String, String>,
    isLoading: Boolean
) {
    // The trailing == true turns a null stats object or a null map into false. So isThereData is
    // true only when at least one map entry holds a non-empty value; a map whose entries are all
    // empty gives false.
    val isThereData = matchStats?.combinedMatchTeamStats?.any { it.value.isNotEmpty() } == true
    // The empty view is only shown when stats were received but none of them has values
    if (matchStats?.combinedMatchTeamStats != null && !isThereData && !isLoading) {
        // The text color is chosen through ColorContrast from two theme colors and the TEXT_STRONG
        // key, with the second color converted to a hex string first.
        EmptyView(
            text = stringResource(id = R.string.rugby_no_info_available_current_match),
            color = ColorContrast.chooseContrastTextColor(
                AppTheme.colors.l().n(),
                "TEXT_STRONG",
                colorToHexString(AppTheme.colors.l().b())
            )
        )
    } else {
        // This branch also runs when matchStats or its map is null, or while isLoading is true. In
        // those cases RugbyRenmeViaModel can receive null here and every section gets empty image
        // strings. The model is built again each time this branch recomposes.
        val rugbyRenmeViaModel = RugbyRenmeViaModel(matchStats?.combinedMatchTeamStats)

        // The caller's modifier is applied only to this column; each section builds its own
        // modifier from scratch.
        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top-stats section is the only one using ThemeColors.background and the only one
            // given trailing content, which is the possession and territory module.
            SummaryStatsModule(
                modifier = Modifier
                    .background(ThemeColors.background)
                    .padding(
                        horizontal = AppTheme.spacing.d,
                        vertical = AppTheme.spacing.f
                    ),
                textModuleName = stringResource(id = R.string.rugby_top_stats),
                teamStatModelList = rugbyRenmeViaModel.scoringItems,
                leftImage = matchStats?.homeImage ?: "",
                rightImage = matchStats?.awayImage ?: "",
                colors = colorsTeams,
            ) {
                // This is the aliased import, so it resolves to
                // RugbyTeamPossessionAndTerritoryModule from the stats2 package; it receives
                // possessionItems and the same team colors.
                teamPossessionAndTerritoryModule(
                    teamStatModelList = rugbyRenmeViaModel.possessionItems,
                    colors = colorsTeams
                )
            }
            // Spacers of height spacing.d sit between consecutive sections: six of them for seven
            // sections, with none before the first or after the last.
            Spacer(modifier = Modifier.Companion.height(AppTheme.spacing.d))
            // The remaining sections share one shape: background AppTheme.colors.d().a(), the same
            // padding, a string-resource title and one item list from the model. Adding a category
            // means adding a Spacer plus another call in this shape.
            SummaryStatsModule(
                modifier = Modifier
                    .background(AppTheme.colors.d().a())
                    .padding(
                        horizontal = AppTheme.spacing.d,
                        vertical = AppTheme.spacing.f
                    ),
                textModuleName = stringResource(id = R.string.attack),
                teamStatModelList = rugbyRenmeViaModel.attackItems,
                leftImage = matchStats?.homeImage ?: "",
                rightImage = matchStats?.awayImage ?: "",
                colors = colorsTeams,
            )
            Spacer(modifier = Modifier.Companion.height(AppTheme.spacing.d))
            SummaryStatsModule(
                modifier = Modifier
                    .background(AppTheme.colors.d().a())
                    .padding(
                        horizontal = AppTheme.spacing.d,
                        vertical = AppTheme.spacing.f
                    ),
                textModuleName = stringResource(id = R.string.rugby_kicking),
                teamStatModelList = rugbyRenmeViaModel.kickingItems,
                leftImage = matchStats?.homeImage ?: "",
                rightImage = matchStats?.awayImage ?: "",
                colors = colorsTeams,
            )
            Spacer(modifier = Modifier.Companion.height(AppTheme.spacing.d))
            SummaryStatsModule(
                modifier = Modifier
                    .background(AppTheme.colors.d().a())
                    .padding(
                        horizontal = AppTheme.spacing.d,
                        vertical = AppTheme.spacing.f
                    ),
                textModuleName = stringResource(id = R.string.rugby_defense),
                teamStatModelList = rugbyRenmeViaModel.defenceItems,
                leftImage = matchStats?.homeImage ?: "",
                rightImage = matchStats?.awayImage ?: "",
                colors = colorsTeams,
            )
            Spacer(modifier = Modifier.Companion.height(AppTheme.spacing.d))
            // The breakdown title is paired with rucksAndMaulsItems, so the heading and the list
            // name differ; keep them together when reordering sections.
            SummaryStatsModule(
                modifier = Modifier
                    .background(AppTheme.colors.d().a())
                    .padding(
                        horizontal = AppTheme.spacing.d,
                        vertical = AppTheme.spacing.f
                    ),
                textModuleName = stringResource(id = R.string.rugby_breakdown),
                teamStatModelList = rugbyRenmeViaModel.rucksAndMaulsItems,
                leftImage = matchStats?.homeImage ?: "",
                rightImage = matchStats?.awayImage ?: "",
                colors = colorsTeams,
            )
            Spacer(modifier = Modifier.Companion.height(AppTheme.spacing.d))
            SummaryStatsModule(
                modifier = Modifier
                    .background(AppTheme.colors.d().a())
                    .padding(
                        horizontal = AppTheme.spacing.d,
                        vertical = AppTheme.spacing.f
                    ),
                textModuleName = stringResource(id = R.string.rugby_set_piece),
                teamStatModelList = rugbyRenmeViaModel.setPieceItems,
                leftImage = matchStats?.homeImage ?: "",
                rightImage = matchStats?.awayImage ?: "",
                colors = colorsTeams,
            )
            Spacer(modifier = Modifier.Companion.height(AppTheme.spacing.d))
            // Discipline is the last section, so the column ends at this module's own bottom
            // padding.
            SummaryStatsModule(
                modifier = Modifier
                    .background(AppTheme.colors.d().a())
                    .padding(
                        horizontal = AppTheme.spacing.d,
                        vertical = AppTheme.spacing.f
                    ),
                textModuleName = stringResource(id = R.string.discipline),
                teamStatModelList = rugbyRenmeViaModel.disciplineItems,
                leftImage = matchStats?.homeImage ?: "",
                rightImage = matchStats?.awayImage ?: "",
                colors = colorsTeams,
            )
        }
    }

}
