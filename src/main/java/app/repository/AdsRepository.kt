/*
 * Fetches advert data for an audience and country through the layout API with caching disabled,
 * returning the response body or throwing HttpException.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.dto.ad.AdDataTotalDto
import config.RepositoryConfig
import retrofit2.HttpException

class AdsRepository constructor(
    config: RepositoryConfig,
    private val layoutApi: MsLayoutApi
) : AnalyticsBridge(config) {


    suspend fun getAdData( typeAdvert: String, source: String): AdDataTotalDto {
        val response = layoutApi.getAdvert(cache = "no-cache", audience = typeAdvert, country = source, sk = appId)
        // A successful status with a null body also throws HttpException, so callers never receive
        // null.
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else throw HttpException(response)

    }
}
