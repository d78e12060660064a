package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.players.match.BroadcastersMatchResponseDto
import com.weldaria.maker.repositories.remote.dto.players.match.BroadcastersResponseDto
import config.RepositoryConfig
import retrofit2.HttpException

class MiscellaneousRepository(
    config: RepositoryConfig,
    private val miscellaneousApi: MsMiscellaneousApi,
) : AnalyticsBridge(config) {

    /**
     * Sends "no-cache" with the app id, and throws HttpException on an unsuccessful status or a
     * null body.
     */
    suspend fun getBroadcasters(seasonId: String, matchId: String): BroadcastersResponseDto {
        val response = miscellaneousApi.getBroadcasters(
            "no-cache",
            seasonId,
            matchId,
            getAppId()
        )
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }

    /**
     * queryMap is passed on unchanged after the fixed arguments, with no checks on its keys or
     * values here.
     */
    suspend fun getBroadcastersList(
        queryMap: Map<String, String>,
        matchId: String,
    ): BroadcastersMatchResponseDto {
        val response = miscellaneousApi.getBroadcastersList(
            "no-cache",
            matchId,
            getAppId(),
            queryMap
        )
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }

    /** The open game predictions, with the predictions of the fan whose Authorization [auth] is (none for a guest); throws HttpException like the calls above. */
    suspend fun getPredictions(auth: String? = null): com.weldaria.maker.repositories.remote.dto.predictions.PredictionsListDto {
        val response = miscellaneousApi.getPredictions("no-cache", auth, getAppId())
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }

    /** Sends a guest's score prediction for the prediction [predictionId]. */
    suspend fun postGuestPredict(predictionId: String, predict: com.weldaria.maker.repositories.remote.dto.predictions.PredictDto) {
        val response = miscellaneousApi.postGuestPredict("no-cache", predictionId, getAppId(), predict)
        if (!response.isSuccessful) throw HttpException(response)
    }

    /** The app's menu, the items of the navigation bar; throws HttpException like the calls above. */
    suspend fun getNavBar(): List<com.weldaria.maker.repositories.remote.dto.config.NavBarConfigDto> {
        val response = miscellaneousApi.getNavBar("no-cache", getAppId())
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }
}
