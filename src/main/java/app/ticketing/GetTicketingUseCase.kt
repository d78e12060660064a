package app.ticketing

import app.format.logMessage
import app.logging.AppLogger
import games.GamesFilter
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import kotlin.coroutines.cancellation.CancellationException
import app.async.Async as Result
import app.async.ResultHandler
import ui.DtoMappers

class GetTicketingUseCase(private val repository: FootballRepository) {
    suspend operator fun invoke(id: String): Result<AppError, GamesFilter> {
        val result: Result<AppError, GamesFilter> =
            try {
                // Any Throwable from the fetch or the mapping is caught, logged and returned as a
                // Failure. Only cancellation is rethrown.
                val dto = repository.getTicketing(id)
                Result.Success(DtoMappers.ticketingToModel(dto))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                AppLogger.d(e)
                Result.Failure(ErrorMapper.toAppError(e))
            }
        // Failures are logged and handed on as Unit
        val handled: Any = when (result) {
            is Result.Success -> result.value
            is Result.Failure -> {
                ErrorMapper.messageOf(result.error).logMessage()
                Unit
            }
        }
        // Called for success and failure alike, before the result is returned unchanged.
        ResultHandler.handle(handled)
        return result
    }
}
