/*
 * Queries the staging API for metadata attached to one target entity and returns the list body. It
 * always sends a "no-cache" header and passes the getAppId() value as the client id.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsStagingApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.metadata.MetadataListDto
import config.RepositoryConfig
import retrofit2.HttpException

@Suppress("UnnecessaryVariable")
class MetadatasRepository(
    config: RepositoryConfig,
    private val api: MsStagingApi
) : AnalyticsBridge(config) {

    /**
     * All three filters are always sent, even when an argument is empty, so each value narrows the
     * query together with the others.
     */
    suspend fun getMetadatas(
        target: String,
        targetEntity: String,
        targetEntityId: String
    ): MetadataListDto {
        // Prepares filters
        val filter = arrayOf(
            FilterDto(field = "target", value = target),
            FilterDto(field = "targetEntity", value = targetEntity),
            FilterDto(field = "targetEntityId", value = targetEntityId)
        )

        // Checks and treats response
        val response = api.getMetadatas(
            cacheHeader = "no-cache",
            filter = encodeQueryMap(filters = filter.asList()),
            clientId = getAppId()
        )

        val body = response.body()
        // A null body on a successful status still throws HttpException.
        if (response.isSuccessful && body != null) {
            return body
        }

        throw HttpException(response)
    }
}
