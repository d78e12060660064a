/*
 * Asks ReactionsApi for one item's reaction counts, keyed by the kind's key() and the content id,
 * and returns them as an Async.
 */
package usecases

import app.async.Async
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.VideoCategory.ContentTargetKind
import model.ReactionCounts
import reactions.ReactionsApi

/** The reaction counts of one piece of content; missing counts are 0. */
class GetReactionsUseCase(private val api: ReactionsApi) {
    suspend fun execute(kind: ContentTargetKind, contentId: String): Async<AppError, ReactionCounts?> = try {
        val reactions = api.getReactions(kind.key(), contentId).reactions
        Async.Success(
            reactions?.let {
                ReactionCounts(
                    sad = it.sad ?: 0,
                    celebration = it.celebration ?: 0,
                    champions = it.champions ?: 0,
                    surprise = it.surprise ?: 0
                )
            }
        )
    } catch (throwable: Throwable) {
        Async.Failure(ErrorMapper.toAppError(throwable))
    }
}
