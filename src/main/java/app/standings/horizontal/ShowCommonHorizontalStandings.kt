/*
 * Chooses which standings layout to draw from the card style. Style A hands off to the vertical
 * standings. The D styles for football and rugby, including their competition variants, go to the
 * row without a container. The matching C styles go to the version with a container.
 */
package app.standings.horizontal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.domain.grid.ModuleType
import app.content.model.CommonStandingsItem
import app.domain.grid.GridConfig
import app.standings.StandingListCardStyle
import app.ui.util.ShowCommonVerticalStandings

@Composable
fun ShowCommonHorizontalStandings(
    modifier: Modifier = Modifier,
    standingsItems: List<CommonStandingsItem>,
    teamId: String,
    showLegend: Boolean,
    moduleType: ModuleType,
    classificationVariant: StandingListCardStyle,
    gridConfig: GridConfig,
    onClickTeam: (teamId: String) -> Unit,
) {
    when (classificationVariant) {
        // Only this branch uses showLegend and moduleType; the horizontal layouts receive just the
        // items, grid config, team id and click handler.
        StandingListCardStyle.A ->
            ShowCommonVerticalStandings(
                standingsItems = standingsItems,
                gridConfig = gridConfig,
                teamId = teamId,
                showLegend = showLegend,
                moduleType = moduleType,
                onClickTeam = onClickTeam,
            )

        StandingListCardStyle.FOOTBALL_D,
        StandingListCardStyle.FOOTBALL_COMPETITION_D,
        StandingListCardStyle.RUGBY_D,
        StandingListCardStyle.RUGBY_COMPETITION_D ->
            HorizontalStandingsWithoutContainer(
                standingsItems = standingsItems,
                gridConfig = gridConfig,
                teamId = teamId,
                onClickTeam = onClickTeam,
            )

        // Four C styles share this branch; any style named in none of the branches reaches the
        // closing else and composes nothing.
        StandingListCardStyle.FOOTBALL_C,
        StandingListCardStyle.FOOTBALL_COMPETITION_C,
        StandingListCardStyle.RUGBY_C,
        StandingListCardStyle.RUGBY_COMPETITION_C ->
            HorizontalStandingsWithContainer(
                standingsItems = standingsItems,
                gridConfig = gridConfig,
                teamId = teamId,
                onClickTeam = onClickTeam,
            )

        else -> Unit
    }
}
