/*
 * Keeps the favourite-team screen's state in Compose state holders. Creation marks a refresh and
 * launches load, which fetches the favourites, then the teams, and ends both spinners. Saving
 * takes the favourite player from the loaded account, or fetches the favourites when none is
 * loaded, and posts it back with the new team so the player stays. A successful save puts a copy
 * of the account with the new team into accountStatusState; a failure only sets showSaveError.
 */
package app.favourites

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.auth.druid.PostFavouritesDruidUseCase
import app.authentication.dsp.GetFavouritesDspUseCase
import app.content.model.AccountStatus
import app.content.model.UserSession
import app.football.squad.Team
import app.repository.AppError
import app.teams.GetTeamsUseCase
import kotlinx.coroutines.launch
import ui.error.LogoutViewModel

/**
 * The favourite-team setting: loads the user's favourites and the teams to choose from, and
 * saves the chosen team, keeping the favourite player.
 */
class FavouriteTeamViewModel(
    private val userSession: UserSession,
    private val getFavouritesUseCase: GetFavouritesDspUseCase,
    private val saveFavouritesUseCase: PostFavouritesDruidUseCase,
    private val getTeamsUseCase: GetTeamsUseCase,
) : ViewModel() {

    data class SaveState(val isSaving: Boolean = false)
    data class RefreshState(val isRefreshing: Boolean = false)
    /**
     * The default, a Success holding null, stands for nothing loaded yet and is what dismissError
     * restores; it is not a failure.
     */
    data class AccountState(val account: Async<AppError, AccountStatus> = Async.Success(null))
    data class TeamsState(val teams: Async<AppError, List<Team>> = Async.Success(null))

    val saveState: MutableState<SaveState> = mutableStateOf(SaveState())
    val refreshState: MutableState<RefreshState> = mutableStateOf(RefreshState())
    val accountStatusState: MutableState<AccountState> = mutableStateOf(AccountState())
    val teamsState: MutableState<TeamsState> = mutableStateOf(TeamsState())
    val showSaveError: MutableState<Boolean> = mutableStateOf(false)
    val clearCredentialsState: MutableState<LogoutViewModel.UiClearCredentialsState> =
        mutableStateOf(LogoutViewModel.UiClearCredentialsState())

    private val settingsId: String get() = userSession.accountDetails?.id.orEmpty()

    init {
        /**
         * Set before the coroutine starts, so the screen shows the refresh spinner before load has
         * run.
         */
        refreshState.value = RefreshState(true)
        viewModelScope.launch { load() }
    }

    /** Loads the favourites and the teams; ends any refresh or save spinner. */
    suspend fun load() {
        // Teams are fetched only once the favourites call returns, and are fetched even when it
        // failed.
        accountStatusState.value = AccountState(getFavouritesUseCase.fetchFavourites(settingsId))
        teamsState.value = TeamsState(getTeamsUseCase(TEAMS_MODE, TEAMS_SORT, emptyList()))
        // Both spinners end whatever the two results were, so a failed load never leaves one
        // showing.
        refreshState.value = RefreshState(false)
        saveState.value = SaveState(false)
    }

    /** Selects the saved favourite team when nothing is selected yet. */
    fun baseViewModelProcess(searchText: MutableState<String>, accountState: MutableState<AccountStatus>) {
        // Only an empty search text is filled, so a team the user has already chosen is never
        // overwritten.
        if (searchText.value.isEmpty()) searchText.value = accountState.value.favTeam.orEmpty()
    }

    /** Saves [teamId] as the favourite team, keeping the favourite player. */
    fun saveFavouriteTeam(teamId: String) {
        // Read before launching, so the save uses the account loaded at call time; a Success
        // holding null gives null here and leads to a fetch.
        val known = (accountStatusState.value.account as? Async.Success)?.value
        saveState.value = SaveState(true)
        viewModelScope.launch {
            // A fetched Success with no value becomes an empty AccountStatus, so the save goes
            // ahead with an empty player; only a fetch failure leaves current null.
            val current = known ?: (getFavouritesUseCase.fetchFavourites(settingsId) as? Async.Success)
                ?.let { it.value ?: AccountStatus() }
            if (current == null) {
                showSaveError.value = true
                saveState.value = SaveState(false)
                return@launch
            }
            val result = saveFavouritesUseCase.saveFavourites(teamId, current.query.orEmpty(), settingsId)
            showSaveError.value = result is Async.Failure
            // The local account changes only on success; copy keeps its other fields, such as the
            // favourite player.
            if (result is Async.Success) accountStatusState.value = AccountState(Async.Success(current.copy(favTeam = teamId)))
            // Reached on success and failure alike, so the save spinner always ends.
            saveState.value = SaveState(false)
        }
    }

    /** Clears a shown account error. */
    fun dismissError() {
        accountStatusState.value = AccountState()
    }

    private companion object {
        const val TEAMS_MODE = "master"
        const val TEAMS_SORT = "name"
    }
}

/** Reloads the favourites and the teams. */
suspend fun retryLoad(viewModel: FavouriteTeamViewModel) = viewModel.load()
