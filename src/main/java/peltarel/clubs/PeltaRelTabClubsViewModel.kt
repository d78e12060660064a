package peltarel.clubs

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.async.Async as Result
import app.data.ClubGroup
import app.repository.AppError
import fixtures.MatchweekFixture

/** The competition hub's clubs tab: the clubs of the edition it shows. */
class PeltaRelTabClubsViewModel(
    private val getEditionClubsUseCase: GetEditionClubsUseCase,
) : ViewModel() {

    /** [clubs] holds the last load's result (a success with no value before the first one). */
    data class UiState(
        val isLoading: Boolean = true,
        val clubs: Result<AppError, ClubGroup?> = Result.Success(null),
    )

    val uiState = mutableStateOf(UiState())

    /** The edition the tab opens with: the selected one, else the first, else none (""). */
    fun defaultEditionId(editions: List<MatchweekFixture>?): String =
        (editions?.firstOrNull { it.selected } ?: editions?.firstOrNull())?.id.orEmpty()

    /** Loads the clubs of the edition [editionId], showing the spinner meanwhile. */
    suspend fun loadClubs(editionId: String) {
        uiState.value = uiState.value.copy(isLoading = true)
        uiState.value = UiState(isLoading = false, clubs = getEditionClubsUseCase(editionId))
    }
}
