/*
 * Fetches a device's external identities from the profile repository, passes them through D() and
 * wraps them in a Success result. If that throws, the Throwable is logged and mapped to an
 * AppError by DspErrorMapper as a Failure. Either way, the outcome goes to ResultHandler before
 * being returned.
 */
package app.auth.druid

import app.repository.AppError
import error.mapping.DspErrorMapper
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.format.logMessage
import app.identities.ExternalIdentities
import app.async.Async as Result
import app.async.ResultHandler
import app.logging.AppLogger
import com.google.android.gms.common.api.D

class GetExternalIdentitiesDruidUseCase(
    private val repository: ProfileRepository
) {

    suspend operator fun invoke(
        deviceId: String
    ): Result<AppError, ExternalIdentities> {

        val result =
            try {
                Result.Success(
                    repository
                        .getExternalIdentities(deviceId)
                        .D()
                )
            } catch (t: Throwable) {

                AppLogger.logError(t)

                Result.Failure(
                    DspErrorMapper.toUiError(t)
                )
            }

        // ResultHandler gets the value on success but only Unit on failure; the AppError itself
        // reaches just the message log and the caller.
        when (result) {

            is Result.Success ->
                ResultHandler.handle(result.value)

            is Result.Failure -> {

                logMessage(ErrorMapper.toMessage(result.error))
                ResultHandler.handle(Unit)

            }
        }

        return result
    }
}
