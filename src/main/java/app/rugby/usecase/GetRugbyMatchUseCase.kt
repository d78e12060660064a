/*
 * Fetches a single match by id and maps it to a RugbyMatch using the language code from the
 * injected Language, so the output depends on that configuration; failures are caught, logged and
 * returned as an AppError Failure.
 */
package app.rugby.usecase

import app.content.model.Language
import app.format.logMessage
import app.logging.AppLogger
import app.mapper2.toMatch
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository
import app.async.Async as Result
import app.async.exhaustive
import rugby.RugbyMatch

class GetRugbyMatchUseCase(
    private val repository: RugbyRepository,
    private val config: Language
) {
    suspend operator fun invoke(matchId: String):
            Result<AppError, RugbyMatch> {
        val result: Result<AppError, RugbyMatch> = try {
            // config.code is read on every call, not once when the use case is built.
            Result.Success(repository.getMatch(matchId).toMatch(config.code))
        } catch (e: Throwable) {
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
