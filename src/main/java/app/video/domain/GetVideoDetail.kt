/*
 * Fetches one video by id from the repository, passing true as the second argument, and maps the
 * result to a Video; any Throwable, including one from mapping, is logged and turned into a
 * Failure through ErrorMapper.
 */
package app.video.domain

import app.content.model.Video
import app.async.Async as Result
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.VideosRepository
import app.logging.AppLogger
import mapping.toVideoModel

class GetVideoDetail(private val repository: VideosRepository) {

    suspend operator fun invoke(id: String): Result<AppError, Video> {
        return try {
            val videoDto = repository.getVideoDetail(id, true)
            Result.Success(videoDto.toVideoModel())
        } catch (e: Throwable) {
            AppLogger.error(e)
            Result.Failure(ErrorMapper.map(e))
        }
    }
}
