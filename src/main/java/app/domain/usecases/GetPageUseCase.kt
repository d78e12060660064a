package app.domain.usecases

import app.async.Async
import app.async.exhaustive
import app.domain.grid.PageConfig
import app.format.logMessage
import app.logging.AppLogger
import app.mapping.toPageConfig
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.PageRepository

class GetPageUseCase(
    private val pageRepository: PageRepository
) {
    suspend operator fun invoke(pageId: String): Async.Result<AppError, PageConfig> {

        // Fetch and toPageConfig failures both become an AppError Failure.
        val result : Async.Result<AppError, PageConfig> =
            try {
                // PageRepository.getPage() → PageConfigDto (Data/DTO)
                val pageResponse = pageRepository.getPage(pageId)
                // MAPPING DOMAIN MODEL
                Async.Result.Success(pageResponse.toPageConfig())
            } catch (e: Throwable) {
                AppLogger.logger.d(e)
                Async.Result.Failure(ErrorMapper.toAppError(e))
            }

        // Failure is also written through logMessage; the result is returned as is.
        when (result) {
            is Async.Result.Success -> result.value
            is Async.Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive

        return result
    }
}
