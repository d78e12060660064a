/*
 * Loads one page of videos for a page-number based pager by calling the content API, sorted
 * newest-published first. Each fetchPage call builds its filter list from the optional category
 * ids and the metadata ids, then requests the page. A successful body yields that page's video
 * list. Any failure is logged, printed as a mapped message, passed to onError and turned into an
 * empty page.
 */
package paging

import app.async.Async
import app.async.exhaustive
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.weldaria.maker.repositories.remote.dto.video.VideoListDto
import app.logging.AppLogger
import paging2.PageNumberPagingSource
import app.repository.AppError
import app.repository.ErrorMapper
import retrofit2.HttpException
import utils.ConsoleUtils
import utils.StringUtils

class VideoPagingSource(
    private val pageSize: Int,
    private val subscriptionKey: String,
    private val market: String?,
    private val categoryIds: String?,
    private val api: MsContentApi,
    private val metadataList: List<MetadataDto>,
    private val onError: (AppError) -> Unit
) : PageNumberPagingSource<VideoDto>() {

    /**
     * Filter key used with the "in" operator for the categoryIds string.
     */
    private val categoryField = "categories"

    override suspend fun fetchPage(page: Int): List<VideoDto> {
        val filters = ArrayList<FilterDto>()

        // A null or empty categoryIds adds no category filter; otherwise the string is sent
        // unchanged.
        if (!categoryIds.isNullOrEmpty()) {
            filters.add(FilterDto(categoryField, "in", categoryIds))
        }

        if (metadataList.isNotEmpty()) {
            // The fold appends a comma after every id, so ids 4 and 7 give "4,7,", which is then
            // handed to StringUtils.removeTrailing with ",".
            val metadataValue = metadataList.fold("") { acc, dto -> "$acc${dto.id}," }
            filters.add(FilterDto("metadataCollection", "containsAll", StringUtils.removeTrailing(",", metadataValue)))
        }

        // Any failure, including an unsuccessful or empty HTTP response, becomes an Async.Failure.
        val response: Async<AppError, VideoListDto> =
            try {
                // The page number and pageSize are passed straight through, and the filters are
                // encoded into a query map for the request.
                val httpResponse = api.getFilteredVideos(
                    market,
                    subscriptionKey,
                    "-publishedAt",
                    page,
                    pageSize,
                    filters.encodeQueryMap()
                )
                // A non-successful status and a successful response with a null body both throw
                // HttpException, so they reach the same catch path as network errors.
                val body = if (httpResponse.isSuccessful) httpResponse.body() else null
                if (body == null) {
                    throw HttpException(httpResponse)
                }
                Async.Success(body)
            } catch (e: Throwable) {
                AppLogger.logError(e)
                Async.Failure(ErrorMapper.fromThrowable(e))
            }

        // Only the failure branch has an effect here, sending the mapped error message to the
        // console; the success branch just yields the value.
        when (response) {
            is Async.Success -> response.value
            is Async.Failure -> ConsoleUtils.log(ErrorMapper.toMessage(response.error))
        }.exhaustive

        return when (response) {
            is Async.Success -> response.value.data
            is Async.Failure -> {
                // The error is reported through the callback and an empty list is returned, so the
                // pager receives no items instead of an exception.
                onError(response.error)
                emptyList()
            }
        }
    }
}
