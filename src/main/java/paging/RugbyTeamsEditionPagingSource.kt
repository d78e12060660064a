/*
 * Loads one page of teams for a rugby edition, using the page size the caller supplies. The call
 * result is wrapped as success or failure and passed as the body or Unit to ResultSink.accept. It
 * then becomes the page's data list; a null data field or any failure gives an empty list, and
 * failures are also reported through onError.
 */
package paging

import app.logging.AppLogger
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import com.weldaria.maker.repositories.remote.api.MsRugbyApi
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto
import paging2.PageNumberPagingSource
import app.async.Async as ApiResult
import app.async.ResultHandler as ResultSink
import retrofit2.HttpException

class RugbyTeamsEditionPagingSource(
    private val pageSize: Int,
    private val editionId: String,
    private val subscriptionKey: String,
    private val msRugbyApi: MsRugbyApi,
    private val onError: (AppError) -> Unit
) : PageNumberPagingSource<TeamEditionDto>() {

    override suspend fun fetchPage(page: Int): List<TeamEditionDto> {
        val result = try {
            val response = msRugbyApi.getTeamsByEdition(
                "no-cache",
                editionId,
                page,
                pageSize,
                subscriptionKey
            )
            if (!response.isSuccessful) throw HttpException(response)
            ApiResult.Success(response.body() ?: throw HttpException(response))
        } catch (throwable: Throwable) {
            AppLogger.d(throwable)
            ApiResult.Failure(ErrorMapper.toAppError(throwable))
        }
        // On failure the message from ErrorMapper is logged before the sink is called, and the
        // sink is given Unit because there is no body.
        val value: Any? = when (result) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> {
                logMessage(ErrorMapper.toMessage(result.error))
                Unit
            }
        }
        ResultSink.accept(value)
        var items: List<TeamEditionDto> = emptyList()
        when (result) {
            is ApiResult.Success -> items = result.value.data ?: emptyList()
            is ApiResult.Failure -> onError(result.error)
        }
        return items
    }
}
