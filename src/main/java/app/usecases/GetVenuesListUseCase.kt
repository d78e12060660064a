/*
 * Fetches the venue list from the venue repository and maps each entry to Venue. It returns
 * Async.Success, or Async.Failure built by ErrorMapper after the throwable is handed to AppLogger.
 */
package app.usecases

import app.async.Async
import app.venue.Venue
import app.format.logMessage
import app.logging.AppLogger
import app.mapping3.toVenue
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.VenueRepository

class GetVenuesListUseCase(
    private val venueRepository: VenueRepository
) {
    suspend operator fun invoke(): Async<AppError, List<Venue>> {
        return try {
            val response = venueRepository.getVenues()
            // A null data field yields an empty list instead of a failure: a response without data
            // gives Success(emptyList()).
            val venues: List<Venue> = response.data?.map { it.toVenue() } ?: emptyList()
            Async.Success(venues)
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
