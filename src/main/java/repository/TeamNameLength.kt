package repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.profile.GeneralMessageResponseDto
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import config.RepositoryConfig
import retrofit2.HttpException
import retrofit2.Response

/**
 * Sends a fan's prediction for a game to the content server: signed in (with the session
 * [token], as the Authorization header value) or as a guest. Each call returns the server's
 * message and throws HttpException on an unsuccessful status or a missing body.
 */
class TeamNameLength(
    config: RepositoryConfig,
    private val api: MsMiscellaneousApi
) : AnalyticsBridge(config) {

    suspend fun postPredictFan(token: String, dto: PredictDto, authorUid: String): GeneralMessageResponseDto =
        api.postFanPredict(token, xTenantAppKey(), authorUid, appId, dto).bodyOrThrow()

    suspend fun postPredictGuest(fixtureId: String, dto: PredictDto): GeneralMessageResponseDto =
        api.postGuestPredict("no-cache", fixtureId, appId, dto).bodyOrThrow()

    private fun <T> Response<T>.bodyOrThrow(): T {
        val body = body()
        if (isSuccessful && body != null) return body
        throw HttpException(this)
    }
}
