/*
 * Loads news lists for a FormPreset through NewsRepository by two routes. Each route converts the
 * preset to its DTO form and maps the response with toNewsItems. Any throwable along the way is
 * logged with Timber and turned into a Failure by ErrorMapper, so neither method throws. The
 * outcome then goes to ResultHandler: the list on success, or Unit after a logged error message on
 * failure. Result here is the import alias of app.async.Async, not Kotlin's Result.
 */
package app.news.usecase

import app.domain.grid.FormPreset
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.NewsRepository
import app.async.Async as Result
import app.async.ResultHandler
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import mapping.toNewsItems
import mapping.toPresetDto
import news.News
import timber.log.Timber

class GetLatestNews(
    private val repository: NewsRepository
) {
    /**
     * Sends the whole preset DTO to fetchNews, whereas getLatestNews splits it into a query map
     * and a separate limit.
     */
    suspend fun getFilteredNewsNotSorted(preset: FormPreset): Result<AppError, List<News>> {
        val result: Result<AppError, List<News>> = runCatching {
            val response = repository.fetchNews(
                preset = preset.toPresetDto(),
                takeone = true
            )
            Result.Success(response.toNewsItems())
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


    suspend fun getLatestNews(preset: FormPreset): Result<AppError, List<News>> {
        val result: Result<AppError, List<News>> = runCatching {
            val presetDto = preset.toPresetDto()
            val map = presetDto.toQueryMap()
            // A null limit on the DTO is passed on as null.
            val response = repository.fetchLatestNews(
                filters = map,
                limit = presetDto.limit?.toInt(),
                takeone = true
            )
            Result.Success(response.toNewsItems())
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
