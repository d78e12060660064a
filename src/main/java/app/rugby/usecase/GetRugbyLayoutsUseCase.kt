package app.rugby.usecase

import app.format.logMessage
import app.logging.AppLogger
import app.mapping.toPageConfigInfo
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository
import app.domain.grid.PageConfigInfo
import app.async.Async as Result
import app.async.exhaustive

class GetRugbyLayoutsUseCase(
    private val repository: RugbyRepository
) {
    /**
     * Any throwable from getLayouts or toPageConfigInfo is caught and returned as a Failure, not
     * thrown.
     */
    suspend operator fun invoke(layoutId: String):
        Result<AppError, PageConfigInfo> {
        val result: Result<AppError, PageConfigInfo> = try {
            Result.Success(toPageConfigInfo(repository.getLayouts(layoutId)))
        } catch (e: Throwable) {
            // The raw throwable is logged first; the AppError message is logged separately below.
            AppLogger.d(e)
            Result.Failure(ErrorMapper.toAppError(e))
        }
        // On failure, log the error's message
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        // The result is returned unchanged, because the when above only has a logging side effect.
        return result
    }
}
