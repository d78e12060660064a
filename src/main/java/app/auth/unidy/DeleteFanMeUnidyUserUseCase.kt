package app.auth.unidy

import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.async.Async
import app.async.ResultHandler
import error.mapping.DspErrorMapperThird
import app.logging.AppLogger

/**
 * Caso de uso para eliminar el usuario indicado por su id anonimizado.
 *
 * @param remoteDataSource Acceso a datos remotos.
 */
class DeleteFanMeUnidyUserUseCase(
    private val remoteDataSource: ProfileRepository
) {

    suspend operator fun invoke(
        anonymizedUserId: String
    ): Async<AppError, Unit> {

        // Every Throwable thrown by deleteFanMe becomes a Failure instead of propagating.
        val result: Async<AppError, Unit> = try {

            remoteDataSource.deleteFanMe(
                anonymizedUserId
            )

            Async.Success(Unit)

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

        // The handler receives Unit on both paths, so it cannot tell success from failure; callers
        // must read the returned result.
        ResultHandler.handle(value)

        return result
    }
}
