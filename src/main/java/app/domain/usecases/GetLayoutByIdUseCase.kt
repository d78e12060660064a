/*
 * Fetches one layout by id, maps it to the Layout domain model, and returns it inside Async.
 * Errors from either step are debug-logged, converted to an AppError, and also written out as a
 * readable message before being returned rather than thrown.
 */
package app.domain.usecases

import app.async.Async
import app.async.exhaustive
import app.domain.grid.Layout
import app.format.logMessage
import app.logging.AppLogger
import app.mapping3.toLayout
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.PageRepository

class GetLayoutByIdUseCase(
    private val pageRepository: PageRepository
) {
    suspend operator fun invoke(
        id: String
    ): Async<AppError, Layout> {
        val result: Async<AppError, Layout> = try {
            // PageRepository.getLayoutById() -> LayoutDto
            val layoutEntryDto = pageRepository.getLayoutById(id)

            // MAPPING DOMAIN MODEL
            val layout =  layoutEntryDto.toLayout()

            Async.Success(layout)
        } catch (e: Throwable) {
            AppLogger.logger.d(e)
            Async.Failure(ErrorMapper.toAppError(e))
        }

        // The success branch does nothing, and only a failure logs its message.
        when (result) {
            is Async.Success -> result.value
            is Async.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive

        return result
    }
}
