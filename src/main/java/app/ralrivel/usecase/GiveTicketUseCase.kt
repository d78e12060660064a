/*
 * Sends a give-ticket request for one ticket and seat on behalf of the session's account. It
 * reports the raw response as Success, or a mapped AppError as Failure. GiveTicketCoroutine is
 * built and invoked on the IO dispatcher, and its return value is passed through untyped.
 */
package app.ralrivel.usecase

import app.async.Async as Result
import app.async.exhaustive
import app.content.model.UserSession
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.GiveTicketCoroutine
import app.repository.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * UseCase para dar un ticket de RalriVel.
 */
class GiveTicketUseCase(
    private val session: UserSession,
    private val repository: ProfileRepository
) {

    suspend fun giveTicket(
        ticket: String,
        seat: String
    ): Result<AppError, Any> {
        val result = try {
            // Alias if set, otherwise the account label
            val personEmail = session.accountDetails?.email?.takeIf { it.isNotEmpty() }
                ?: session.accountDetails?.name.orEmpty()

            val response = withContext(Dispatchers.IO) {
                // The trailing parentheses call the instance's invoke operator, and the response
                // is not cast, so the result type is Any.
                GiveTicketCoroutine(repository, personEmail, ticket, seat)()
            }

            Result.Success(response)
        } catch (throwable: Throwable) {
            AppLogger.logError(throwable)

            Result.Failure(ErrorMapper.toAppError(throwable))
        }

        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive

        return result
    }

}
