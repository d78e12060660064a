/*
 * Loads videos related to one content item within a category, sending the metadata collections
 * converted to DTOs and always requesting tracks, then maps the response with toVideos. Any
 * throwable from the fetch or the mapping is logged, converted to AppError and returned as a
 * Failure. Either outcome is passed to handle before being returned.
 */
package app.video.domain

import app.async.Async
import app.async.handle
import app.content.model.Video
import app.domain.grid.MetadataCollection
import app.format.logMessage
import app.mapper.DtoMapper.Companion.toMetadataDto
import app.mapping.toVideos
import app.repository.AppError
import app.repository.VideosRepository
import app.repository.toAppError
import app.repository.toMessage
import app.logging.AppLogger

class GetRelatedVideosByCategory(private val repository: VideosRepository) {
    suspend operator fun invoke(
        categoryId: String,
        contentId: String,
        metadata: List<MetadataCollection>
    ): Async<AppError, List<Video>> {

        val result = runCatching {
            val videos = repository.fetchRelatedVideos(
                categoryId = categoryId,
                contentId = contentId,
                metadata = metadata.map { it.toMetadataDto() },
                withTracks = true
            ).let(::toVideos)

            Async.Success(videos) as Async<AppError, List<Video>>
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
