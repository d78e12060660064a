package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.events.NextEventsDto
import config.RepositoryConfig
import retrofit2.HttpException
import java.time.LocalDate

/** The club's upcoming events, from the miscellaneous service's events endpoint. */
class EventsRepository(
    config: RepositoryConfig,
    private val miscellaneousApi: MsMiscellaneousApi,
) : AnalyticsBridge(config) {

    /**
     * The first [pageSize] events from today to the same day a year later (yyyy-MM-dd, as the
     * endpoint's path takes them), narrowed by [filters]; throws HttpException on an unsuccessful
     * status or a null body. [language] and [country] are the caller's; the endpoint takes neither.
     */
    suspend fun getNextEvents(
        pageSize: Int,
        language: String,
        filters: Map<String, String>,
        country: String,
    ): NextEventsDto {
        val beginDate = LocalDate.now()
        val endDate = beginDate.plusYears(1)
        val response = miscellaneousApi.getNextEvents("no-cache", beginDate.toString(), endDate.toString(), filters, pageSize, getAppId())
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }
}
