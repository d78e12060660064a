/*
 * Wraps the DSP and settings remote APIs for fan login, profile URLs, external identities, tokens,
 * onboarding, favourites, interests and ticket booking, and copies some of the results into local
 * storage. Every remote call follows one pattern: it builds the request from the platform name and
 * app id, and for most settings calls from baseUrl plus a settingsId. It then returns the body
 * when the response is successful and non-null, and otherwise throws retrofit's HttpException. The
 * login and profile URL calls write URLs into DataStorePreferences, the token methods read and
 * write AuthTokenEntity through authLocalDataSource, and getExternalIdentities writes identity
 * values onto the guest entity. getSessionToken builds its header from whatever fan token was
 * stored last, so a token has to be saved before it yields a real bearer value.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import com.weldaria.maker.repositories.remote.api.MsUenoApi
import com.weldaria.maker.repositories.remote.api.MsUnidyApi
import com.weldaria.maker.repositories.remote.dto.onboarding.UserMeDto
import com.weldaria.maker.repositories.remote.dto.onboarding.WelcomeDto
import com.weldaria.maker.repositories.remote.dto.profile.AccountsUrlDto
import com.weldaria.maker.repositories.remote.dto.profile.CountriesInfoDto
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto
import com.weldaria.maker.repositories.remote.dto.profile.InterestsDto
import com.weldaria.maker.repositories.remote.dto.profile.LoginUrlDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.BookTicketDto
import com.weldaria.maker.repositories.remote.dto.profile.externalIdentities.ExternalIdentitiesDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.IdDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.UserGuestIdDto
import com.weldaria.maker.repositories.remote.dto.profile.request.RefreshTokenUserRequestDto
import com.weldaria.maker.repositories.remote.dto.profile.zig.ZigRequestDto
import com.weldaria.maker.repositories.remote.dto.profile.zig.ZigResponseDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamsDto
import config.RepositoryConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.database.dao.TicketDao as TicketLocalDataSource
import app.database.entities.AuthTokenEntity
import app.repository.MatchRepository as GuestLocalDataSource
import app.repository.PlayerRepository as AuthLocalDataSource
import app.repository.TeamRepository as FanLocalDataSource
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import app.preferences.DataStorePreferences

/**
 * The APIs and local sources are public vals, and RefreshTokenUserAction receives this repository
 * itself, so helper classes work against this instance's state.
 */
