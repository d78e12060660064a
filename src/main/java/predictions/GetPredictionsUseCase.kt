package predictions

import app.async.Async
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.MiscellaneousRepository
import mappers.toPredictionList

/** The open predictions; a failed request is a failure. */
class GetPredictionsUseCase(val repository: MiscellaneousRepository) {
    suspend operator fun invoke(): Async<AppError, PredictionList> = try {
        Async.Success(repository.getPredictions().toPredictionList())
    } catch (e: Throwable) {
        AppLogger.d(e)
        Async.Failure(ErrorMapper.toAppError(e))
    }
}
