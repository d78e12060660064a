/*
 * Holds the classification use case, the user session and the per-preset UI state. The drawer
 * reads that state by preset hash key, and the screen reads the session's sport client type.
 */
package ui.classification.competition

import classification.ClassificationInfo
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import app.content.model.UserSession
import app.repository.AppError
import app.async.Async as Result
import domain.classification.CompetitionClassificationUseCase

class ClassificationCompetitionViewModel(
    val getClassificationCompetitionUseCase: CompetitionClassificationUseCase,
    val appSession: UserSession
) : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val classificationInfo: Result<AppError, ClassificationInfo?> = Result.Success(null)
    )

    /**
     * Because this is a snapshot map, adding or replacing an entry here recomposes the drawer that
     * reads it.
     */
    val uiStates: SnapshotStateMap<String, UiState> = mutableStateMapOf()
}
