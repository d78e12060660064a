/*
 * Loads pages of news items from the content API, filtered by optional category ids and by
 * metadata ids sent with the containsAll operator. fetchPage builds up to two FilterDto entries
 * and encodes them as query parameters. The body or Unit then goes to ResultSink.accept, and a
 * failure calls onError and yields an empty page.
 */
package paging

import app.logging.AppLogger
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import paging2.PageNumberPagingSource
import app.async.Async as ApiResult
import app.async.ResultHandler as ResultSink
import retrofit2.HttpException

internal class NewsPagingSource(
    private val pageSize: Int,
    private val subscriptionKey: String,
    private val locale: String?,
    private val categoryIds: String?,
    private val contentApi: MsContentApi,
    private val metadataList: List<MetadataDto>,
    private val onError: (AppError) -> Unit
) : PageNumberPagingSource<NewsDto>() {

    private val filterField = "categories"

    override suspend fun fetchPage(page: Int): List<NewsDto> {
        val filterList = ArrayList<FilterDto>()
        if (!categoryIds.isNullOrEmpty()) {
            filterList.add(FilterDto(filterField, "in", categoryIds))
        }
        // An empty metadataList adds no metadata filter at all, rather than a containsAll filter
        // with an empty value.
        if (metadataList.isNotEmpty()) {
            var metadata = ""
            // Each id is followed by a comma, so ids 3 and 7 build "3,7,", which then goes through
            // removeSuffix(",") before being sent.
            for (item in metadataList) {
                metadata = "$metadata${item.id},"
            }
            filterList.add(FilterDto("metadataCollection", "containsAll", metadata.removeSuffix(",")))
        }
        val result = try {
            val response = contentApi.getFilteredNews(
                locale,
                subscriptionKey,
                page,
                pageSize,
                "-publishedAt",
                filterList.encodeQueryMap()
            )
            // A non-success status and a missing body both become an HttpException that is caught
            // below, so every request error leaves this method as an empty list rather than an
            // exception.
            if (!response.isSuccessful) throw HttpException(response)
            ApiResult.Success(response.body() ?: throw HttpException(response))
        } catch (throwable: Throwable) {
            AppLogger.d(throwable)
            ApiResult.Failure(ErrorMapper.toAppError(throwable))
        }
        val value: Any? = when (result) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> {
                logMessage(ErrorMapper.toMessage(result.error))
                Unit
            }
        }
        ResultSink.accept(value)
        var items: List<NewsDto> = emptyList()
        // On success the page's data is returned as it is; on failure onError receives the mapped
        // AppError and the empty default set above is returned.
        when (result) {
            is ApiResult.Success -> items = result.value.data
            is ApiResult.Failure -> onError(result.error)
        }
        return items
    }
}
