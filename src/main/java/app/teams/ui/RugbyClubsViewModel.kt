/*
 * Holds the Compose state shared by the clubs screen and drawer: the current-edition load result,
 * the paging error flag with its error, and a header flag. It also holds the two use-case
 * dependencies they call.
 */
package app.teams.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.async.Async
import app.repository.AppError
import app.rugby.model.RugbyTeamEditionCurrent
import clubs.GetRugbyCompetitionEditionsCurrentUseCase
import clubs.RugbyRepositoryHolder

class RugbyClubsViewModel(
    val getCompetitionEditionsCurrentUseCase: GetRugbyCompetitionEditionsCurrentUseCase,
    val getTeamsByEditionUseCase: RugbyRepositoryHolder
): ViewModel() {

    val editionCurrentState = mutableStateOf(UiStateEditionCurrent())

    data class UiStateEditionCurrent(
        val clubsEditionCurrent: Async<AppError, RugbyTeamEditionCurrent?> = Async.Success(null)
    )

    val pagedState = mutableStateOf(UiErrorPagedState())

    /**
     * The drawer reads errorType only when error is true.
     */
    data class UiErrorPagedState(
        val error: Boolean = false,
        val errorType: AppError = AppError.AuthError("Unknown", 0)
    )

    val showHeader = mutableStateOf(true)

}
