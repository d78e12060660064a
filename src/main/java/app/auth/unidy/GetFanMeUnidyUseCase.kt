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
import app.data.coroutines.a1_2
import app.data.coroutines.g2_2
import error.mapping.DspErrorMapperThird
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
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

            // Only the fetch runs in the combined a1_2.c + g2_2.d context; the mapping runs back
            // in the caller's context.
            val response: FanMeUserUnidyDto =
                withContext((a1_2.c as CoroutineContext) + g2_2.d) {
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
