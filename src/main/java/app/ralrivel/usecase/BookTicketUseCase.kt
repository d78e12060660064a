/*
 * Books a digital-pass ticket through the profile repository's settings API and returns the
 * response body wrapped in Async. Every failure except cancellation is mapped to an AppError and
 * logged twice.
 */
package app.ralrivel.usecase

import app.async.Async as Result
import app.async.exhaustive
import app.content.model.UserSession
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.BookTicketDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Books a ticket for a game of the digital pass. Errors are logged and returned as Failure, never
 * thrown.
 */
class BookTicketUseCase(
    private val session: UserSession,
    private val repository: ProfileRepository
) {
    suspend operator fun invoke(
        transactionId: String,
        ticketId: String,
        eventId: String,
        seasonId: String,
        gameId: String,
        packageId: String,
        ticketNumber: String,
    ): Result<AppError, Any> {
        val result = try {
            // Alias if set, otherwise the account label
            val personEmail = session.accountDetails?.email?.takeIf { it.isNotEmpty() }
                ?: session.accountDetails?.name.orEmpty()
            // The address falls back to the account name, and to an empty string without account
            // details, in which case the URL is the bare base URL.
            val response = withContext(Dispatchers.IO) {
                repository.settingsApi.bookTicket(
                    repository.baseUrl + personEmail, transactionId, ticketId, repository.appId,
                    BookTicketDto(eventId, seasonId, gameId, packageId, ticketNumber)
                )
            }
            // A body is taken only from a successful response. An error code or a missing body
            // throws HttpException, which the catch below turns into a Failure.
            Result.Success(response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response))
        } catch (cancellation: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of becoming a Failure.
            throw cancellation
        } catch (throwable: Throwable) {
            AppLogger.logError(throwable)
            Result.Failure(ErrorMapper.toAppError(throwable))
        }

        // A Failure is logged again as a readable message, and the result is returned unchanged.
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