class ProfileRepository(
    repositoryConfig: RepositoryConfig,
    val msDspApi: MsDspApi,
    val msUenoApi: MsUenoApi,
    val msUnidyApi: MsUnidyApi,
    val msSettingsApi: MsSettingsApi,
    val dataStorePreferences: DataStorePreferences,
    val guestLocalDataSource: GuestLocalDataSource,
    val fanLocalDataSource: FanLocalDataSource,
    val authLocalDataSource: AuthLocalDataSource,
    val ticketLocalDataSource: TicketLocalDataSource,
    /** Where the settings service's own URLs (user-me, favourites, tickets, RalriVel) start. */
    @get:JvmName("baseUrlValue") val baseUrl: String,
) : AnalyticsBridge(repositoryConfig) {

    /**
     * The property getter takes the JVM name baseUrlValue so that this explicit getBaseUrl() does
     * not clash with it. This function, baseUrl(), getInstanceId() and ticketPrefix() all return
     * the same constructor value unchanged.
     */
    fun getBaseUrl(): String = baseUrl

    /**
     * Kotlin lets a function share its name with a property, and callers pick one by writing
     * parentheses or leaving them off.
     */
    fun baseUrl(): String = baseUrl

    /** The start of a ticket's URL on the settings service. */
    fun getInstanceId(): String = baseUrl

    fun ticketPrefix(): String = baseUrl

    /**
     * Delegates to authorizationHeader(), which is a different source from getSessionToken().
     */
    fun authorization(): String = authorizationHeader()

    /** The Authorization header of the fan's calls: the stored fan access token, as a bearer token. */
    suspend fun getSessionToken(): String = "Bearer " + (authLocalDataSource.load()?.fanAccessToken ?: "")

    /**
     * Returns the same header as getSessionToken(). With no stored entity or a null token, the
     * result is "Bearer " followed by nothing.
     */
    suspend fun getDruidToken(): String = getSessionToken()

    suspend fun userToken(): String = getSessionToken()

    /** Refreshes the fan's token for [id]; the new token is stored before it is returned. */
    suspend fun getRefreshTokenUser(id: String): TokenUserDto = RefreshTokenUserAction(this, id)()

    /**
     * runBlocking blocks the calling thread until the DAO load finishes, so reading this property
     * on a UI thread stalls that thread for the length of the read.
     */
    val accessToken: String get() = runBlocking { getSessionToken() }

    // The helper classes in this package reach the APIs under these shorter names.
    val settingsApi: MsSettingsApi get() = msSettingsApi
    val dspApi: MsDspApi get() = msDspApi
    val unidyApi: MsUnidyApi get() = msUnidyApi

    /**
     * The dspApi property already has the JVM getter name getDspApi, so this function is renamed
     * to dspApiOf to avoid a signature clash.
     */
    @JvmName("dspApiOf")
    fun getDspApi(): MsDspApi = msDspApi

    //region profile api calls
    suspend fun getLoginUrlDsp(): LoginUrlDto {
        // getPlatformName() is passed as dspUrl on every DSP call in this class.
        val response = msDspApi.getLoginUrl(
            dspUrl = getPlatformName()
        )

        // The body is returned only when response.isSuccessful holds and response.b is non-null. Any
        // other case, including a passing response with an empty body, falls through to the throw
        // below.
        if (response.isSuccessful) {
            response.body().also { loginUrlDto ->
                if (loginUrlDto != null) {
                    // The string template writes a null url as the text "null", so once the body
                    // is non-null both keys are always written, and always before the DTO is
                    // returned.
                    dataStorePreferences.save(keyAlias = "FAN_LOGIN_URL", data = "${loginUrlDto.url}")
                    dataStorePreferences.save(keyAlias = "FAN_SIGNUP_URL", data = "${loginUrlDto.signUpUrl}")
                    return loginUrlDto
                }
            }
        }

        // This is also reached for non-2xx codes. The exception keeps the response, so callers can
        // read its status code.
        throw HttpException(response)
    }

    suspend fun getProfileUrl(fanId: String): AccountsUrlDto {
        val response = msDspApi.getDruIdUrls(
            dspUrl = getPlatformName(),
            fanId = fanId
        )

        if (response.isSuccessful) {
            response.body().also { druidUrlsDto ->
                if (druidUrlsDto != null) {
                    // The edit, unsubscribe and logout URLs are stored before returning, so they
                    // always match the last successful fetch.
                    saveDruidUrls(druidUrlsDto)
                    return druidUrlsDto
                }
            }
        }

        throw HttpException(response)
    }

    suspend fun postUserMe(settingsId: String, userMeDto: UserMeDto): UserMeDto {
        // settingsId is appended straight onto baseUrl with no separator: baseUrl "B/" and
        // settingsId "42" give "B/42". Any slash must therefore already be on one of the two.
        val response = msSettingsApi.postUserMe(
            settingsId = "${getBaseUrl()}$settingsId",
            settingsUrl = getPlatformName(),
            appId = getAppId(),
            userMeDto = userMeDto)

        if (response.isSuccessful) {
            response.body().also { userMeDto ->
                if (userMeDto != null) {
                    return userMeDto
                }
            }
        }

        throw HttpException(response)
    }

    suspend fun getUserMe(settingsId: String): UserMeDto {
        val response = msSettingsApi.getUserMe(
            settingsId = "${getBaseUrl()}$settingsId",
            settingsUrl = getPlatformName(),
            appId = getAppId())

        if (response.isSuccessful) {
            response.body().also { userMeDto ->
                if (userMeDto != null) {
                    return userMeDto
                }
            }
        }

        throw HttpException(response)
    }

    suspend fun getLoginUrlDruid(): LoginUrlDto {
        val response = msDspApi.getDruIdLoginUrl(
            dspUrl = getPlatformName()
        )

        if (response.isSuccessful) {
            response.body().also { loginUrlDto ->
                if (loginUrlDto != null) {
                    // These are the same two keys that getLoginUrlDsp writes, so whichever of the
                    // two calls succeeded last decides the stored login and signup URLs.
                    dataStorePreferences.save(keyAlias = "FAN_LOGIN_URL", data = "${loginUrlDto.url}")
                    dataStorePreferences.save(keyAlias = "FAN_SIGNUP_URL", data = "${loginUrlDto.signUpUrl}")
                    return loginUrlDto
                }
            }
        }

        throw HttpException(response)
    }

    suspend fun getExternalIdentities(fanId: String): ExternalIdentitiesDto {
        val response = msDspApi.getExternalIdentities(
            dspUrl = getPlatformName(),
            fanId = fanId
        )

        if (response.isSuccessful) {
            response.body().also { externalIdentitiesDto ->
                if (externalIdentitiesDto != null) {
                    // Both values start empty, so an identity absent from the list is saved as ""
                    // and replaces any value stored before. A null identities list leaves both
                    // values empty.
                    var attId = ""
                    var clientDspId = ""
                    externalIdentitiesDto.identities?.forEach { identity ->
                        if (identity.name?.lowercase() == "clientdspid") {
                            clientDspId = identity.value ?: ""
                        } else if (identity.name?.lowercase() == "att") {
                            attId = identity.value ?: ""
                        }
                    }

                    // The values go onto the guest entity before the DTO is returned.
                    saveExternalIdentities(attId = attId, clientDspId = clientDspId)
                    return externalIdentitiesDto
                }
            }
        }

        throw HttpException(response)
    }

    suspend fun saveFanToken(tokenUserDto: TokenUserDto): AuthTokenEntity {
        // This updates the stored token row when one exists and otherwise inserts a new entity
        // with id 0. Either way, a null token field in the DTO is stored as "".
        var authTokenEntity = authLocalDataSource.load()
        if (authTokenEntity != null) {
            authTokenEntity.apply {
                fanAccessToken = tokenUserDto.accessToken ?: ""
                fanRefreshToken = tokenUserDto.refreshToken ?: ""
                fanIdToken = tokenUserDto.idToken ?: ""
            }
            authLocalDataSource.update(authTokenEntity)
        } else {
            authTokenEntity = AuthTokenEntity(
                id = 0,
                fanAccessToken = tokenUserDto.accessToken ?: "",
                fanRefreshToken = tokenUserDto.refreshToken ?: "",
                fanIdToken = tokenUserDto.idToken ?: ""
            )
            authLocalDataSource.save(authTokenEntity)
        }

        // The returned entity holds the new tokens in both branches.
        return authTokenEntity
    }

    suspend fun saveDruidUrls(druidUrlsDto: AccountsUrlDto) {
        // The same template rule applies here: a null URL field is written as the text "null".
        dataStorePreferences.save(keyAlias = "DRUID_PROFILE_URL", data = "${druidUrlsDto.editUrl}")
        dataStorePreferences.save(keyAlias = "DRUID_UNSUBSCRIBE_URL", data = "${druidUrlsDto.unsubscribeUrl}")
        dataStorePreferences.save(keyAlias = "DRUID_LOGOUT_URL", data = "${druidUrlsDto.logoutUrl}")
    }

    suspend fun convertFanToProspect(fanId: String, guestId: String): IdDto {
        // The guest id travels as the UserGuestIdDto body. The returned IdDto is passed back
        // without storing anything locally.
        val response = msDspApi.convertFanToProspect(
            dspUrl = getPlatformName(),
            fanId = fanId,
            userGuestIdDto = UserGuestIdDto(guestId))
        if (response.isSuccessful) {
            response.body().also {
                if (it != null) {
                    return it
                }
            }
        }

        throw HttpException(response)
    }

    suspend fun saveExternalIdentities(attId: String, clientDspId: String) {
        // Both ids are set on the loaded guest entity only when one exists. The save below then
        // runs with whatever load() returned.
        val guestEntity = guestLocalDataSource.load()
        if (guestEntity != null) {
            guestEntity.apply {
                this.attId = attId
                this.clientDspId = clientDspId
            }
        }
        guestLocalDataSource.save(guestEntity)
    }

    suspend fun deleteDruidRefreshToken(refreshToken: String): IdDto{
        // The refresh token is sent inside RefreshTokenUserRequestDto. No local token is cleared
        // here.
        val response = msDspApi.deleteDruidRefreshToken(
            dspUrl = getPlatformName(),
            refreshTokenUserRequestDto = RefreshTokenUserRequestDto(refreshToken))
        if (response.isSuccessful) {
            response.body().also {
                if (it != null) {
                    return it
                }
            }
        }

        throw HttpException(response)
    }

    /**
     * NonCancellable keeps the request running even if the caller's coroutine is cancelled, and
     * Dispatchers.IO runs it off the caller's thread. The function yields Unit when nothing is
     * thrown.
     */
    suspend fun deleteFanMe(fanId: String) = withContext(Dispatchers.IO + NonCancellable) {
        val response = msDspApi.deleteFanMe(
            settingsUrl = getPlatformName(),
            fanId = fanId)

        // Unlike the other calls, a successful response with a null body throws the same
        // HttpException here.
        if (!response.isSuccessful || response.body() == null) {
            throw HttpException(response)
        }
    }
    //endregion

    //region settings api calls
    suspend fun bookTicket(
        transactionId: String,
        ticketId: String,
        settingsId: String,
        eventId: String,
        seasonId: String,
        gameId: String,
        packageId: String,
        ticketNumber: String): Any {
        // The return type is Any, so callers get the body untyped. The five booking ids go into
        // BookTicketDto, while transactionId, ticketId and the baseUrl-prefixed settingsId are
        // passed separately.
        val response = msSettingsApi.bookTicket(
            settingsId = "${getBaseUrl()}$settingsId",
            transactionId = transactionId,
            ticketId = ticketId,
            appId = getAppId(),
            bookTicketDto = BookTicketDto(
                eventId = eventId,
                seasonId = seasonId,
                gameId = gameId,
                packageId = packageId,
                ticketNumber = ticketNumber
            )
        )

        if (response.isSuccessful) {
            response.body().also {
                if (it != null) {
                    return it
                }
            }
        }

        throw HttpException(response)
    }

    suspend fun getCountries(countriesUrl: String): CountriesInfoDto {
        // This goes to the DSP API even though it sits among the settings calls, and countriesUrl
        // is passed through exactly as given.
        val response = msDspApi.getCountries(
            dspUrl = getPlatformName(),
            countriesUrl = countriesUrl
        )
        if (response.isSuccessful) {
            response.body().also { countriesInfoDto ->
                if (countriesInfoDto != null) {
                    return countriesInfoDto
                }
            }
        }

        throw HttpException(response)
    }

    suspend fun getZigToken(
        settingsUrl: String,
        settingsId: String,
        zigRequestDto: ZigRequestDto): ZigResponseDto {
        // Unlike the other settings calls, settingsId and settingsUrl are passed exactly as the
        // caller gives them: there is no baseUrl prefix, no platform name and no app id.
        val response = msSettingsApi.getZigToken(
            settingsId = settingsId,
            settingsUrl = settingsUrl,
            zigRequestDto = zigRequestDto
        )

        if (response.isSuccessful) {
            response.body().also {
                if (it != null) {
                    return it
                }
            }
        }

        throw HttpException(response)
    }

    //region onboarding api calls
    suspend fun getWelcome(): WelcomeDto {
        // This needs no id, only the app id and the platform name.
        val response = msSettingsApi.getWelcome(
            appId = getAppId(),
            settingsUrl = getPlatformName()
        )

        if (response.isSuccessful) {
            response.body().also { welcomeDto ->
                if (welcomeDto != null) {
                    return welcomeDto
                }
            }
        }

        throw HttpException(response)
    }

    suspend fun getWelcomeTeams(): TeamsDto {
        // This is built the same way as getWelcome, with no settingsId, and returns the teams
        // body.
        val response = msSettingsApi.getWelcomeTeams(
            appId = getAppId(),
            settingsUrl = getPlatformName()
        )

        if (response.isSuccessful) {
            response.body().also { teamsDto ->
                if (teamsDto != null) {
                    return teamsDto
                }
            }
        }

        throw HttpException(response)
    }

    suspend fun getFavourites(settingsId: String): FavouritesDto {
        // settingsId gets the same baseUrl prefix here as in postUserMe.
        val response = msSettingsApi.getFavourites(
            settingsId = "${getBaseUrl()}$settingsId",
            settingsUrl = getPlatformName(),
            appId = getAppId())

        if (response.isSuccessful) {
            // A successful response whose body is null throws below rather than returning an empty
            // FavouritesDto.
            response.body().also { favouritesDto ->
                if (favouritesDto != null) {
                    return favouritesDto
                }
            }
        }

        throw HttpException(response)
    }

    suspend fun getInterests(settingsId: String): InterestsDto {
        val response = msSettingsApi.getInterests(
            settingsId = "${getBaseUrl()}$settingsId",
            settingsUrl = getPlatformName(),
            appId = getAppId())

        if (response.isSuccessful) {
            response.body().also { interestsDto ->
                if (interestsDto != null) {
                    return interestsDto
                }
            }
        }

        throw HttpException(response)
    }

    suspend fun saveFavourites(settingsId: String, favouritesDto: FavouritesDto): FavouritesDto {
        val response = msSettingsApi.saveFavourites(
            settingsId = "${getBaseUrl()}$settingsId",
            settingsUrl = getPlatformName(),
            appId = getAppId(),
            favouritesDto = favouritesDto
        )

        if (response.isSuccessful) {
            // The lambda's favouritesDto shadows the parameter, so the returned object is the
            // server's body, not the one that was sent.
            response.body().also { favouritesDto ->
                if (favouritesDto != null) {
                    return favouritesDto
                }
            }
        }

        throw HttpException(response)
    }

    suspend fun saveInterests(settingsId: String, interestsDto: InterestsDto): InterestsDto {
        val response = msSettingsApi.saveInterests(
            settingsId = "${getBaseUrl()}$settingsId",
            settingsUrl = getPlatformName(),
            appId = getAppId(),
            interestsDto = interestsDto
        )

        if (response.isSuccessful) {
            // Here too the lambda's name shadows the parameter, so the server's InterestsDto body
            // is the one returned.
            response.body().also { interestsDto ->
                if (interestsDto != null) {
                    return interestsDto
                }
            }
        }

        throw HttpException(response)
    }
    //endregion
}
