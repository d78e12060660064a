/*
 * Shows a standings module inside a header and footer frame, or reports an empty placeholder when
 * there is no data. A remembered flag tracks whether the list is non-empty and is refreshed
 * whenever data changes. While the flag is true, the distribution value chooses a vertical or a
 * horizontal standings layout, and both get the same items, team id, legend flag and click
 * callback.
 */
package app.standings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import components.header.moduleHeaderFooter
import app.content.model.CommonStandingsItem
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.ModuleType
import app.domain.grid.PageRef
import app.standings.StandingListCardStyle
import app.standings.StandingListDistribution
import app.standings.horizontal.ShowCommonHorizontalStandings
import app.state.Placeholder
import app.ui.util.ShowCommonVerticalStandings

@Composable
fun StandingsDrawer(
    headerModel: ModuleHeaderModel,
    data: List<CommonStandingsItem>,
    gridConfig: GridConfig,
    showPosition: Boolean,
    classificationDistribution: StandingListDistribution,
    classificationVariant: StandingListCardStyle,
    teamId: String,
    moduleType: ModuleType,
    onHeaderButtonClick: (PageRef) -> Unit,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onClickTeam: (String) -> Unit,
) {
    // Starts as true, so on first composition the content is shown even for an empty list until
    // the effect below runs and flips the flag.
    val showContent =
        remember {
            mutableStateOf(true)
        }
    // Keyed on data, so the flag is recomputed only when a different list arrives; an empty list
    // sets it to false and recomposes into the else branch.
    LaunchedEffect(data) {
        showContent.value = data.isEmpty().not()
    }
    if (showContent.value) {
        moduleHeaderFooter(
            model = headerModel,
            buttonAction = onHeaderButtonClick,
            showContent = true,
            onPlaceholderChange = isErrorOrEmptyModule,
            gridConfig = gridConfig,
        ) {
            // Only these four football and rugby A distributions use the vertical list, and every
            // other distribution falls through to the horizontal layout.
            if (classificationDistribution == StandingListDistribution.FOOTBALL_DISTRIBUTION_A ||
                classificationDistribution == StandingListDistribution.FOOTBALL_COMPETITION_DISTRIBUTION_A ||
                classificationDistribution == StandingListDistribution.RUGBY_DISTRIBUTION_A ||
                classificationDistribution == StandingListDistribution.RUGBY_COMPETITION_DISTRIBUTION_A
            ) {
                ShowCommonVerticalStandings(
                    standingsItems = data,
                    gridConfig = gridConfig,
                    teamId = teamId,
                    showLegend = showPosition,
                    moduleType = moduleType,
                    onClickTeam = onClickTeam,
                )
            } else {
                ShowCommonHorizontalStandings(
                    standingsItems = data,
                    teamId = teamId,
                    showLegend = showPosition,
                    moduleType = moduleType,
                    classificationVariant = classificationVariant,
                    gridConfig = gridConfig,
                    onClickTeam = onClickTeam,
                )
            }
        }
    } else {
        // This runs during composition, so it fires again on every recomposition while the list
        // stays empty, not once per change.
        isErrorOrEmptyModule(Placeholder.Empty)
    }
}
