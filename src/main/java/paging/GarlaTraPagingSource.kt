/*
 * Loads one page of player records from the rugby API for a competition and filter map, and
 * returns an empty list instead of throwing when the request fails. fetchPage wraps the call in a
 * success or failure result and hands either the body or Unit to ResultSink.accept. It then takes
 * the page's data, or reports the mapped AppError through onError.
 */
package paging

import app.logging.AppLogger
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import com.weldaria.maker.repositories.remote.api.MsRugbyApi
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import paging2.PageNumberPagingSource
import app.async.Async as ApiResult
import app.async.ResultHandler as ResultSink
import retrofit2.HttpException

class GarlaTraPagingSource(
    private val subscriptionKey: String,
    private val competitionId: String,
    private val rugbyApi: MsRugbyApi,
    private val filters: Map<String, String>,
    private val onError: (AppError) -> Unit
) : PageNumberPagingSource<PlayerDto>() {

    override suspend fun fetchPage(page: Int): List<PlayerDto> {
        val result = try {
            val response = rugbyApi.getGarlaTra(
                "no-cache",
                competitionId,
                10,
                page,
                filters,
                subscriptionKey
            )
            // A non-success response and a success response with a null body both throw here, so
            // the catch below sends them down the same Failure path.
            if (!response.isSuccessful) throw HttpException(response)
            ApiResult.Success(response.body() ?: throw HttpException(response))
        } catch (throwable: Throwable) {
            AppLogger.d(throwable)
            ApiResult.Failure(ErrorMapper.toAppError(throwable))
        }
        val value: Any? = when (result) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> {
                logMessage(ErrorMapper.toMessage(result.error))
                Unit
            }
        }
        ResultSink.accept(value)
        var items: List<PlayerDto> = emptyList()
        when (result) {
            is ApiResult.Success -> items = result.value.data ?: emptyList()
            is ApiResult.Failure -> onError(result.error)
        }
        return items
    }
}
