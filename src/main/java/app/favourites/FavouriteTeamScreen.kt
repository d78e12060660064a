/*
 * Shows a screen where the user picks a team from a list and saves it, driven by several state
 * holders on the view model. Each recomposition reads clearCredentialsState, saveState,
 * refreshState, accountStatusState and teamsState, and branches on their Async variants.
 * Remembered local state holds the account status, the selected team id and whether one is
 * selected. The drawer writes the selection, and the save button passes it to saveFavouriteTeam.
 * While saving or refreshing, a full-screen progress bar replaces everything else.
 */
package app.favourites

import app.async.Async
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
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
import androidx.lifecycle.viewModelScope
import app.content.model.AccountStatus
import app.repository.AppError
import app.theme.MakerTheme
import app.ui.components.ActionButton
import app.ui.components.ProgressBarFullScreen
import com.weldaria.maker.common.R
import favteam.FavTeamDrawer
import kotlinx.coroutines.launch
import topappbar.RalriVelTopBar
import ui.error.ErrorView
import ui.error.GenericErrorView
import ui.snackbar.FormSnackbars

@Composable
fun FavouriteTeamScreen(
    snackbarHostState: SnackbarHostState,
    viewModel: FavouriteTeamViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onLogout: () -> Unit
) {
    // Starts as an all-null AccountStatus and is replaced whenever accountStatusState holds a
    // non-null success; the same MutableState object is handed to baseViewModelProcess, so both
    // sides see one value.
    val accountStatus = remember {
        mutableStateOf(
            AccountStatus(null, null, null)
        )
    }
    // Despite its name, this holds the selected team id passed to the drawer; an empty string
    // means nothing is selected.
    val searchText = remember { mutableStateOf("") }
    val hasSearchText = remember { mutableStateOf(false) }

    // A success carrying a non-null value calls onLogout, while a success wrapping null does
    // nothing; keyed on Unit, the effect runs once per entry into composition, not on every
    // recomposition.
    when (val state = viewModel.clearCredentialsState.value.clearCredentials) {
        is Async.Success -> {
            (state as Async.Success<Unit?>).value?.let {
                LaunchedEffect(key1 = Unit) {
                    onLogout()
                }
            }
        }

        is Async.Failure -> {
            LaunchedEffect(key1 = Unit) {

            }
        }
    }

    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        topBar = {
            RalriVelTopBar(
                title = stringResource(R.string.favourite_team),
                onBack = onBack
            )
        },
        backgroundColor = MakerTheme.colors.background
    ) { paddingV ->
        when {
            // Either flag being true hides the error views, the save snackbar and the team list
            // until both are false.
            viewModel.saveState.value.isSaving || viewModel.refreshState.value.isRefreshing -> {
                ProgressBarFullScreen()
            }

            else -> {
                // The success branch draws nothing and only copies a non-null value into
                // accountStatus.
                when (val state = viewModel.accountStatusState.value.account) {
                    is Async.Success -> {
                        state.value?.let { status ->
                            accountStatus.value = status
                        }
                    }

                    is Async.Failure -> {

                        // A ParseError offers a retry launched in viewModelScope, so the coroutine
                        // belongs to the view model rather than this composable; any other error
                        // offers an action that calls dismissError.
                        when (state.error) {
                            is AppError.ParseError -> {
                                ErrorView(
                                    error = state.error, snackbarHostState = snackbarHostState,
                                    onRetry = {
                                        viewModel.viewModelScope.launch {
                                            retryLoad(viewModel)
                                        }
                                    }

                                )
                            }

                            else -> {
                                ErrorView(error = state.error,
                                    onAction = {
                                        viewModel.dismissError()
                                    })
                            }
                        }
                    }
                }

                // Stays shown for as long as showSaveError is true.
                if (viewModel.showSaveError.value){
                    FormSnackbars(
                        snackbarHostState,
                        stringResource(R.string.save_favourite_team_error)
                    )
                }

                when (val state = viewModel.teamsState.value.teams) {
                    is Async.Success -> {
                        // On every recomposition with teams loaded, hasSearchText is derived again
                        // from searchText, so the button matches the selection even if searchText
                        // changes by some path other than the drawer callback.
                        state.value?.let { teams ->
                            hasSearchText.value = searchText.value.isNotEmpty()
                            // Receives the shared MutableStates, not their values, so it can read
                            // or write the selection and account status after this call.
                            LaunchedEffect(key1 = Unit) {
                                viewModel.baseViewModelProcess(
                                    searchText = searchText, accountState = accountStatus
                                )
                            }

                            // Reads searchText.value when clicked, not when composed, so the
                            // latest selection is saved.
                            val saveFavoriteTeam: () -> Unit = {
                                viewModel.saveFavouriteTeam(searchText.value)
                            }

                            Column(
                                modifier = Modifier
                                    .padding(paddingV)
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.SpaceBetween,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // A weight of 1 lets the drawer take all height left over, which
                                // keeps the button pinned to the bottom.
                                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {

                                    // The selection callback updates the id and the flag together,
                                    // so the button enables in the same recomposition.
                                    FavTeamDrawer(
                                        teams = teams,
                                        selectedTeamId = searchText,
                                        paddingValues = paddingV,
                                        enabled = false,
                                        selectedItemId = { text ->
                                            searchText.value = text
                                            hasSearchText.value = text.isNotEmpty()
                                        }
                                    )
                                }
                                // Enabled only while an id is selected: an empty string gives a
                                // disabled button, and "7" enables it.
                                ActionButton(
                                    onClick = saveFavoriteTeam,
                                    modifier = Modifier
                                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                        .height(48.dp)
                                        .fillMaxWidth(),
                                    enabled = hasSearchText.value
                                ) {
                                    Text(text = stringResource(R.string.save))
                                }
                            }
                        }
                    }

                    is Async.Failure -> {

                        GenericErrorView(
                            title = stringResource(R.string.title_error_teams),
                            text = stringResource(R.string.text_error_teams),
                            onAction = {
                                with(viewModel) {
                                    // Setting isSaving first makes the progress branch replace
                                    // this error view while the retry runs.
                                    saveState.value = saveState.value.copy(isSaving = true)
                                    viewModelScope.launch {
                                        retryLoad(viewModel)
                                    }
                                }
                            })
                    }
                }
            }
        }
    }
}
