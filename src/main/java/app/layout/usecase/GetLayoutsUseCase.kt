/*
 * Loads a page layout by slug from the repository and maps the returned DTO to PageConfigInfo.
 * Success wraps the page; any other throwable is logged and converted by ErrorMapper into a
 * Failure holding an AppError. Either outcome is then reduced to a single value and passed to
 * ResultHandler. The same result is returned unchanged, so callers still see the Success or
 * Failure.
 */
package app.layout.usecase

import app.domain.grid.PageConfigInfo
import app.mapping.toPageConfigInfo
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository
import app.format.logMessage
import app.logging.AppLogger
import app.async.Async as Result
import app.async.ResultHandler
import kotlin.coroutines.cancellation.CancellationException

class GetLayoutsUseCase(
    private val layoutRepository: RugbyRepository
){
    suspend fun getLayouts(
        slug: String
    ): Result<AppError, PageConfigInfo> {
        // Fetch and mapping errors both end in Failure; only cancellation is rethrown to callers.
        val result: Result<AppError, PageConfigInfo> = try {
            val dto = layoutRepository.getLayouts(slug)
            val page = toPageConfigInfo(dto)
            Result.Success(page)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            AppLogger.d(t)
            val error = ErrorMapper.toAppError(t)
            Result.Failure(error)
        }
        // On Failure the mapped message is logged and Unit stands in for it, so ResultHandler
        // receives either the page or Unit.
        val handled = when (result) {
            is Result.Success -> result.value
            is Result.Failure -> {
                logMessage(ErrorMapper.toMessage(result.error))
                Unit
            }
        }
        ResultHandler.handle(handled)
        return result
    }
}
