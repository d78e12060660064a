/*
 * Signs in by calling LoginRalriVelSuspend on the IO dispatcher. The returned id is wrapped in
 * Async.Success, and any thrown error becomes Async.Failure. The outcome goes to
 * Async.ResultHandler before it is returned.
 */
package app.ralrivel.usecase

import app.logging.AppLogger
import app.async.Async
import app.content.model.UserSession
import app.format.logMessage
import app.repository.AppError
import app.repository.toAppError
import app.repository.LoginRalriVelSuspend
import app.repository.ProfileRepository
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelGeneralResponseDto
import ralrivel.model.RalriVelGeneralResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Use Case: Inicia sesión en digital pass
 */

class LoginRalriVelUseCase(private val repository: UserSession, private val service: ProfileRepository) {

    suspend operator fun invoke(email: String, password: String, deviceId: String, pushToken: String) : Async<AppError, RalriVelGeneralResponse> =
        try {
            // NonCancellable lets the login call finish even if the caller's coroutine is
            // cancelled. The account identifier is the session email unless it is null or empty,
            // then the account name, then an empty string.
            val login: RalriVelGeneralResponseDto = withContext(Dispatchers.IO + NonCancellable) { LoginRalriVelSuspend(email, password, pushToken, deviceId, service, repository.accountDetails?.email?.takeUnless{ it.isEmpty()} ?: repository.accountDetails?.name ?: "" )  }
            // A missing id becomes an empty string, so success never carries null.
            Async.Success(RalriVelGeneralResponse(login.id ?: ""))
        } catch (throwable: Throwable) {
            AppLogger.error(throwable)
            Async.Failure(throwable.toAppError())
        }.also{
            when(it) {
                is Async.Success->{
                    Async.ResultHandler.handle(it.data)
                }
                is Async.Failure->{
                    logMessage(it.error.message)
                    // On failure the handler gets Unit, not the error, after the error message is
                    // logged.
                    Async.ResultHandler.handle(Unit)
                }
            }
        }
}
