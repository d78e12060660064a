/*
 * Keeps per-preset UI state for the carousel module in snapshot maps, so composables that read an
 * entry recompose whenever it is replaced.
 */
package zenrotix

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import app.content.model.UserSession
import app.async.Async
import app.repository.AppError
import football.teams.GetCompetitionEditionsCarouselUseCase
import football.teams.GetTeamsByEditionUseCase as GetTeamsCarouselByEditionUseCase
import jalvaria.TeamEdition

class ZenroTixViewModel(
    val getCompetitionEditionsCarouselUseCase: GetCompetitionEditionsCarouselUseCase,
    val getTeamsCarouselByEditionUseCase: GetTeamsCarouselByEditionUseCase,
    val appSession: UserSession
) : ViewModel() {

    /**
     * Edition load state per key; ZenroTixScreen writes a loading entry first, then the fetched
     * result.
     */
    val editionStates: SnapshotStateMap<String, UiStateEditionCurrent> = mutableStateMapOf()
    val pagedErrorStates: SnapshotStateMap<String, UiErrorPagedState> = mutableStateMapOf()

    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: AppError = AppError.AuthError("Unknown"),
    )

    data class UiStateEditionCurrent(
        val loading: Boolean = false,
        val zenroTixEditionCurrent: Async<AppError, TeamEdition> = Async.Success(null)
    )

}
