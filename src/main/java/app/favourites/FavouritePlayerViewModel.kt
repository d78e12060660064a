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
import app.domain.usecases.GetSquadUseCase
import app.football.squad.Squad
import app.repository.AppError
import app.usecases.LogoutUseCase
import kotlinx.coroutines.launch
import ui.error.LogoutViewModel

/** The competition a favourite player is saved under. */
const val DEFAULT_COMPETITION_ID = ""

/**
 * The favourite-player setting: loads the user's favourites, then the squad of the favourite
 * team to choose from, and saves the chosen player. Without a favourite team nothing is loaded
 * and the screen asks to select a team first.
 */
class FavouritePlayerViewModel(
    private val userSession: UserSession,
    private val getFavouritesUseCase: GetFavouritesDspUseCase,
    private val saveFavouritesUseCase: PostFavouritesDruidUseCase,
    private val getSquadUseCase: GetSquadUseCase,
    private val logoutUseCase: LogoutUseCase,
) : ViewModel() {

    data class LoadingState(val isLoading: Boolean = false)
    data class AccountStatusState(val result: Async<AppError, AccountStatus> = Async.Success(null))
    data class SquadState(val result: Async<AppError, Squad> = Async.Success(null))
    data class TeamIdState(val teamId: String? = null)
    data class SelectTeamFirstState(val show: Boolean = false)

    val loadingState: MutableState<LoadingState> = mutableStateOf(LoadingState())
    val accountStatusState: MutableState<AccountStatusState> = mutableStateOf(AccountStatusState())
    val squadState: MutableState<SquadState> = mutableStateOf(SquadState())
    val teamIdState: MutableState<TeamIdState> = mutableStateOf(TeamIdState())
    val selectTeamFirst: MutableState<SelectTeamFirstState> = mutableStateOf(SelectTeamFirstState())
    val showSaveError: MutableState<Boolean> = mutableStateOf(false)
    val clearCredentialsState: MutableState<LogoutViewModel.UiClearCredentialsState> =
        mutableStateOf(LogoutViewModel.UiClearCredentialsState())

    private val settingsId: String get() = userSession.accountDetails?.id.orEmpty()

    init {
        loadFavourites()
    }

    /** Loads the favourites, then the squad of the favourite team. */
    fun loadFavourites() {
        viewModelScope.launch {
            loadingState.value = LoadingState(true)
            val result = getFavouritesUseCase.fetchFavourites(settingsId)
            accountStatusState.value = AccountStatusState(result)
            loadingState.value = LoadingState(false)
            if (result is Async.Success) loadSquad(result.value.favTeam)
        }
    }

    /** Loads the squad of [teamId]; an empty team id asks for a team first. */
    fun loadSquad(teamId: String?) {
        teamIdState.value = TeamIdState(teamId)
        if (teamId.isNullOrEmpty()) {
            selectTeamFirst.value = SelectTeamFirstState(true)
            return
        }
        selectTeamFirst.value = SelectTeamFirstState(false)
        viewModelScope.launch {
            loadingState.value = LoadingState(true)
            squadState.value = SquadState(getSquadUseCase.getSquad(teamId))
            loadingState.value = LoadingState(false)
        }
    }

    /** Saves [status] (its team and player); [onSaved] gets it once the server has it. */
    fun saveFav(status: AccountStatus, onSaved: (AccountStatus) -> Unit) {
        viewModelScope.launch {
            val result = saveFavouritesUseCase.saveFavourites(status.favTeam.orEmpty(), status.query.orEmpty(), settingsId)
            showSaveError.value = result is Async.Failure
            if (result is Async.Success) onSaved(status)
        }
    }

    fun logout() {
        viewModelScope.launch {
            clearCredentialsState.value = LogoutViewModel.UiClearCredentialsState(logoutUseCase())
        }
    }
}
