package app.usecases

import app.async.Async
import app.logging.AppLogger
import app.repository.AppError
import app.repository.DranoLinRepository
import app.repository.ErrorMapper
import com.weldaria.maker.repositories.remote.dto.dranolin.UserAccountExistsResponseDranoLinDto

/** Asks DranoLin whether the account signed in with [accessToken] exists; a failure comes back as an [AppError]. */
class UserDranoLinUseCase(
    private val repository: DranoLinRepository
) {
    suspend operator fun invoke(externalUserId: String, accessToken: String): Async<AppError, UserAccountExistsResponseDranoLinDto> = try {
        Async.Success(repository.getUserAccountExists(accessToken))
    } catch (e: Throwable) {
        AppLogger.error(e)
        Async.Failure(ErrorMapper.toAppError(e))
    }
}
