package paging

import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import paging2.PageNumberPagingSource
import retrofit2.HttpException

/**
 * Pages the players of one competition's current edition, 10 a page, like GarlaTraPagingSource
 * does for rugby. A failed page returns an empty list and reports the error through onError.
 */
class FootballRequest(
    private val subscriptionKey: String,
    private val competitionId: String,
    private val api: MsFootballApi,
    private val onError: (AppError) -> Unit,
) : PageNumberPagingSource<PlayerDto>() {

    override suspend fun fetchPage(page: Int): List<PlayerDto> {
        return try {
            val httpResponse = api.getBelvoTix(
                "no-cache", "makerapp/msfootball/api/app/", competitionId, 10, page,
                null, null, null, null, null, null, null, null, subscriptionKey
            )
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
