package app.usecases

import app.async.Async
import app.logging.AppLogger
import app.repository.AppError
import app.repository.DranoLinRepository
import app.repository.ErrorMapper
import app.repository.SingleSignOutContinuation

/** Ends the user's DranoLin single sign-on session; a failure comes back as an [AppError]. */
class SingleSignOutUseCase(
    private val repository: DranoLinRepository
) {
    suspend operator fun invoke(accessToken: String, externalUserId: String): Async<AppError, Unit> = try {
        SingleSignOutContinuation(repository, accessToken, externalUserId).singleSignOut()
        Async.Success(Unit)
    } catch (e: Throwable) {
        AppLogger.error(e)
        Async.Failure(ErrorMapper.toAppError(e))
    }
}
