/*
 * Requests profile URLs for a tid from the profile repository and copies the edit, logout and
 * unsubscribe URLs into a LoginResult, returned as Success. Exceptions are logged and mapped by
 * DspErrorMapperSecond rather than DspErrorMapper, then returned as Failure. The outcome is
 * reported to ResultHandler before returning.
 */
package app.auth.druid

import app.repository.AppError
import error.mapping.DspErrorMapperSecond
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.format.logMessage
import app.async.Async as Result
import app.async.ResultHandler
import app.profile.LoginResult
import app.logging.AppLogger

class GetProfileDruidDspUseCase(
    private val repository: ProfileRepository
) {

    suspend operator fun invoke(tid: String?): Result<AppError, LoginResult> {

        val result: Result<AppError, LoginResult> = try {

            // A null tid is sent as an empty string instead of skipping the request.
            val dto = repository.getProfileUrl(tid.orEmpty())

            // Each missing URL becomes an empty string, so LoginResult holds no nulls and a
            // response lacking all three still counts as Success.
            Result.Success(
                LoginResult(
                    editUrl = dto.editUrl.orEmpty(),
                    logoutUrl = dto.logoutUrl.orEmpty(),
                    unsubscribeUrl = dto.unsubscribeUrl.orEmpty()
                )
            )

        } catch (t: Throwable) {

            AppLogger.logError(t)

            Result.Failure(
                DspErrorMapperSecond.toUiError(t)
            )

        }

        when (result) {

            is Result.Success -> {
                ResultHandler.handle(result.value)
            }

            is Result.Failure -> {

                logMessage(ErrorMapper.toMessage(result.error))

                ResultHandler.handle(Unit)

            }
        }

        return result
    }
}
