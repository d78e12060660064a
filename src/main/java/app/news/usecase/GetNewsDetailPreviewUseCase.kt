/*
 * Fetches a preview of one news item by id and language and maps it to a News of type LIST wrapped
 * in Async. Unlike the plain detail fetch, it passes no takeone flag. Throwables are logged with
 * Timber and become ErrorMapper Failures. On success the item goes to ResultHandler; on failure
 * the message is logged and Unit is handed over.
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

class GetNewsDetailPreviewUseCase(
    private val repository: NewsRepository
) {

    suspend operator fun invoke(id: String, language: String): Result<AppError, News> {
        val result: Result<AppError, News> = runCatching {
            val dtoNews = repository.fetchNewsDetailPreview(id = id, language = language)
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
