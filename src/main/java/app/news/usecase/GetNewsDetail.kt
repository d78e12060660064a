/*
 * Fetches one news item by id and maps it to a News of type LIST wrapped in Async. Any throwable
 * from the fetch or the mapping is logged and becomes a Failure built by ErrorMapper. On success
 * the item goes to ResultHandler; on failure the error message is logged and Unit is handed over
 * instead.
 */
package app.news.usecase

import app.format.logMessage
import app.mapper3.toNews
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.NewsRepository
import app.async.Async as Result
import app.async.ResultHandler
import news.News
import news.NewsType
import timber.log.Timber

class GetNewsDetail(
    private val repository: NewsRepository
) {
    suspend operator fun invoke(id: String): Result<AppError, News> {
        val result: Result<AppError, News> = runCatching {
            val dtoNews = repository.fetchNewsDetail(id = id, takeone = true)
            Result.Success(dtoNews.toNews(newsType = NewsType.LIST))
        }.getOrElse { throwable ->
            Timber.d(throwable)
            Result.Failure(ErrorMapper.from(throwable))
        }
        when (result) {
            is Result.Success -> {
                ResultHandler.handle(result.value)
            }

            is Result.Failure -> {
                logMessage(ErrorMapper.errorMessage(result.error))
                ResultHandler.handle(Unit)
            }
        }
        return result
    }
}
