/*
 * Declares Retrofit endpoints under the msmiscellaneous path for fan directories, sponsors and the
 * splash screen, articles, events, the menu, game predictions, broadcasters and campaigns.
 * Prediction routes come in two kinds. The plain routes take an optional Cache-Control header,
 * while the routes whose path contains "secured" require non-null Authorization and X-Tenant-App
 * headers. Methods with a QueryMap append each map entry as an extra query parameter, so callers
 * can vary filters without a new signature; an empty map adds nothing. Each call returns a
 * Response, so callers must check the status on the result.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.campaign.CampaignDto
import com.weldaria.maker.repositories.remote.dto.config.NavBarConfigDto
import com.weldaria.maker.repositories.remote.dto.events.NextEventsDto
import com.weldaria.maker.repositories.remote.dto.fan.FanDirectoriesDto
import com.weldaria.maker.repositories.remote.dto.players.match.BroadcastersMatchResponseDto
import com.weldaria.maker.repositories.remote.dto.players.match.BroadcastersResponseDto
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import com.weldaria.maker.repositories.remote.dto.predictions.PredictionsDto
import com.weldaria.maker.repositories.remote.dto.predictions.PredictionsListDto
import com.weldaria.maker.repositories.remote.dto.profile.GeneralMessageResponseDto
import com.weldaria.maker.repositories.remote.dto.shop.ShopDtoList
import com.weldaria.maker.repositories.remote.dto.splash.SplashDto
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListDto
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListFilteredDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MsMiscellaneousApi {
    /**
     * The sort value and both paging values are non-null, so every request carries all three
     * parameters.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/fan-directory")
    suspend fun getFanDirectories(
        @Header("Cache-Control") cache : String?,
        @Query("subscription-key") sk: String,
        @Query("sort") sort: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int
    ): Response<FanDirectoriesDto>

    /**
     * Secured read of the user's predictions. Retrofit sends auth verbatim as the Authorization
     * header, so any prefix the server expects must already be part of the string.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/secured/game-predictions/user-predictions")
    suspend fun getFanPredictions(
        @Header("Authorization") auth: String,
        @Header("X-Tenant-App") xTApp: String,
        @Query("subscription-key") sk: String
    ): Response<PredictionsListDto>

    /**
     * The body is decoded as a JSON array of SponsorsListDto, not as a wrapper object, and each
     * filters entry is added as a further query parameter.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/sponsors/{country}")
    suspend fun getSponsors(
        @Header("Cache-Control") cache : String?,
        @Path("country") country: String,
        @Query("subscription-key") sk: String,
        @QueryMap filters: Map<String, String>
    ): Response<List<SponsorsListDto>>

    /**
     * Uses a v2 path, unlike the v1 sponsor routes, and is scoped by country only.
     */
    @GET("makerapp/msmiscellaneous/api/app/v2/sponsors/{country}/splash-screen")
    suspend fun getSplash(
        @Header("Cache-Control") cache : String?,
        @Path("country") country: String,
        @Query("subscription-key") sk: String
    ): Response<SplashDto>


    /**
     * Uses the same filter mechanism as getSponsors but is narrowed by a format path segment and
     * decodes into a single filtered object.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/sponsors/format/{format}/{country}")
    suspend fun getSponsorsByFormat(
        @Header("Cache-Control") cache : String?,
        @Path("format") format: String,
        @Path("country") country: String,
        @Query("subscription-key") sk: String,
        @QueryMap filters: Map<String, String>
    ): Response<SponsorsListFilteredDto>

    /**
     * sort is nullable; when it is null, Retrofit leaves the sort parameter out of the request,
     * while paging and filters are still sent.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/articles")
    suspend fun getArticles(
        @Header("Cache-Control") cache : String?,
        @Query("subscription-key") sk: String,
        @Query("page[number]") pageNumber: Int,
        @Query("page[size]") pageSize: Int,
        @Query("sort") sort: String?,
        @QueryMap filters: Map<String, String>
    ): Response<ShopDtoList>

    /**
     * Both dates are sent as path text, so the caller must format them; only a page size is sent,
     * with no page number.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/events/{beginDate}/{endDate}")
    suspend fun getNextEvents(
        @Header("Cache-Control") cache : String?,
        @Path("beginDate") beginDate: String,
        @Path("endDate") endDate: String,
        @QueryMap filters: Map<String, String>,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") sk: String

    ): Response<NextEventsDto>

    /**
     * The menu is decoded as a JSON array of NavBarConfigDto items.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/menu")
    suspend fun getNavBar(
        @Header("Cache-Control") cache : String?,
        @Query("subscription-key") sk: String

    ): Response<List<NavBarConfigDto>>

    /**
     * auth is nullable here, and a null value omits the Authorization header, so this call can be
     * made without a token.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/game-predictions")
    suspend fun getPredictions(
        @Header("Cache-Control") cache : String?,
        @Header("Authorization") auth: String?,
        @Query("subscription-key") sk: String

    ): Response<PredictionsListDto>

    /**
     * Fetches one prediction by its id, without an Authorization header.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/game-predictions/{predictionId}")
    suspend fun getPredictionById(
        @Header("Cache-Control") cache : String?,
        @Path("predictionId") predictionId: String,
        @Query("subscription-key") sk: String

    ): Response<PredictionsDto>

    /**
     * Lists broadcasts for a country, narrowed by the filters map.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/broadcasters/country/{country}")
    suspend fun getBroadcastersList(
        @Header("Cache-Control") cache : String?,
        @Path("country") country: String,
        @Query("subscription-key") sk: String,
        @QueryMap filters: Map<String, String>

    ): Response<BroadcastersMatchResponseDto>

    /**
     * Narrower than getBroadcastersList: it covers one game in one country and takes no filters.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/broadcasters/games/{gameId}/country/{country}")
    suspend fun getBroadcasters(
        @Header("Cache-Control") cache : String?,
        @Path("gameId") gameId: String,
        @Path("country") country: String,
        @Query("subscription-key") sk: String,
    ): Response<BroadcastersResponseDto>

    /**
     * Reads the predictions for the given userId on the unsecured route, without an Authorization
     * header.
     */
    @GET("makerapp/msmiscellaneous/api/app/v1/game-predictions/user-predictions/{userId}")
    suspend fun getUserPredictions(
        @Header("Cache-Control") cache : String?,
        @Path("userId") userId: String,
        @Query("subscription-key") sk: String

    ): Response<PredictionsListDto>

    /**
     * Unsecured submission of a prediction with no Authorization header; the reply is only a
     * general message response.
     */
    @POST("makerapp/msmiscellaneous/api/app/v1/game-predictions/{predictionId}/predict")
    suspend fun postGuestPredict(
        @Header("Cache-Control") cache : String?,
        @Path("predictionId") predictionId: String,
        @Query("subscription-key") sk: String,
        @Body predict: PredictDto
    ): Response<GeneralMessageResponseDto>


    /**
     * Secured counterpart of postGuestPredict, with the same body and response types, but the path
     * includes "secured" and both auth headers are required.
     */
    @POST("makerapp/msmiscellaneous/api/app/v1/secured/game-predictions/{predictionId}/predict")
    suspend fun postFanPredict(
        @Header("Authorization") auth: String,
        @Header("X-Tenant-App") xTApp: String,
        @Path("predictionId") predictionId: String,
        @Query("subscription-key") sk: String,
        @Body predict: PredictDto
    ): Response<GeneralMessageResponseDto>

    /**
     * A v2 campaign route keyed by campaign id and country.
     */
    @GET("makerapp/msmiscellaneous/api/app/v2/campaigns/{id}/country/{country}")
    suspend fun getCampaign(
        @Header("Cache-Control") cache : String?,
        @Path("id") id: String,
        @Path("country") country: String,
        @Query("subscription-key") sk: String
    ): Response<CampaignDto>
}
