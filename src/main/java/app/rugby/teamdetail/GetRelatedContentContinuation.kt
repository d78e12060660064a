/*
 * Loads the team's metadata, then the related content for that metadata's id, and publishes the
 * result into the view model's related-content state after marking it loading. Items from a
 * successful related-content fetch go to the campaign tracker in a coroutine started on the
 * caller's scope. That coroutine is awaited before the state is published. A metadata failure
 * publishes a new failure carrying the same error.
 */
package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import app.async.Async
import app.content.CampaignTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GetRelatedContentContinuation(
    private val viewModel: RugbyTeamDetailViewModel,
    private val teamId: String,
) {
    public suspend fun invoke(scope: CoroutineScope) {
        viewModel.relatedContentUiState.value = RugbyTeamDetailViewModel.UiRelatedContentState(true)
        val result = viewModel.getMetadataUseCase(this.teamId)
        when (result) {
            is Async.Success -> {
                // If metadata succeeds but its data is null, nothing is published and the
                // related-content state stays in its loading value.
                result.data?.let { metadata ->
                    val relatedContent = viewModel.getRelatedContentUseCase(documentId = metadata.metadataId)
                    when (relatedContent) {
                        is Async.Success -> {
                            relatedContent.data.let {
                                scope.async {
                                    CampaignTracker.track(viewModel.getCampaignUseCase, viewModel.session, this, it.items)
                                }.await()
                            }
                        }
                        is Async.Failure -> {
                            relatedContent.error
                        }
                    }
                    viewModel.relatedContentUiState.value =  RugbyTeamDetailViewModel.UiRelatedContentState(false, relatedContent)
                }
            }

            is Async.Failure -> {
                result.error
                viewModel.relatedContentUiState.value = RugbyTeamDetailViewModel.UiRelatedContentState(false, Async.Failure(result.error))
            }
        }
    }
}
