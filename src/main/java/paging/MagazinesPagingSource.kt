/*
 * Loads pages of magazines from the content API, optionally restricted to a set of category ids.
 * Each fetchPage call rebuilds the filter list and makes the request, then passes the outcome to
 * ResultSink.accept. It returns the page's data, or calls onError and returns an empty list.
 */
package paging

import app.logging.AppLogger
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.magazine.MagazineDto
import paging2.PageNumberPagingSource
import app.async.Async as ApiResult
import app.async.ResultHandler as ResultSink
import retrofit2.HttpException

class MagazinesPagingSource(
    private val pageSize: Int,
    private val subscriptionKey: String,
    private val locale: String?,
    private val categoryIds: String?,
    private val contentApi: MsContentApi,
    private val onError: (AppError) -> Unit
) : PageNumberPagingSource<MagazineDto>() {

    /**
     * This is the field name for the category filter; the news source uses "categories" instead,
     * so the two sources cannot share filter settings.
     */
    private val filterField = "category"

    override suspend fun fetchPage(page: Int): List<MagazineDto> {
        val filterList = ArrayList<FilterDto>()
        // A null or empty categoryIds adds no filter, so encodeQueryMap() receives an empty list.
        // A value such as "4,9" becomes FilterDto("category", "in", "4,9").
        if (!categoryIds.isNullOrEmpty()) {
            filterList.add(FilterDto(filterField, "in", categoryIds))
        }
        val result = try {
            val response = contentApi.getMagazines(
                locale,
                subscriptionKey,
                page,
                pageSize,
                "-publishedAt",
                filterList.encodeQueryMap()
            )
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
        // A null data field on success also gives an empty page, the same as a failure, but only a
        // failure calls onError.
        var items: List<MagazineDto> = emptyList()
        when (result) {
            is ApiResult.Success -> items = result.value.data ?: emptyList()
            is ApiResult.Failure -> onError(result.error)
        }
        return items
    }
}
