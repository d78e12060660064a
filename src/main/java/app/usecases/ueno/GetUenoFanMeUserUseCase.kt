package app.usecases.ueno

import app.async.Async
import app.content.model.AccountSettings
import app.content.model.UserSession
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.GetUserUenoCoroutine
import app.repository.UenoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mappers.DtoMappers
import mapping.toUenoUser

/**
 * The signed-in Ueno fan as [AccountSettings]: asked from the Ueno service at the product's Ueno
 * API address with the session's access token (the repository caches it). Any error, or a reply
 * without a user, comes back as a Failure.
 */
class GetUenoFanMeUserUseCase(
    private val repository: UenoRepository,
    private val session: UserSession,
) {
    suspend operator fun invoke(userId: String): Async<AppError, AccountSettings> = try {
        val user = withContext(Dispatchers.IO) {
            GetUserUenoCoroutine(
                repository,
                userId,
                session.accountDetails?.accessToken.orEmpty(),
                session.products?.login?.ueno?.apiUrl.orEmpty()
            )()
        } ?: throw IllegalStateException("Ueno reply without a user")
        Async.Success(DtoMappers.fromTeamStats(user.toUenoUser()))
    } catch (t: Throwable) {
        AppLogger.d(t)
        Async.Failure(ErrorMapper.toAppError(t))
    }
}
