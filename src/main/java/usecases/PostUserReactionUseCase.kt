/*
 * Sends the current user's reaction for one content item to the reactions API and wraps the
 * reaction it returns as a success. Any throwable from the call becomes a failure through
 * ErrorMapper.
 */
package usecases

import app.async.Async
import app.content.model.UserSession
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.VideoCategory.ContentTargetKind
import com.weldaria.maker.repositories.remote.dto.reactions.UserReactionPostDto
import model.ReactionRequest
import model.UserReaction
import reactions.ReactionsApi

/** Gives (or, when it is already given, takes back) the current user's reaction. */
class PostUserReactionUseCase(private val api: ReactionsApi, private val session: UserSession) {
    suspend fun execute(kind: ContentTargetKind, contentId: String, reactionRequest: ReactionRequest): Async<AppError, UserReaction?> = try {
        val user = session.user
        // The user is identified by its id, or by its uuid when the id is null.
        val answer = api.postUserReaction(kind.key(), contentId, UserReactionPostDto(user.id ?: user.uuid, reactionRequest.type))
        Async.Success(UserReaction(answer.reaction))
    } catch (throwable: Throwable) {
        Async.Failure(ErrorMapper.toAppError(throwable))
    }
}
