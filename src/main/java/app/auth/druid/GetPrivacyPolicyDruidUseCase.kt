/*
 * Loads the privacy policy for a device from PrivacyPolicyRepository, converts it with
 * toPrivacyPolicyModel and returns it as Success. If that throws, the exception is logged and a
 * Failure with the AppError from DspErrorMapper is returned. Calling the instance directly or
 * through getPrivacyPolicy runs the same code, so each call repeats both the fetch and the
 * ResultHandler report.
 */
package app.auth.druid

import app.core.toPrivacyPolicyModel
import app.repository.AppError
import error.mapping.DspErrorMapper
import app.repository.ErrorMapper
import app.repository.PrivacyPolicyRepository
import app.format.logMessage
import app.async.Async as Result
import app.async.ResultHandler
import privacy.PrivacyPolicyModel
import app.logging.AppLogger

class GetPrivacyPolicyDruidUseCase(
    private val repository: PrivacyPolicyRepository
) {

    suspend operator fun invoke(deviceId: String): Result<AppError, PrivacyPolicyModel>{

        val result = try {
            // The conversion runs inside the try, so an error while mapping the response is
            // handled like a failed fetch.
            Result.Success(
                repository.getPrivacyPolicy(deviceId).toPrivacyPolicyModel()
            )
        }catch (t: Throwable) {
            AppLogger.logError(t)
            Result.Failure(DspErrorMapper.toUiError(t))
        }


        // Both branches call ResultHandler.handle, so each call that reaches here reports once,
        // with Unit in place of a failure.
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

    /** The privacy policy for [deviceId], as the DSP login asks for it. */
    suspend fun getPrivacyPolicy(deviceId: String): Result<AppError, PrivacyPolicyModel> = invoke(deviceId)
}
