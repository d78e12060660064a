/*
 * Loads the current edition for a form preset and then that edition's classification. Both results
 * go into Compose state maps keyed by team id, so composables reading a team's entry recompose
 * when it changes. The loading runs in viewModelScope and is cancelled with the view model.
 */
package ui.classification

import classification.ClassificationInfo
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.UserSession
import jalvaria.TeamEdition
import app.repository.AppError
import app.async.Async
import kotlinx.coroutines.launch
import app.domain.grid.FormPreset
import domain.classification.ClassificationUseCase
import domain.classification.CurrentEditionsUseCase

class ClassificationViewModel(
    private val getClassificationUseCase: ClassificationUseCase,
    private val getEditionsCurrentUseCase: CurrentEditionsUseCase,
    val appSession: UserSession,
) : ViewModel() {

    // Classification state per team id
    val uiStates =
        mutableStateMapOf<String, UiState>()

    // Current edition state per team id
    val editionStates = mutableStateMapOf<String, UiStateEditionCurrent>()

    data class UiState(
        val loading: Boolean = false,
        val classificationInfo: Async<AppError, ClassificationInfo> = Async.Success(null),
    )

    data class UiStateEditionCurrent(
        val loading: Boolean = false,
        val teamEdition: Async<AppError, TeamEdition> = Async.Success(null),
    )

    /**
     * The team id only keys the stored results, because both fetches depend on scope alone, so two
     * team ids given the same scope get the same data.
     */
    fun getClassificationInfo(scope: FormPreset, teamId: String) {
        viewModelScope.launch {
            val currentEditionInfo = getEditionsCurrentUseCase.fetchCurrentEditions(scope)
            // On Failure, uiStates is left untouched, so a team keeps any earlier classification
            // while its edition entry carries the error.
            when (currentEditionInfo) {
                is Async.Failure -> {
                }

                is Async.Success -> {
                    val editionInfo = currentEditionInfo.value
                    val resultClassificationInfo =
                        getClassificationUseCase.fetchClassificationForTeam(scope, editionInfo.id)
                    uiStates[teamId] = UiState(false, resultClassificationInfo)
                }
            }
            // This runs on both branches, so the edition result, including a failure, is stored
            // only after any classification fetch has returned.
            editionStates[teamId] = UiStateEditionCurrent(false, currentEditionInfo)
        }
    }
}
