/*
 * Draws a screen for choosing a favourite player, driven entirely by state objects read from
 * FavouritePlayerViewModel. While the view model reports loading, only a full-screen progress bar
 * shows. Otherwise the account status result either fills local state or shows an error view, and
 * the squad result feeds a drawer of players grouped by position. A save button sends the chosen
 * search text, with the team id and DEFAULT_COMPETITION_ID, to saveFav. A successful clearing of
 * credentials with a non-null value calls onLogout.
 */
package app.favourites

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.model.AccountStatus
import app.async.Async
import rugby.PlayerRole
import app.repository.AppError
import app.theme.AppTheme as Theme
import app.ui.components.ActionButton
import app.ui.components.ProgressBarFullScreen
import com.weldaria.maker.common.R
import rentador.RentaDorDrawer
import topappbar.RalriVelTopBar
import ui.error.EmptyView
import ui.error.ErrorView
import ui.error.GenericErrorView
import ui.snackbar.FormSnackbars

@SuppressLint("RememberReturnType")
@Composable
fun FavouritePlayerScreen(
    snackbarHostState: SnackbarHostState,
    viewModel: FavouritePlayerViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onLogout: () -> Unit,
) {
    // Local copy of the account status, starting from the default AccountStatus. A successful
    // account result or the saveFav callback replaces it, and its query decides the initial search
    // text below.
    val accountStatus = remember { mutableStateOf(AccountStatus()) }
    // The drawer reads this state and writes it back through its callback, and the save button
    // reads it when clicked, so both always see the same text.
    val searchText = remember { mutableStateOf("") }

    // Any clearCredentials state other than Success or Failure triggers nothing here.
    when (val clearCredentials = viewModel.clearCredentialsState.value.clearCredentials) {
        is Async.Success -> {
            if ((clearCredentials as Async.Success<Unit?>).value != null) {
                // Keyed on Unit, so onLogout runs once while this branch stays in composition, not
                // on every recomposition. A Success holding null does not log out.
                LaunchedEffect(Unit) { onLogout() }
            }
        }
        is Async.Failure -> {
            LaunchedEffect(Unit) {
            }
        }
    }

    // Zero content insets mean the Scaffold adds none itself; paddingV is applied only inside the
    // drawer.
    Scaffold(topBar = {
        RalriVelTopBar(
            title = stringResource(id = R.string.favourite_player), onBack = onBack
        )
    }, containerColor = Theme.colors.backgroundPrimary
    , contentWindowInsets = WindowInsets(0, 0, 0, 0)) { paddingV ->
        if (viewModel.loadingState.value.isLoading) {
            // Nothing else, including errors, the squad and the select-team notice, is drawn while
            // loading.
            ProgressBarFullScreen()
        } else {
            when (val accountResult = viewModel.accountStatusState.value.result) {
                is Async.Success -> {
                    // A Success with a null value leaves the previous local status in place.
                    accountResult.value?.let { status -> accountStatus.value = status }
                }
                is Async.Failure -> {
                    val exception = accountResult.error
                    // A ParseError offers a retry reporting through the snackbar host, and every
                    // other error offers logout instead.
                    if(exception is AppError.ParseError) {
                        ErrorView(
                            exception,
                            snackbarHostState,
                            onRetry = RetryFavouriteAction(viewModel)
                        )
                    } else {
                        ErrorView(
                            exception,
                            onAction = LogoutAction(viewModel)
                        )
                    }
                }
            }
            //Save Error Handling
            if (viewModel.showSaveError.value) {
                // The snackbar request is issued from composition whenever showSaveError is true.
                FormSnackbars.showSnackbar(
                    snackbarHostState, stringResource(id = R.string.save_favourite_player_error)
                )
            }

            when (val squadResult = viewModel.squadState.value.result) {
                is Async.Success -> {
                    val squad = squadResult.value
                    if (squad != null) {
                        // A null squad draws nothing, and a squad whose total is zero shows the
                        // empty view.
                        if (squad.total != 0) {
                            val playerInfo = squad.data
                            // Only entries whose role is PlayerRole.PLAYER are kept, keyed by
                            // position name. For example, two players at one position and one at
                            // another give a map with two keys. The drawer still receives the full
                            // unfiltered list as well.
                            val squadMap =
                                playerInfo.filter { playerType -> playerType.playerRole == PlayerRole.PLAYER }
                                    .groupBy { player -> player.position.name }
                            // A saved query takes priority; without one the search text defaults
                            // to the id of the first entry in the unfiltered list. This assignment
                            // runs again only when the saved query or the list changes.
                            LaunchedEffect(accountStatus.value.query, playerInfo) {
                                if (accountStatus.value.query.isNullOrEmpty()) searchText.value =
                                    playerInfo.first().id
                                else searchText.value = accountStatus.value.query ?: ""
                            }
                            // padding() with no arguments adds no space, so the column fills the
                            // whole content area.
                            Column(
                                modifier = Modifier.padding().fillMaxSize(),
                                verticalArrangement = Arrangement.SpaceBetween,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // weight(1f) gives the drawer all the height the save button
                                // leaves free.
                                Box(
                                    modifier = Modifier.weight(1f),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    RentaDorDrawer(
                                        squadMap,
                                        playerInfo,
                                        searchText,
                                        paddingValues = paddingV
                                    ) { searchBoxText ->
                                        searchText.value = searchBoxText
                                    }
                                }

                                // The request is built from values read at click time. Its
                                // callback replaces the local status, which changes the effect key
                                // above and resets the search text to the saved query.
                                ActionButton(
                                    onClick = {
                                        viewModel.saveFav(
                                            AccountStatus(
                                                favCompetition = DEFAULT_COMPETITION_ID,
                                                favTeam = viewModel.teamIdState.value.teamId,
                                                query = searchText.value
                                            )
                                        ) {
                                            accountStatus.value = it
                                        }
                                    },
                                    modifier = Modifier
                                        .padding(bottom = 16.dp, end = 16.dp, start = 16.dp)
                                        .height(48.dp)
                                        .fillMaxWidth()
                                ) {
                                    Text(text = stringResource(id = R.string.save))
                                }
                            }
                        } else {
                            EmptyView(text = stringResource(id = R.string.no_results_available))
                        }
                    }
                }
                is Async.Failure -> {
                    // The retry action receives the local account status state along with the view
                    // model.
                    GenericErrorView(
                        title = stringResource(id = R.string.title_error_players),
                        text = stringResource(id = R.string.text_error_players),
                        onAction = RetryPlayersAction(viewModel, accountStatus)
                    )
                }
            }
            // This notice is drawn after the squad section whatever the squad result is, so both
            // can appear at once.
            if (viewModel.selectTeamFirst.value.show) {
                EmptyView(text = stringResource(id = R.string.select_team_first))
            }
        }
    }
}
