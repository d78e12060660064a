/*
 * Links a guest id to a fan id through the repository and reports success as Unit, because the
 * call's return is discarded. A throwable becomes a mapped error, and the failure message is
 * logged.
 */
package app.notifications.usecase

import app.repository.AppError
import app.format.logMessage
import app.logging.AppLogger
import app.repository.ErrorMapper
import app.async.Async
import app.async.exhaustive

/** Lambda wrapper for associating guest and fan accounts. */
class PostAssociateGuestFanLambda(
    private val useCase: PostAssociateGuestFanUseCase,
    private val guestId: String,
    private val fanId: String,
) {
    /** Execute the association call and handle errors. */
    suspend operator fun invoke(): Async<AppError, Unit> {
        val result: Async<AppError, Unit> =
            try {
                useCase.api.associateGuestFan(guestId, fanId)
                Async.Success(Unit)
            } catch (e: Throwable) {
                AppLogger.d(e)
                Async.Error(ErrorMapper.fromThrowable(e))
            }
        // This when runs only for its logging side effect; the success branch does nothing, and
        // result is returned unchanged.
        when (result) {
            is Async.Success -> result.data
            is Async.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
