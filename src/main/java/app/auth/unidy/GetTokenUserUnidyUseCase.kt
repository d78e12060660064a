package app.auth.unidy

import app.content.model.AccountDetails
import app.content.model.A
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.repository.GetTokenUserUnidyCoroutine
import app.async.Async
import app.async.ResultHandler
import com.google.android.gms.common.api.l_2
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import error.mapping.DspErrorMapperThird
import kotlinx.coroutines.withContext
import app.logging.AppLogger

/**
 * Caso de uso para obtener el usuario asociado a un token y mapearlo a [AccountDetails].
 *
 * @param remoteDataSource Acceso a datos remotos.
 */
class GetTokenUserUnidyUseCase(
    private val remoteDataSource: ProfileRepository
) {

    suspend operator fun invoke(
        token: String
    ): Async<AppError, AccountDetails?> {

        // Throwables from the fetch and from l_2.A become a Failure instead of propagating.
        val result: Async<AppError, AccountDetails?> = try {

            val response: TokenUserDto? =
                withContext(Dispatchers.IO + NonCancellable) {
                    GetTokenUserUnidyCoroutine(remoteDataSource, token)()
                }

            // A null response is a Success holding null, not a Failure; l_2.A runs only on a
            // non-null response.
            Async.Success(response?.let { l_2.A(it) })

        } catch (e: Throwable) {
            AppLogger.logError(e)
            val uiError = DspErrorMapperThird.toUiError(e)
            Async.Failure(uiError)
        }

        // En caso de fallo se registra el mensaje del error antes de entregar el valor al manejador
        val value = when (result) {
            is Async.Success -> result.value
            is Async.Failure -> {
                logMessage(
                    ErrorMapper.toMessage(result.error)
                )
                Unit
            }
        }

        // The handler can receive AccountDetails, null or Unit, and null does not mean failure.
        ResultHandler.handle(value)

        return result
    }
}
