/*
 * Use case that loads video lists through VideosRepository and maps each response with toVideos.
 * One method passes the preset as a DTO; the other turns it into query parameters plus a limit.
 * Both share one pattern: run the work in runCatching, log any failure, convert it to AppError,
 * then pass the outcome to handle before returning it.
 */
package app.video.domain

import app.async.Async
import app.async.handle
import app.content.model.Video
import app.domain.grid.FormPreset
import app.format.logMessage
import app.mapping.toVideos
import app.repository.AppError
import app.repository.VideosRepository
import app.repository.toAppError
import app.repository.toMessage
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import app.logging.AppLogger
import mapping.toPresetDto
import kotlin.coroutines.cancellation.CancellationException

/**
 * Both methods return any error thrown by the repository call or by the mapping as Async.Failure
 * instead of throwing it; cancellation of the calling coroutine is rethrown.
 */
class GetLatestVideos(private val repository: VideosRepository) {
    /**
     * Hands the whole preset DTO to fetchFilteredVideos as videoRequest and forwards the sorted
     * flag unchanged.
     */
    suspend fun getFilteredVideosNotSorted(presetFilter: FormPreset, sorted: Boolean): Async<AppError, List<Video>> {
        val result = runCatching {
            val videos = repository.fetchFilteredVideos(
                videoRequest = presetFilter.toPresetDto(), sorted
            ).let(::toVideos)

            // The cast widens Success to the full Async type, so getOrElse below can yield a
            // Success or a Failure from one expression.
            Async.Success(videos) as Async<AppError, List<Video>>
        }.onFailure {
            if (it is CancellationException) throw it
            AppLogger.logger.d(it)
        }

        return result.getOrElse {
            Async.Failure(it.toAppError)
        }.also {
            // handle receives the list on success and the result of logMessage on failure; also
            // returns the Async itself unchanged.
            handle(
                when (it) {
                    is Async.Success -> {
                        it.value
                    }

                    is Async.Failure -> {
                        logMessage(it.error.toMessage)
                    }
                }
            )
        }
    }

    suspend fun getLatestVideos(presetFilter: FormPreset, sorted: Boolean): Async<AppError, List<Video>> {
        val result = runCatching {

            val videoRequest = presetFilter.toPresetDto()

            // One DTO feeds both the query map and the limit; a null limit is passed on as null.
            val videos = repository.fetchLatestVideos(
                queryMap = videoRequest.toQueryMap(),
                limit = videoRequest.limit?.toInt(),
                sorted
            ).let(::toVideos)

            Async.Success(videos) as Async<AppError, List<Video>>
        }.onFailure {
            if (it is CancellationException) throw it
            AppLogger.logger.d(it)
        }

        return result.getOrElse {
            Async.Failure(it.toAppError)
        }.also {
            handle(
                when (it) {
                    is Async.Success -> {
                        it.value
                    }

                    is Async.Failure -> {
                        logMessage(it.error.toMessage)
                    }
                }
            )
        }
    }
}
