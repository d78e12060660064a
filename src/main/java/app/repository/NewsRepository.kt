package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import com.weldaria.maker.repositories.remote.dto.news.NewsDtoList
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import config.RepositoryConfig
import retrofit2.HttpException

/**
 * News from the content service, newest first. A failed status or an empty body throws
 * HttpException.
 */
class NewsRepository(
    config: RepositoryConfig,
    val api: MsContentApi,
) : AnalyticsBridge(config) {

    /** The first [currentPage] news that match the encoded filters [params]; [fetchAll] skips caches. */
    suspend fun getNews(params: Map<String, String>, currentPage: Int, fetchAll: Boolean): NewsDtoList =
        body(api.getFilteredNews(noCacheHeader(fetchAll), getAppId(), 1, currentPage, "-publishedAt", params))

    /**
     * The related news of a news item: those of [category] (and sharing a metadata collection with [tags], if any),
     * without the news [id] itself. The related-news use case hands on the news id first and its category second.
     */
    suspend fun fetchNews(id: String, category: String, tags: List<MetadataDto>, noCache: Boolean): NewsDtoList {
        val filters = arrayListOf(FilterDto("id", "ne", id))
        if (category.isNotEmpty()) filters.add(FilterDto("categories", "in", category))
        tags.mapNotNull { it.id }.takeIf { it.isNotEmpty() }?.let { filters.add(FilterDto("metadataCollection", "in", it.joinToString(","))) }
        return body(api.getFilteredNews(noCacheHeader(noCache), getAppId(), 1, RELATED_NEWS, "-publishedAt", encodeQueryMap(filters)))
    }

    /** The news a module's [preset] selects, as many as its limit. */
    suspend fun fetchNews(preset: PresetDto, takeone: Boolean): NewsDtoList =
        getNews(preset.toQueryMap(), preset.limit?.toInt() ?: RELATED_NEWS, takeone)

    suspend fun fetchLatestNews(filters: Map<String, String>, limit: Int?, takeone: Boolean): NewsDtoList =
        getNews(filters, limit ?: RELATED_NEWS, takeone)

    /** The newest news other than [id]. */
    suspend fun fetchNextNews(id: String, takeone: Boolean): NewsDtoList =
        getNews(encodeQueryMap(listOf(FilterDto("id", "ne", id))), 1, takeone)

    /** The news [id]; an unknown id throws NoSuchElementException. */
    suspend fun fetchNewsDetail(id: String, takeone: Boolean): NewsDto =
        getNews(encodeQueryMap(listOf(FilterDto("id", "eq", id))), 1, takeone).data.first()

    /** The news [id] as a preview, never from a cache; the server answers in the app's language. */
    suspend fun fetchNewsDetailPreview(id: String, language: String): NewsDto = fetchNewsDetail(id, true)

    private fun <T> body(response: retrofit2.Response<T>): T {
        val body = response.body()
        if (response.isSuccessful && body != null) return body
        throw HttpException(response)
    }

    private companion object {
        const val RELATED_NEWS = 10
    }
}
