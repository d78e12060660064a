/*
 * Fetches one stadium by id from the venue repository and maps it to StadiumData, wrapped in
 * Async. Any throwable is handed to AppLogger and converted by ErrorMapper into an Async.Failure.
 */
package app.usecases

import app.async.Async
import app.stadium.model.StadiumData
import app.format.logMessage
import app.logging.AppLogger
import app.mapping3.toStadium
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.VenueRepository

class GetVenueUseCase(
    private val venueRepository: VenueRepository
) {
    suspend operator fun invoke(stadiumId: String): Async<AppError, StadiumData> {
        return try {
            // Mapping runs inside try, so a throw from toStadium also becomes a Failure.
            Async.Success(venueRepository.getVenue(stadiumId).toStadium())
        } catch (e: Throwable) {
            AppLogger.logger.d(e)
            Async.Failure(ErrorMapper.toAppError(e))
        }.also { result ->
            when (result) {
                is Async.Success -> Async.ResultHandler.handle(result.value)
                is Async.Failure -> Async.ResultHandler.handle(
                    logMessage(ErrorMapper.toMessage(result.error))
                )
            }
        }
    }
}
