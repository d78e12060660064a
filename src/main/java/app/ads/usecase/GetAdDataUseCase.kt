/*
 * Fetches ad data for a placement and placement type from the repository and maps it to a UI model
 * inside Async.Success. Any throwable is logged and converted to an AppError in Async.Failure. The
 * message for that error is then logged too.
 */
package app.ads.usecase

import app.ads.mapper.mapToAdDataUiModel
import app.ads.model.AdDataUiModel
import app.async.Async
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AdsRepository
import app.repository.AppError
import app.repository.ErrorMapper
import javax.inject.Inject

class GetAdDataUseCase @Inject constructor(
    private val repository: AdsRepository,
) {
    suspend operator fun invoke(adPlacement: String, adPlacementType: String): Async<AppError, AdDataUiModel> =
        try {
            Async.Success(repository.getAdData(adPlacement, adPlacementType).mapToAdDataUiModel())
        } catch (throwable: Throwable) {
            AppLogger.e(throwable)
            Async.Failure(ErrorMapper.toAppError(throwable))
        }.also { if (it is Async.Failure) logMessage(ErrorMapper.toMessage(it.error)) }
}
