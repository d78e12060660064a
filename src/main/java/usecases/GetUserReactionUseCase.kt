/*
 * Asks ReactionsApi for the reaction one user gave one item and wraps it in an Async; any
 * exception becomes a Failure through ErrorMapper.toAppError.
 */
package usecases

import app.async.Async
import app.content.model.UserSession
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.VideoCategory.ContentTargetKind
import model.UserReaction
import reactions.ReactionsApi

/** The reaction the current user (account, else guest) gave to one piece of content. */
class GetUserReactionUseCase(private val api: ReactionsApi, private val session: UserSession) {
    suspend fun execute(kind: ContentTargetKind, contentId: String): Async<AppError, UserReaction?> = try {
        // The session's user is read on each call; its id is sent, or its uuid when the id is
        // null.
        val user = session.user
        Async.Success(UserReaction(api.getUserReaction(kind.key(), contentId, user.id ?: user.uuid).reaction))
    } catch (throwable: Throwable) {
        Async.Failure(ErrorMapper.toAppError(throwable))
    }
}
