/*
 * Loads a match's comments from the repository, maps them into the domain model and wraps the
 * outcome as a success or a failure. A failure is also logged as a readable message before the
 * same result is returned.
 */
package app.comments2

import app.domain.match.CommentsMatch
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import com.weldaria.maker.repositories.remote.dto.players.comments.CommentsMatchDto
import app.logging.AppLogger
import app.async.Async as Result
import app.async.exhaustive
import mappers.toCommentsMatch

class GetCommentsMatchUseCase public constructor(
    private val repository: FootballRepository
) {

    public final suspend fun getCommentsMatch(matchId: String): Result<AppError, CommentsMatch> {
        // Catches every Throwable, so a failing fetch or mapping never escapes the call; it
        // becomes a mapped app error instead.
        val result: Result<AppError, CommentsMatch> = try {
            val commentsMatchDto: CommentsMatchDto = repository.getCommentsMatch(matchId)
            Result.Success(toCommentsMatch(commentsMatchDto))
        } catch (throwable: Throwable) {
            AppLogger.d(throwable)
            Result.Failure(ErrorMapper.toAppError(throwable))
        }
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
