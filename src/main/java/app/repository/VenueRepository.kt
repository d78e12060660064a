/*
 * Loads venue data from the layout API: the venue list, one venue, and one page of a venue's FAQs.
 * Each call passes the "no-cache" value and the app id, and returns the body or throws
 * HttpException.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.dto.stadium.StadiumDataDto
import com.weldaria.maker.repositories.remote.dto.stadium.StadiumFAQSListDto
import com.weldaria.maker.repositories.remote.dto.stadium.VenuesListDto
import config.RepositoryConfig
import retrofit2.HttpException

class VenueRepository(
    config: RepositoryConfig,
    private val layoutApi: MsLayoutApi
) : AnalyticsBridge(config) {

    suspend fun getVenues(): VenuesListDto {
        val response = layoutApi.getVenuesList("no-cache", getAppId())
        // takeIf drops a body that came with an error status, so an error response and an empty
        // successful one both reach the throw.
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }

    suspend fun getVenue(venueId: String): StadiumDataDto {
        val response = layoutApi.getVenue("no-cache", venueId, getAppId())
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }

    suspend fun getStadiumFaqs(venueId: String, page: Int): StadiumFAQSListDto {
        // FAQs are requested five per page, and page is passed unchanged.
        val response = layoutApi.getVenueFAQS("no-cache", venueId, page, 5, getAppId())
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }
}
