/*
 * Loads only the first page of shop articles for a preset through the miscellaneous API,
 * optionally bypassing cache. It throws when the request fails or the returned article list is
 * empty.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import app.errors.EmptyListMessage
import app.errors.MessageException
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.shop.ShopDtoList
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import config.RepositoryConfig
import retrofit2.HttpException

class ShopArticlesRepository constructor(
    config: RepositoryConfig,
    private val miscellaneousApi: MsMiscellaneousApi
) : AnalyticsBridge(config) {


    suspend fun getArticles(dto: PresetDto, useCache: Boolean): ShopDtoList {
        // Page size falls back to 4 when the preset has no limit. The "-publishedAt" sort is sent
        // only when the preset yields no query filters.
        val response = miscellaneousApi.getArticles(cache = noCacheHeader(useCache), sk = appId, pageNumber = 1, pageSize = dto.limit?.toInt() ?: 4, sort = if(dto.toQueryMap().isNotEmpty()) null else "-publishedAt", filters = dto.toQueryMap())
        return if (response.isSuccessful && response.body() != null) {
            val body = response.body()!!
            // A null data list passes through unchanged; only a non-null empty list raises the
            // store empty-list message.
            body.data?.let {
                if(it.isEmpty()) throw MessageException(EmptyListMessage.STORE.message )
            }
            body
        } else throw HttpException(response)
    }

}
