/*
 * Renders a standings module by turning its config and data into arguments for StandingsDrawer.
 * The distribution and card style are each found by matching a key from the module config and kept
 * in remembered state, falling back to FOOTBALL_DISTRIBUTION_A and A when no key matches.
 * Standings rows come from the module data only when it is a RugbyStandingsModule. All three
 * callbacks pass straight through to the drawer.
 */
package standings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.standings.ModuleRugbyStandings as RugbyStandingsModule
import app.standings.StandingListCardStyle
import app.standings.StandingListDistribution
import app.content.model.CommonStandingsItem as StandingsData
import app.standings.ui.StandingsDrawer
import app.state.Placeholder

@Composable
fun StandingsScreen(
    module: Module,
    gridConfig: GridConfig,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onHeaderButtonClick: (PageRef?) -> Unit,
    onClickTeam: (String) -> Unit,
) {
    val moduleConfig = module.moduleConfig
    val moduleHeaderModel = module.moduleHeaderModel
    val moduleData = module.moduleData

    // Remembered without keys, so a later change to moduleConfig.distribution does not update this
    // value while the composable stays in composition.
    val distributionState = remember {
        mutableStateOf(
            StandingListDistribution.entries.find { standingListDistribution ->
                standingListDistribution.key == moduleConfig.distribution
            } ?: StandingListDistribution.FOOTBALL_DISTRIBUTION_A
        )
    }

    val cardStyleState = remember {
        mutableStateOf(
            StandingListCardStyle.entries.find { standingListCardStyle ->
                standingListCardStyle.key == moduleConfig.design
            } ?: StandingListCardStyle.A
        )
    }
    // Stays empty unless moduleData is a RugbyStandingsModule.
    var standings = emptyList<StandingsData>()
    try {
        if (moduleData is RugbyStandingsModule) standings = moduleData.data

    } catch (e: Exception) {
    }


    StandingsDrawer(
        headerModel = moduleHeaderModel,
        data = standings,
        gridConfig = gridConfig,
        showPosition = moduleConfig.showLegend,
        classificationDistribution = distributionState.value,
        classificationVariant = cardStyleState.value,
        teamId = module.modulePreset.team,
        moduleType = module.moduleType,
        onHeaderButtonClick = onHeaderButtonClick,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onClickTeam = onClickTeam,
    )
}
