/*
 * Holds the Compose state that the clubs screen, drawer and item content share: the
 * current-edition result, the paged-list error and a loading flag. The UI clears the loading flag
 * once items or an error appear. getClubsInfo replaces the edition state when the use case
 * returns, and that state starts as a successful null edition.
 */
package app.teams.edition

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.UserSession
import app.domain.grid.MetadataCollection
import app.repository.AppError
import app.async.Async as Result
import football.teams.GetCompetitionEditionsCurrentUseCase
import football.teams.GetTeamsByEditionUseCase
import kotlinx.coroutines.launch
import jalvaria.TeamEdition

class ClubsViewModel(
    val getCompetitionEditionsCurrentUseCase: GetCompetitionEditionsCurrentUseCase,
    val getTeamsByEditionUseCase: GetTeamsByEditionUseCase,
    val appSession: UserSession
) : ViewModel() {

    val editionCurrentState = mutableStateOf(UiStateEditionCurrent())
    val errorState = mutableStateOf(UiErrorPagedState())
    val isLoading = mutableStateOf(true)

    fun getClubsInfo(metaDataCollections: List<MetadataCollection>) {
        viewModelScope.launch {
            // Each call launches its own coroutine, so when calls overlap, the last to finish sets
            // the state.
            editionCurrentState.value = UiStateEditionCurrent(getCompetitionEditionsCurrentUseCase(metaDataCollections))
        }
    }

    data class UiStateEditionCurrent(val clubsEditionCurrent: Result<AppError, TeamEdition?> = Result.Success(null))
    data class UiErrorPagedState(val error: Boolean = false, val errorType: AppError = AppError.AuthError("Unknown", 0))
}
