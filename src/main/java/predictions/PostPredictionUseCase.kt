package predictions

import app.async.Async
import app.content.model.UserSession
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.MiscellaneousRepository
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import football.predictions.usecase.PostPredictFanUseCase

/**
 * Sends the prediction: a signed-in fan's on the secured route with the fan's token, a guest's on the
 * guest route; a failed request is a failure.
 */
class PostPredictionUseCase(
    val repository: MiscellaneousRepository,
    private val session: UserSession,
    private val postPredictFan: PostPredictFanUseCase,
) {
    suspend operator fun invoke(predictionId: String, predict: PredictDto): Async<AppError, Unit> {
        val token = session.user.token
        if (!token.isNullOrEmpty()) {
            // The fan use case's third argument is the prediction the route names.
            val sent = postPredictFan.postPrediction("Bearer $token", predict, predictionId)
            return if (sent is Async.Failure) Async.Failure(sent.error) else Async.Success(Unit)
        }
        return try {
            Async.Success(repository.postGuestPredict(predictionId, predict))
        } catch (e: Throwable) {
            AppLogger.d(e)
            Async.Failure(ErrorMapper.toAppError(e))
        }
    }
}
