/*
 * Fetches one banner by zone id and country through the layout API with caching disabled,
 * returning the parsed BannerDto.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.dto.banner.BannerDto
import config.RepositoryConfig
import retrofit2.HttpException

class BannerRepository(
    config: RepositoryConfig,
    private val layoutApi: MsLayoutApi
    ) :
    AnalyticsBridge(config){

    suspend fun getBanner(zone: String, source: String): BannerDto {
        val response = layoutApi.getBanner(cache = "no-cache", id = zone, country = source, sk = appId)
        // Both a failed status and a successful response with no body throw HttpException carrying
        // that response.
        return if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else throw HttpException(response)
    }

}
