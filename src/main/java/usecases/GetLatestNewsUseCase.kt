/*
 * Fetches news items from the news repository, optionally narrowed to the given metadata
 * collections, and returns them as News in an Outcome. The collection ids become a single filter,
 * and the filter list is encoded into query parameters. Any throwable from building the filter,
 * fetching or mapping is logged and returned as a Failure.
 */
package usecases

import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.format.logMessage
import app.domain.grid.MetadataCollection
import app.logging.AppLogger
import mapping.toNewsItems
import news.News
import app.async.Async as Outcome
import app.async.exhaustive
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.NewsRepository
import strings.trimTrailing

class GetLatestNewsUseCase(private val newsRepository: NewsRepository) {
    suspend operator fun invoke(metadataCollections : List<MetadataCollection>): Outcome<AppError, List<News>> {
        val result: Outcome<AppError, List<News>> = try {
            var filters = mutableListOf<FilterDto>()
            if (metadataCollections.isNotEmpty()){
                // For collections with ids 3 and 7 the loop builds "3,7,", and that string is
                // passed to trimTrailing with a comma before it becomes the filter value.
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
            // If the collection list is empty, no filter is added and an empty list is encoded.
            val params = encodeQueryMap(filters)
            val dto = newsRepository.getNews(params, currentPage = 4, fetchAll = true)
            Outcome.Success(dto.toNewsItems())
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
