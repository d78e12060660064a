/*
 * Fetches search results from MsContentApi by encoding a query filter, plus an optional type
 * filter, into the request. It returns the parsed SearchDto when the call succeeds and throws
 * HttpException otherwise.
 */
package app.search

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.search.SearchDto
import config.RepositoryConfig
import retrofit2.HttpException

/**
 * Repositorio de busqueda.
 * Metodo getSearch(filter, query, enabled) hace la llamada API y devuelve SearchDto.
 */
internal class SearchRepository(
    config: RepositoryConfig,
    val api: MsContentApi
) : AnalyticsBridge(config) {

    suspend fun getSearch(filter: String, query: String, enabled: Boolean): SearchDto {
        val filters = mutableListOf(
            FilterDto("query", value = query)
        )
        // An empty filter adds no "type" entry, so only the query filter is sent.
        if (filter.isNotEmpty()) {
            filters.add(FilterDto("type", value = filter))
        }
        val response = api.getSearch(
            AnalyticsBridge.noCacheHeader(enabled),
            getAppId(),
            null,
            null,
            encodeQueryMap(filters)
        )
        // A successful status with a null body still ends in HttpException, so callers never
        // receive null.
        if (response.raw().isSuccessful) {
            return response.body() ?: throw HttpException(response)
        }
        throw HttpException(response)
    }
}
