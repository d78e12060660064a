package app.auth.unidy

import app.content.model.AccountSettings
import app.content.model.UserType
import app.format.logMessage
import mappers.DtoMappers
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.repository.ProfileUnidyUserInfoCoroutine
import app.async.Async
import app.async.ResultHandler
import com.weldaria.maker.repositories.remote.dto.profile.unidy.FanMeUserUnidyDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import error.mapping.DspErrorMapperThird
import kotlinx.coroutines.withContext
import app.logging.AppLogger

/**
 * Caso de uso para consultar el usuario indicado y mapearlo a [AccountSettings] de tipo fan.
 *
 * @param remoteDataSource Acceso a datos remotos.
 */
class GetFanMeUnidyUseCase(
    private val remoteDataSource: ProfileRepository
) {

    suspend operator fun invoke(
        userId: String
    ): Async<AppError, AccountSettings> {

        // Throwables from both the fetch and the mapping become a Failure instead of propagating.
        val result: Async<AppError, AccountSettings> = try {

            // Only the fetch runs in the combined Dispatchers.IO + NonCancellable context; the mapping runs back
            // in the caller's context.
            val response: FanMeUserUnidyDto =
                withContext(Dispatchers.IO + NonCancellable) {
                    ProfileUnidyUserInfoCoroutine(remoteDataSource, userId)()
                }

            val mapped = DtoMappers.fromUnidyUser(
                fields = response,
                userType = UserType.FAN
            )

            Async.Success(mapped)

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

        // The handler receives AccountSettings on success but Unit on failure, so it must accept
        // either type.
        ResultHandler.handle(value)

        return result
    }
}
