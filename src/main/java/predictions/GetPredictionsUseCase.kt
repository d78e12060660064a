package predictions

import app.async.Async
import app.content.model.UserSession
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.MiscellaneousRepository
import mappers.toPredictionList

/** The open predictions, read with a signed-in fan's token so that the fan's own show; a failed request is a failure. */
class GetPredictionsUseCase(val repository: MiscellaneousRepository, private val session: UserSession) {
    suspend operator fun invoke(): Async<AppError, PredictionList> = try {
        Async.Success(repository.getPredictions(session.user.token?.takeIf { it.isNotEmpty() }?.let { "Bearer $it" }).toPredictionList())
    } catch (e: Throwable) {
        AppLogger.d(e)
        Async.Failure(ErrorMapper.toAppError(e))
    }
}
