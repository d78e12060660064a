/*
 * Fetches a page by id, converts the response to PageConfig, and returns it inside Async so
 * callers handle errors as values.
 */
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
    suspend operator fun invoke(pageId: String): Async<AppError, PageConfig> {

        val result : Async<AppError, PageConfig> =
            try {
                // PageRepository.getPage() → PageConfigDto (Data/DTO)
                val pageResponse = pageRepository.getPage(pageId)
                // MAPPING DOMAIN MODEL
                Async.Success(pageResponse.toPageConfig())
            } catch (e: Throwable) {
                // The try covers both the fetch and the conversion, and any throwable is
                // debug-logged and mapped to an AppError.
                AppLogger.logger.d(e)
                Async.Failure(ErrorMapper.toAppError(e))
            }

        // A failure also has its mapped message logged, while a success passes through unchanged.
        when (result) {
            is Async.Success -> result.value
            is Async.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive

        return result
    }
}
