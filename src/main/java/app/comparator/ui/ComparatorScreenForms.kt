package app.comparator.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.domain.grid.Colors
import app.domain.grid.Module
import app.football.squad.Team
import app.teams.stats.ComparatorBottomSheetType
import app.teams.stats.TeamStatsInfo
import playerdetail.DetailPlayer

/**
 * [ComparatorPagePlayersScreen] in the form the comparator's modules call it. The screen only reads
 * the states, so they are handed on as the nullable states it takes. [hasComparator] is taken for
 * the callers' form: the selection screen shows the same either way.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ComparatorPagePlayersScreen(
    module: Module,
    color: Color,
    player1: MutableState<DetailPlayer>,
    player2: MutableState<DetailPlayer>,
    colorsEntities: MutableState<Colors>,
    hasComparator: Boolean,
    onOpenSheet: (ComparatorBottomSheetType) -> Unit,
) = ComparatorPagePlayersScreen(
    module = module,
    cardColor = color,
    player1Mutable = player1 as MutableState<DetailPlayer?>,
    player2Mutable = player2 as MutableState<DetailPlayer?>,
    colorsEntitiesPlayers = colorsEntities as MutableState<Colors?>,
    openBottomSheet = onOpenSheet,
)

/**
 * [ComparatorPageTeamsScreen] in the form the comparator's modules call it. The screen only reads
 * the states, so they are handed on as the nullable states it takes. [hasComparator] is taken for
 * the callers' form: the selection screen shows the same either way.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ComparatorPageTeamsScreen(
    module: Module,
    color: Color,
    team1State: MutableState<Team>,
    team2State: MutableState<Team>,
    team1StatsState: MutableState<TeamStatsInfo>,
    team2StatsState: MutableState<TeamStatsInfo>,
    colorsEntities: MutableState<Colors>,
    hasComparator: Boolean,
    onOpenSheet: (ComparatorBottomSheetType) -> Unit,
) = ComparatorPageTeamsScreen(
    module = module,
    color = color,
    team1Mutable = team1State as MutableState<Team?>,
    team2Mutable = team2State as MutableState<Team?>,
    teamStatsCard1 = team1StatsState as MutableState<TeamStatsInfo?>,
    teamStatsCard2 = team2StatsState as MutableState<TeamStatsInfo?>,
    colorsEntitiesTeams = colorsEntities as MutableState<Colors?>,
    openBottomSheet = onOpenSheet,
)
