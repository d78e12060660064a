/*
 * Loads the FAQs for a venue header and room number from the venue repository and maps them to
 * Faqs. It returns Async.Success, or Async.Failure with the mapped AppError when anything is
 * thrown.
 */
package app.usecases

import app.async.Async
import app.stadium.model.Faqs
import app.format.logMessage
import app.logging.AppLogger
import app.mapping3.toFaqs
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.VenueRepository

class GetVenueFAQSUseCase(
    private val venueRepository: VenueRepository
) {
    suspend operator fun invoke(headerId: String, roomNum: Int): Async<AppError, Faqs> {
        return try {
            Async.Success(venueRepository.getStadiumFaqs(headerId, roomNum).toFaqs())
        } catch (e: Throwable) {
            AppLogger.logger.d(e)
            // The result handler receives the failure's formatted message, not the AppError
            // itself, while a success passes its Faqs value.
            Async.Failure(ErrorMapper.toAppError(e))
        } .also { result ->
            when (result) {
                is Async.Success -> Async.ResultHandler.handle(result.value)
                is Async.Failure -> Async.ResultHandler.handle(
                    logMessage(ErrorMapper.toMessage(result.error))
                )
            }
        }
    }
}
