/*
 * Loads the account's ticket list and returns it as Success, or as Failure carrying the AppError
 * mapped from whatever was thrown. The identity comes from the session, the fetch runs on the IO
 * dispatcher, and toTicketList converts the DTO, in the same shape as the single-ticket use cases.
 */
package app.ralrivel.usecase

import app.async.Async as Result
import app.async.exhaustive
import app.content.model.UserSession
import app.format.logMessage
import app.logging.AppLogger
import app.mapper3.toTicketList
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.repository.RalriVelTicketsFetcher
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelTicketListDto
import ralrivel.model.RalriVelTicketList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetRalriVelTicketsUseCase(
    private val session: UserSession,
    private val repository: ProfileRepository
) {
    suspend fun fetchRalriVelTickets(): Result<AppError, RalriVelTicketList> {
        val result = try {
            val account = session.accountDetails
            // Like the single-ticket calls: the account's e-mail, else its name.
            val personEmail = account?.email?.takeIf { it.isNotEmpty() } ?: account?.name.orEmpty()

            val dto = withContext(Dispatchers.IO) {
                RalriVelTicketsFetcher(repository, personEmail).fetch()
            } as RalriVelTicketListDto

            val ticketList = dto.toTicketList()
            Result.Success(ticketList)
        } catch (throwable: Throwable) {
            AppLogger.logError(throwable)

            Result.Failure(ErrorMapper.toAppError(throwable))
        }

        // Only the Failure branch has an effect, logging the mapped message, and the result is
        // returned unchanged either way.
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }

}
