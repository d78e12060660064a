/*
 * Looks up one ticket's status for the signed-in account and returns it as Success, or as Failure
 * carrying a mapped AppError. The identifier comes from the session, RalriVelTicketStatusFetcher
 * runs on the IO dispatcher, and gaps in the returned DTO are filled with defaults. A failure is
 * logged twice: first the raw throwable, then its mapped message.
 */
package app.ralrivel.usecase

import app.async.Async as Result
import app.async.exhaustive
import app.content.model.UserSession
import app.format.logMessage
import app.logging.AppLogger
import app.mapper3.toTicketGame
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.repository.RalriVelTicketStatusFetcher
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.TicketStatusDto
import ralrivel.model.TicketGame
import ralrivel.model.TicketStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetRalriVelTicketUseCase(
    private val session: UserSession,
    private val repository: ProfileRepository
) {
    suspend fun fetchRalriVelTicket(
        ticket: String,
        seat: String
    ): Result<AppError, TicketStatus> {
        val result = try {
            // Alias if set, otherwise the account label
            val personEmail = session.accountDetails?.email?.takeIf { it.isNotEmpty() }
                ?: session.accountDetails?.name.orEmpty()

            // The cast applies to the result of withContext, so a fetch result of another type
            // throws ClassCastException, which the catch below turns into a Failure.
            val dto = withContext(Dispatchers.IO) {
                RalriVelTicketStatusFetcher(repository, personEmail, ticket, seat).fetch()
            } as TicketStatusDto
            val status = dto.status.orEmpty()

            // A null game becomes a placeholder with id 0 and empty strings, so a TicketStatus is
            // built even when the DTO has no game.
            val game = dto.game?.let { it.toTicketGame() } ?: TicketGame(
                id = 0,
                name = "",
                date = ""
            )

            val ticketStatus = TicketStatus(
                status = status,
                game = game
            )
            Result.Success(ticketStatus)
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
