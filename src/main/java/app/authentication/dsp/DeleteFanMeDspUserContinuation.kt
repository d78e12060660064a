/*
 * Deletes the fan user through the use case's repository and wraps the result in Async; any
 * Throwable is logged, mapped to an AppError and returned as Failure.
 */
package app.authentication.dsp

import app.logging.AppLogger
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import error.mapping.DspErrorMapperSecond
import app.async.Async
import app.async.ResultHandler

class DeleteFanMeDspUserContinuation(
    val useCase: DeleteFanMeDspUserUseCase, val userId: String
) {

    suspend operator fun invoke(): Async<AppError, Unit> {
        val outcome: Async<AppError, Unit> = try {
            val repository = useCase.repository
            repository.deleteFanMe(userId)
            Async.Success(Unit)
        } catch (e: Throwable) {
            AppLogger.d(e)
            val uiError = DspErrorMapperSecond.toUiError(e)
            logMessage(ErrorMapper.toMessage(uiError))
            Async.Failure(uiError)
        }
        // Runs after either branch, with Unit on both success and failure, so the handler is
        // notified before the outcome is returned.
        ResultHandler.handle(Unit)
        return outcome
    }

}
