/*
 * Fetches the video that follows a given content ID, always with tracks requested, and maps the
 * first element of the response data to a Video. Any error is logged, converted to AppError and
 * returned as a Failure, and either outcome is passed to handle before being returned.
 */
package app.video.domain

import app.async.Async
import app.async.handle
import app.content.model.Video
import app.format.logMessage
import app.repository.AppError
import app.repository.VideosRepository
import app.repository.toAppError
import app.repository.toMessage
import app.logging.AppLogger
import mapping.toVideoModel

class GetNextVideo(private val repository: VideosRepository) {
    suspend fun invoke(contentId: String): Async<AppError, Video> {
        val result = runCatching {
            // first() throws when data is empty, so an empty response ends up as a Failure rather
            // than a missing value.
            val video = repository.fetchNextVideo(
                contentId = contentId,
                withTracks = true
            ).data.first().toVideoModel()

            Async.Success(video) as Async<AppError, Video>
        }.onFailure {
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
