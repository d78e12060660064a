package predictions

import app.async.Async
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.MiscellaneousRepository
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto

/** Sends the fan's prediction; a failed request is a failure. */
class PostPredictionUseCase(val repository: MiscellaneousRepository) {
    suspend operator fun invoke(predictionId: String, predict: PredictDto): Async<AppError, Unit> = try {
        Async.Success(repository.postGuestPredict(predictionId, predict))
    } catch (e: Throwable) {
        AppLogger.d(e)
        Async.Failure(ErrorMapper.toAppError(e))
    }
}
