/*
 * Fetches a match's comments from the repository and maps them to a RugbyEventList; any throwable
 * from either step becomes a Failure holding an AppError instead of propagating.
 */
package app.rugby.usecase

import app.format.logMessage
import app.logging.AppLogger
import app.mappers.toComments
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository
import app.async.Async as Result
import app.async.exhaustive
import rugby.RugbyEventList

class GetRugbyCommentsUseCase(
    private val repository: RugbyRepository
) {
    suspend operator fun invoke(matchId: String):
            Result<AppError, RugbyEventList> {
        val result: Result<AppError, RugbyEventList> = try {
            Result.Success(repository.getRugbyMatchComments(matchId).toComments())
        } catch (e: Throwable) {
            // The raw throwable is logged here; the mapped message is logged again below, so each
            // failure yields two log entries.
            AppLogger.d(e)
            Result.Failure(ErrorMapper.toAppError(e))
        }
        // On failure, log the error's message
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
