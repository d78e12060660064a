/*
 * Loads the highlight videos for an id and converts them with toVideos, wrapping the list in
 * Success; any Throwable is logged and mapped by ErrorMapper into a Failure, which is then
 * returned unchanged.
 */
package app.video.domain

import app.content.model.Video
import app.format.logMessage
import app.mapping.toVideos
import app.async.Async as Result
import app.async.exhaustive
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.VideosRepository
import app.logging.AppLogger

class GetVideosHighLightsUseCase(private val repository: VideosRepository) {

    suspend operator fun invoke(id: String): Result<AppError, List<Video>> {
        val result: Result<AppError, List<Video>> = try {
            val videos = repository.getVideosHighlights(id = id).let(::toVideos)
            Result.Success(videos)
        } catch (e: Throwable) {
            AppLogger.error(e)
            Result.Failure(ErrorMapper.map(e))
        }
        // This when runs only for its side effect: a Failure is also written through
        // ErrorMapper.toLogString and logMessage, so each failure is logged by both paths, while
        // Success does nothing.
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> ErrorMapper.toLogString(result.error).logMessage()
        }.exhaustive
        return result
    }
}
