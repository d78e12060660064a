package app.stats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.state.Placeholder
import app.ui.stats.StatsStyle
import com.google.android.gms.common.api.l_2
import stats.ui.GetClassificationCoroutine
import stats.ui.GetPlayersInfoCoroutine
import stats.ui.GetPreviousGamesCoroutine
import stats.ui.StatsDrawer
import stats.ui.StatsInfoLambda
import stats.ui.StatsViewModel
import stats.ui.TeamLoadLambda

/**
 * The grid's stats module of a team: its season stats, the team, its recent games, the
 * classification and the goals, assists and saves leaders, loaded once in that order for the
 * module's preset (the leaders are the ones the season stats name). A tap on the team's summary
 * passes the team's id to [onTeamClick]. The drawer offers no player or game action, so
 * [onPlayerClick] is not reached from it.
 */
@Composable
fun StatsScreen(
    module: Module,
    gridConfig: GridConfig,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onButtonAction: (PageRef) -> Unit,
    onPlayerClick: (String) -> Unit,
    onTeamClick: (String) -> Unit,
    viewModel: StatsViewModel = hiltViewModel(),
) {
    val preset = module.modulePreset
    val key = l_2.m(preset)
    LaunchedEffect(key) {
        StatsInfoLambda(viewModel, preset).run()
        TeamLoadLambda(viewModel, preset).run()
        GetPreviousGamesCoroutine(viewModel, preset)()
        GetClassificationCoroutine(viewModel, preset)()
        // The season stats leave the goals, assists and saves leaders' ids in these three fields.
        GetPlayersInfoCoroutine(viewModel, preset, viewModel.seasonId.value, viewModel.competitionId.value, viewModel.teamId.value)()
    }
    // A card design ending in b or c picks that variant; any other gives A.
    val variant = when (module.moduleConfig.cardDesign.lowercase().lastOrNull()) {
        'b' -> StatsStyle.B
        'c' -> StatsStyle.C
        else -> StatsStyle.A
    }
    StatsDrawer(
        title = module.moduleHeaderModel.title,
        statsData = viewModel.teamItems[key],
        styleSource = gridConfig,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        flag = viewModel.stats[key]?.loading,
        statsModel = viewModel.selectedStats.value,
        leaderModel = viewModel.previousGames[key],
        classification = viewModel.classification[key],
        first = viewModel.goalsProgress[key] ?: 0f,
        second = viewModel.assistsProgress[key] ?: 0f,
        third = viewModel.savesProgress[key] ?: 0f,
        goalLeaders = viewModel.goalsPlayers[key],
        assistLeaders = viewModel.assistsPlayers[key],
        saveLeaders = viewModel.savesPlayers[key],
        teamId = preset.team,
        statsVariant = variant,
        moduleHeaderModel = module.moduleHeaderModel,
        onHeaderButtonClick = onButtonAction,
        onClickTeamStatSingle = { teamId, _, _ -> onTeamClick(teamId) },
        onClickToDetailGame = {},
    )
}
