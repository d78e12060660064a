package app.onboarding.players

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.hilt.navigation.compose.hiltViewModel
import app.async.Async
import app.favourites.FavouritePlayerViewModel
import app.football.squad.Player
import app.ui.components.ProgressBarFullScreen
import rentador.RentaDorDrawer
import rugby.PlayerRole

/**
 * The onboarding's player page: the squad of the team picked before ([teamName], its id), loaded
 * into [players] when they are empty; the pick (a player id) goes through [onSearchValueChange]. A
 * team without a squad moves on at once ([changeTab]).
 */
@Composable
fun favouritePlayersPage(
    players: MutableList<Player>,
    searchField: MutableState<String>,
    teamName: String,
    isVisible: MutableState<Boolean>,
    paddingValues: PaddingValues,
    onSearchValueChange: (String) -> Unit,
    changeTab: () -> Unit,
    viewModel: FavouritePlayerViewModel = hiltViewModel(),
) {
    LaunchedEffect(teamName) {
        if (players.isEmpty()) viewModel.loadSquad(teamName)
    }
    val squad = viewModel.squadState.value.result
    val loaded = (squad as? Async.Success)?.value
    if (loaded != null && players.isEmpty()) players.addAll(loaded.data)
    when {
        viewModel.loadingState.value.isLoading -> ProgressBarFullScreen()
        players.isNotEmpty() -> RentaDorDrawer(
            players.filter { it.playerRole == PlayerRole.PLAYER }.groupBy { it.position.name },
            players,
            searchField,
            isVisible,
            paddingValues,
        ) { playerId -> onSearchValueChange(playerId) }
        squad is Async.Failure || loaded?.total == 0 -> LaunchedEffect(Unit) { changeTab() }
    }
}
