/*
 * Asks the repository for the news that follows the given id and returns the first entry of the
 * response data as a News of type LIST, wrapped in Async. Errors are mapped into a Failure and
 * reported the same way as in the other news use cases.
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

class GetNextNews(
    private val repository: NewsRepository
) {
    suspend operator fun invoke(id:String): Result<AppError, News> {
        val result: Result<AppError, News> = runCatching {
            val response = repository.fetchNextNews(
                id = id,
                takeone = true
            )

            // An empty data list makes first() throw NoSuchElementException, which getOrElse below
            // turns into a Failure.
            Result.Success(response.data.first().toNews(newsType = NewsType.LIST))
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
