/*
 * Fetches the full detail for one ticket and seat, returning Success with the mapped TicketDetail
 * or Failure with an AppError. RalriVelTicketFetcher runs on the IO dispatcher with the session's
 * e-mail, or with its name when the e-mail is null or empty, and toTicket maps the DTO.
 */
package app.ralrivel.usecase

import app.async.Async as Result
import app.async.exhaustive
import app.content.model.UserSession
import app.format.logMessage
import app.logging.AppLogger
import app.mapper3.toTicket
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.repository.RalriVelTicketFetcher
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.TicketDto
import ralrivel.model.TicketDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTicketUseCase(
    private val session: UserSession,
    private val repository: ProfileRepository
) {
    suspend fun fetchTicket(
        ticket: String,
        seat: String
    ): Result<AppError, TicketDetail> {
        val result = try {
            // Alias if set, otherwise the account label
            val personEmail = session.accountDetails?.email?.takeIf { it.isNotEmpty() }
                ?: session.accountDetails?.name.orEmpty()

            // Any exception from the fetch, the TicketDto cast or toTicket is caught below, logged
            // and mapped, so this method reports errors as a Failure instead of throwing them.
            val dto = withContext(Dispatchers.IO) {
                RalriVelTicketFetcher(repository, personEmail, ticket, seat).fetch()
            } as TicketDto

            val detail = dto.toTicket()

            Result.Success(detail)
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
