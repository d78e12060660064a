/*
 * Asks the content API to build deeplink data for one URL and returns the reply body. Each call
 * sends a fixed "no-cache" header, the getAppId() value and the link source "url".
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.deeplink.DeeplinkDto
import config.RepositoryConfig
import retrofit2.HttpException

@Suppress("UnnecessaryVariable")
class DeeplinkRepository(
    config: RepositoryConfig,
    private val api: MsContentApi
) : AnalyticsBridge(config) {
    /**
     * Parameter to get the deeplink url for handling
     */
    suspend fun getDeeplinkGenerator(url: String): DeeplinkDto {
        // Checks and treats response
        val response = api.getDeeplinkGenerator(
            cacheHeader = "no-cache",
            appId = getAppId(),
            linkSource = "url",
            url = url
        )

        val body = response.body()
        // A successful status with a null body also falls through to the HttpException below.
        if (response.isSuccessful && body != null) {
            return body
        }

        throw HttpException(response)
    }
}
