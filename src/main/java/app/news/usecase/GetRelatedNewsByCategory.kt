/*
 * Fetches news related to an item for a language, converting the given metadata tags to DTOs and
 * the response into News items, and wraps the outcome in an Async success or failure. Any thrown
 * error is logged, mapped to an AppError and returned instead of being rethrown.
 */
package app.news.usecase

import app.domain.grid.MetadataCollection
import app.format.logMessage
import app.mapper.DtoMapper.Companion.toMetadataDto
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.NewsRepository
import app.logging.AppLogger
import mapping.toNewsItems
import news.News
import app.async.Async
import app.async.exhaustive

class GetRelatedNewsByCategory(
    private val repository: NewsRepository,
) {
    suspend operator fun invoke(
        language: String,
        id: String,
        tags: List<MetadataCollection>,
    ): Async<AppError, List<News>> {
        val result: Async<AppError, List<News>> =
            try {
                Async.Success(
                    repository.fetchNews(
                        language,
                        id,
                        tags.map { it.toMetadataDto() },
                        true,
                    ).toNewsItems(),
                )
            } catch (e: Throwable) {
                AppLogger.e(throwable = e)
                Async.Failure(ErrorMapper.toAppError(e))
            }
        // This when only logs: a success value is discarded, a failure's mapped message is logged,
        // and exhaustive forces both cases to be handled.
        when (result) {
            is Async.Success -> result.value
            is Async.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
