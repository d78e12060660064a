package paging

import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto
import paging2.PageNumberPagingSource
import retrofit2.HttpException

/**
 * Pages through the search results for [query] and [filters] (e.g. a type filter), [pageSize] at a
 * time: each page lists the news, galleries, players and videos the server returned for it.
 */
class SearchPagingSource(
    private val query: String,
    private val pageSize: Int,
    private val appId: String,
    private val noCacheHeader: String?,
    private val filters: List<FilterDto>,
    private val api: MsContentApi
) : PageNumberPagingSource<SearchInfoDto>() {

    override suspend fun fetchPage(page: Int): List<SearchInfoDto> {
        val response = api.getSearch(
            noCacheHeader,
            appId,
            page,
            pageSize,
            (listOf(FilterDto("query", value = query)) + filters).encodeQueryMap()
        )
        val body = response.body()
        if (!response.isSuccessful || body == null) throw HttpException(response)
        // Each item carries its section's total, which the result list's header shows.
        return body.news?.data.orEmpty().onEach { it.total = body.news?.total ?: 0 } +
            body.galleries?.data.orEmpty().onEach { it.total = body.galleries?.total ?: 0 } +
            body.players?.data.orEmpty().onEach { it.total = body.players?.total ?: 0 } +
            body.videos?.data.orEmpty().onEach { it.total = body.videos?.total ?: 0 }
    }
}
