/*
 * Fetches videos from the videos repository and returns them mapped to Video in an Outcome. If
 * metadata collections are given, their ids are joined into one "containsAll" filter before the
 * filter list is encoded into query parameters. Any throwable along the way is logged and returned
 * as a Failure.
 */
package usecases

import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.content.model.Video
import app.format.logMessage
import app.domain.grid.MetadataCollection
import app.logging.AppLogger
import app.async.Async as Outcome
import app.async.exhaustive
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.VideosRepository
import strings.trimTrailing
import app.mapping.toVideos

class GetLatestVideosUseCase(private val videosRepository: VideosRepository) {
    suspend operator fun invoke(metadataCollections : List<MetadataCollection>): Outcome<AppError, List<Video>> {
        val result: Outcome<AppError, List<Video>> = try {
            var filters = mutableListOf<FilterDto>()
            if (metadataCollections.isNotEmpty()){
                // Each id is followed by a comma, so ids 5 and 9 give "5,9,". That string is
                // passed to trimTrailing with a comma to form the filter value.
                var mdIds = ""
                metadataCollections.forEach {
                    mdIds += "${it.id},"
                }
                filters.add(
                    FilterDto(
                        field = "metadataCollection",
                        condition = "containsAll",
                        value = trimTrailing(",", mdIds)
                    )
                )
            }
            // An empty collection list leaves filters empty, so the request carries no metadata
            // filter.
            val params = encodeQueryMap(filters)
            val dto = videosRepository.getVideos(params, currentPage = 4, fetchAll = true)
            Outcome.Success(toVideos(dto))
        } catch (e: Throwable) {
            AppLogger.error(e)
            Outcome.Failure(ErrorMapper.fromThrowable(e))
        }
        // Only a failure needs handling: its message is logged.
        when (result) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
