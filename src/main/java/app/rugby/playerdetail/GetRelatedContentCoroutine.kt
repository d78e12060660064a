/*
 * Loads related content for a player and publishes it once campaign tracking for it has run. The
 * metadata use case supplies a metadata id, which feeds the related content use case. A successful
 * response goes through RelatedCampaignCoroutine in the scope passed in, and the result is then
 * written to relatedContentState.
 */
package app.rugby.playerdetail

import app.async.Async as Result
import app.content.CampaignTracker
import app.domain.grid.MetadataCollection
import relatedcontent.model.RelatedContentResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GetRelatedContentCoroutine(
    private val viewModel: RugbyPlayerDetailViewModel,
    private val playerId: String,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        when (val metadata = viewModel.metadataUseCase(playerId)) {
            is Result.Success<*> -> {
                (metadata.value as MetadataCollection?)?.let { metadata ->
                    val relatedSuccess = viewModel.relatedContentUseCase(metadata.metadataId)
                    (relatedSuccess as? Result.Success<RelatedContentResponse>)?.let {
                        // Awaiting here makes tracking complete before the content is published.
                        scope.async { RelatedCampaignCoroutine(viewModel, it.value).invoke(this) }.await()
                    }
                    // Published whether the related content call succeeded or failed.
                    viewModel.relatedContentState.value =
                        RugbyPlayerDetailViewModel.UiRelatedContentState(
                            relatedContent = relatedSuccess
                        )
                }
            }

            is Result.Failure -> viewModel.relatedContentState.value =
                RugbyPlayerDetailViewModel.UiRelatedContentState(relatedContent = Result.Failure(metadata.value))
        }
    }

    class RelatedCampaignCoroutine(
        private val viewModel: RugbyPlayerDetailViewModel,
        private val related: RelatedContentResponse
    ) {
        /**
         * Passes the response items to CampaignTracker together with the view model's campaign use
         * case, its session and the caller's scope.
         */
        suspend operator fun invoke(scope: CoroutineScope) {
            CampaignTracker.track(
                viewModel.campaignUseCase,
                viewModel.session,
                scope,
                data = related.items
            )
        }
    }
}
