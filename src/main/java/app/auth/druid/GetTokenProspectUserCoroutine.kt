/*
 * Loads the user behind a prospect token and wraps the outcome in an AsyncResult. invoke runs a
 * GetTokenDruidUserContinuation against the repository held by TokenProspectUserUseCase, passes a
 * non-null dto to l_2.A, and turns any Throwable into a logged Failure. On either path, the
 * success value or Unit goes to ResultHandler.handle before the result is returned.
 */
package app.auth.druid

import app.async.Async as AsyncResult
import app.async.ResultHandler
import app.content.model.AccountDetails
import app.content.model.A
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError as DataError
import app.repository.ErrorMapper
import app.repository.GetTokenDruidUserContinuation
import com.google.android.gms.common.api.l_2
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import error.mapping.DspErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class GetTokenProspectUserCoroutine(
    private val useCase: TokenProspectUserUseCase,
    private val prospectToken: String
) {

    suspend operator fun invoke(): AsyncResult<DataError, AccountDetails?> {

        val result: AsyncResult<DataError, AccountDetails?> = try {
            // NonCancellable keeps the IO call running to its end even if the calling coroutine is
            // cancelled meanwhile.
            val dto: TokenUserDto? = withContext(Dispatchers.IO + NonCancellable) {
                GetTokenDruidUserContinuation(
                    repository = useCase.repository,
                    loginUserId = prospectToken
                ).getTokenDruidUser()
            }

            // A null dto gives Success(null), not a Failure.
            val account = dto?.let { l_2.A(it) }

            AsyncResult.Success(account)

        } catch (e: Throwable) {
            AppLogger.error(e)
            AsyncResult.Failure(error = DspErrorMapper.toUiError(e))
        }

        // A failure is logged after mapping and hands Unit on instead of a value
        val handled = when (result) {
            is AsyncResult.Success -> result.value
            is AsyncResult.Failure -> {
                ErrorMapper.map(result.error).logMessage()
                Unit
            }
        }
        ResultHandler.handle(handled)

        return result
    }
}
