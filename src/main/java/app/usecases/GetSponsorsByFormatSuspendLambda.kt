/*
 * Fetches sponsors for a competition, format and sponsor types through the use case's repository
 * and maps them to sponsor rows. It returns Async.Success, or Async.Failure with an AppError from
 * ErrorMapper once anything thrown has been handed to AppLogger.
 */
package app.usecases

import app.async.Async
import app.format.logMessage
import app.logging.AppLogger
import app.content.model.SponsorsRow
import app.mapping3.toSponsorsLists
import app.repository.AppError
import app.repository.ErrorMapper

suspend fun GetSponsorsByFormatUseCase.getSponsorsByFormatSuspendLambda(
    competitionId: String,
    formatId: String,
    sponsorTypes: List<String>
): Async<AppError, List<SponsorsRow>> {
    // The also block sees either outcome: a success value goes to the result handler, and a
    // failure goes there as a formatted error message.
    return try {
        val dto = sponsorsRepository.getSponsorsByFormat(competitionId, formatId, sponsorTypes)
        Async.Success(dto.toSponsorsLists())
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
