/*
 * Fetches a page in preview mode from a page id and a preview token, converts it to PageConfig,
 * and returns it inside Async. Apart from the token and the repository call, it matches the
 * regular page load.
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

/**
 * Preview modunda sayfa verisini getiren UseCase.
 */
class GetPagePreviewUseCase(
    private val pageRepository: PageRepository
) {
    suspend operator fun invoke(
        pageId: String,
        previewToken: String
    ): Async<AppError, PageConfig> {

        val result: Async<AppError, PageConfig> = try {
            // PageRepository.getPagePreview() → PageConfigDto (Data/DTO)
            val pageResponse = pageRepository.getPagePreview(pageId, previewToken)
            Async.Success(pageResponse.toPageConfig())
        } catch (e: Throwable) {
            // Errors are debug-logged and mapped to an AppError, and the when below also writes a
            // readable message, for failures only.
            AppLogger.logger.d(e)
            Async.Failure(ErrorMapper.toAppError(e))
        }

        when (result) {
            is Async.Success -> result.value
            is Async.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive

        return result
    }
}
