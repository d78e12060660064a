/*
 * Fetches a hidden page for a page id and a section id, maps the PageConfigDto to a PageConfig and
 * returns it as a success. A throwable from fetching or mapping is logged and wrapped as an
 * AppError failure, and its message is logged again before the same result is returned.
 */
package app.usecases

import app.logging.AppLogger
import app.async.Async as Outcome
import app.async.exhaustive
import app.domain.grid.PageConfig
import app.format.logMessage
import app.mapping.toPageConfig
import app.repository.AppError
import app.repository.PageRepository
import app.repository.toAppError
import app.repository.toMessage as toErrorMessage
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto

class GetHiddenPageUseCase(
    private val repository: PageRepository
) {
    suspend operator fun invoke(pageId: String, sectionId: String): Outcome<AppError, PageConfig> {
        val result: Outcome<AppError, PageConfig> = try {
            // Named arguments keep the two string ids from being swapped.
            val dto: PageConfigDto = repository.fetchHiddenPage(
                pageId = pageId,
                sectionId = sectionId
            )
            Outcome.Success(dto.toPageConfig())
        } catch (throwable: Throwable) {
            AppLogger.error(throwable)
            Outcome.Failure(throwable.toAppError())
        }

        when (result) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> logMessage(result.value.toErrorMessage())
        }.exhaustive

        return result
    }
}
