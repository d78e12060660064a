/*
 * Loads related content for a game in two steps, first its metadata and then the content for the
 * metadata id. The outcome is exposed as a Compose state snapshot read through getUiState. One
 * coroutine job is kept, so a new request cancels the running one. Successful content is passed to
 * campaign tracking before the state is replaced.
 */
package relatedcontent.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.async.Async
import app.content.CampaignTracker
import app.content.model.UserSession
import app.repository.AppError
import app.usecases.GetMetadataUseCase
import campaign.usecase.GetCampaignUseCase
import relatedcontent.model.RelatedContentResponse
import relatedcontent.usecase.GetRelatedContentUseCase

class RelatedContentViewModel(
    private val getMetadataUseCase: GetMetadataUseCase,
    private val getRelatedContentUseCase: GetRelatedContentUseCase,
    private val getCampaignUseCase: GetCampaignUseCase,
    private val session: UserSession,
) : ViewModel() {

    private val uiState = mutableStateOf(UiRelatedContentState())

    fun getUiState(): UiRelatedContentState {
        return uiState.value
    }

    private var relatedContentJob: Job? = null

    /**
     * Each call cancels the previous request before starting a new coroutine, so only the
     * latest request sets the state.
     */
    fun getRelatedContent(gameId: String) {
        relatedContentJob?.cancel()
        relatedContentJob = viewModelScope.launch {
            val metadataResult = getMetadataUseCase(gameId)

            // A metadata failure is published as a failed state carrying the same error.
            if (metadataResult is Async.Failure) {
                uiState.value = UiRelatedContentState(
                    relatedContent = Async.Failure(metadataResult.error),
                )
                return@launch
            }

            // Any other result, or a success holding a null value, ends the request without
            // touching the state.
            val success = (metadataResult as? Async.Success) ?: return@launch
            val metadataCollection = success.value ?: return@launch

            val result = getRelatedContentUseCase(documentId = metadataCollection.metadataId)
            if (result is Async.Success) {
                // The campaign is handled before the new state is published
                async {
                    CampaignTracker.track(getCampaignUseCase, session, this, result.value.items)
                }.await()
            }

            // A failed related-content result is published as it is, without tracking.
            uiState.value = UiRelatedContentState(
                relatedContent = result,
            )
        }
    }

    /**
     * The initial state is a success holding null, so the screen starts with no content rather
     * than an error.
     */
    data class UiRelatedContentState(
        val loading: Boolean = false,
        val relatedContent: Async<AppError, RelatedContentResponse?> = Async.Success(null),
    )
}
