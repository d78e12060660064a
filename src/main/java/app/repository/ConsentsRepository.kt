/*
 * Fetches a user's consent information from four remote endpoints through the injected MsDspApi,
 * tagging each call with the platform name from AnalyticsBridge. Every method follows one pattern:
 * a successful status with a non-null body yields the ConsentsInfoDto, and anything else throws
 * retrofit2's HttpException built from the response. Callers therefore handle failures as
 * exceptions, not null results. dspApi is public so that continuation classes such as
 * PutFanMeConsentsContinuation can call the API directly.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.dto.profile.consents.ConsentsInfoDto
import config.RepositoryConfig
import retrofit2.HttpException

class ConsentsRepository(config: RepositoryConfig, val dspApi: MsDspApi) : AnalyticsBridge(config) {

    /**
     * The dspApi property already produces a JVM getter named getDspApi, so this function is
     * renamed on the JVM to avoid a platform declaration clash.
     */
    @JvmName("dspApiOf")
    fun getDspApi(): MsDspApi = dspApi

    suspend fun getProspectConsents(userId: String): ConsentsInfoDto {
        val consentsResponse = dspApi.getProspectConsents("no-cache", getPlatformName(), userId)
        // Both checks are needed because a successful response can still have a null body, and
        // casting null to ConsentsInfoDto would throw.
        return if (consentsResponse.raw().isSuccessful && consentsResponse.body() != null) {
            consentsResponse.body() as ConsentsInfoDto
        } else {
            throw HttpException(consentsResponse)
        }
    }

    suspend fun getGuestConsents(userId: String): ConsentsInfoDto {
        val consentsResponse = dspApi.getGuestConsents("no-cache", getPlatformName(), userId)
        return if (consentsResponse.raw().isSuccessful && consentsResponse.body() != null) {
            consentsResponse.body() as ConsentsInfoDto
        } else {
            throw HttpException(consentsResponse)
        }
    }

    /**
     * Unlike the prospect and guest calls, this call and getFanMeConsents do not pass the
     * "no-cache" argument.
     */
    suspend fun getConsents(userId: String): ConsentsInfoDto {
        val consentsResponse = dspApi.getConsents(getPlatformName(), userId)
        return if (consentsResponse.raw().isSuccessful && consentsResponse.body() != null) {
            consentsResponse.body() as ConsentsInfoDto
        } else {
            throw HttpException(consentsResponse)
        }
    }

    suspend fun getFanMeConsents(userId: String): ConsentsInfoDto {
        val consentsResponse = dspApi.getFanMeConsents(getPlatformName(), userId)
        return if (consentsResponse.raw().isSuccessful && consentsResponse.body() != null) {
            consentsResponse.body() as ConsentsInfoDto
        } else {
            throw HttpException(consentsResponse)
        }
    }
}
