package paging

import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import config.ConfigMode
import paging2.PageNumberPagingSource
import retrofit2.HttpException

/**
 * Pages the teams of one edition, from the master or the club's football service as [entity]
 * says. A failed page returns an empty list and reports the error through onError.
 */
class EditionPagingSource(
    private val pageSize: Int,
    private val entity: String,
    private val editionId: String,
    private val source: String,
    private val api: MsFootballApi,
    private val onError: (AppError) -> Unit,
) : PageNumberPagingSource<Any>() {

    override suspend fun fetchPage(page: Int): List<Any> {
        // The same path choice as ClubsRepository's edition and team requests.
        val path = if (entity == ConfigMode.MASTER.type) "makerapp/msmasterfootball/api/app/" else "makerapp/msfootball/api/app/"
        return try {
            val httpResponse = api.getTeamsByEdition("no-cache", path, editionId, page, pageSize, source)
            val body = if (httpResponse.isSuccessful) httpResponse.body() else null
            if (body == null) throw HttpException(httpResponse)
            body.data ?: emptyList()
        } catch (e: Throwable) {
            AppLogger.logError(e)
            // A failed page is reported through onError and gives an empty list rather than throwing.
            onError(ErrorMapper.fromThrowable(e))
            emptyList()
        }
    }
}
