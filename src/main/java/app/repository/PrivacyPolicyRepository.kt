/*
 * Fetches privacy-policy data from the remote DSP API and keeps a local version record in step
 * with it. getPrivacyPolicy writes the policy's major and minor numbers into the record held by
 * versionSource and stores the policy text in contentStorage. When userSource has no user, the two
 * show-policy methods read that record back and send its locale and version to the guest endpoint.
 * A failed response or a missing body raises ApiException.
 */
package app.repository

import app.preferences.DataStorePreferences
import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.ApiException
import com.weldaria.maker.repositories.remote.api.MsDspApi
import com.weldaria.maker.repositories.remote.dto.profile.PrivacyPolicyDto
import com.weldaria.maker.repositories.remote.dto.profile.ShowPrivacyPolicyDto
import config.RepositoryConfig
import kotlinx.coroutines.runBlocking

public class PrivacyPolicyRepository(
    config: RepositoryConfig,
    public val dspApi: MsDspApi,
    public val versionSource: MatchRepository,
    public val userSource: TeamRepository,
    public val fanSource: PlayerRepository,
    public val contentStorage: DataStorePreferences,
) : AnalyticsBridge(config) {

    public suspend fun getPrivacyPolicy(language: String): PrivacyPolicyDto {
        val res = dspApi.getPrivacyPolicy(
            so = getPlatformName(),
            language = language,
        )
        val privacyPolicy = res.body()
        // The lambda throws ApiException itself, so a bad status or null body raises that
        // exception rather than the IllegalArgumentException that require would build.
        require(res.isSuccessful && privacyPolicy != null) {
            throw ApiException(response = res)
        }
        val user = this.versionSource.load()
        // A missing major or minor in the response is stored as 0; both apply blocks change the
        // same loaded object.
        val version =
            user?.apply {
                this.major = privacyPolicy.major ?: 0
            }
        version?.apply {
            this.minor = privacyPolicy.minor ?: 0
        }
        this.versionSource.save(version)
        // Stores the policy text, blocking until it is written.
        runBlocking {
            contentStorage.save("CONTENT_PRIVACY", privacyPolicy.content ?: "")
        }
        return privacyPolicy
    }

    public suspend fun getShowPrivacyPolicyDruid(): ShowPrivacyPolicyDto {
        val user = this.userSource.load()
        val version = this.versionSource.load()
        val fan = this.fanSource.load()
        // With no user, the guest endpoint gets the record's locale and a "major.minor" string, so
        // major 2 and minor 5 give "2.5"; if that record is also missing, an exception is thrown.
        val res = if (user == null) {
            version ?: throw Exception("Guest and fan are null")
            this.dspApi.getGuestShowPrivacyPolicy(
                so = getPlatformName(),
                preferLanguage = "Accept-Language",
                language = version.locale,
                version = "${version.major}.${version.minor}",
            )
        } else {
            this.dspApi.getProspectShowPrivacyPolicy(
                so = getPlatformName(),
                preferLanguage = "Accept-Language",
                language = user.language,
                accept = "PrivacyName",
            )
        }
        val showPrivacyPolicy = res.body()
        require(res.isSuccessful && showPrivacyPolicy != null) {
            throw ApiException(response = res)
        }
        return showPrivacyPolicy
    }

    public suspend fun getShowPrivacyPolicyDsp(): ShowPrivacyPolicyDto {
        val user = this.userSource.load()
        val version = this.versionSource.load()
        val fan = this.fanSource.load()
        // The guest path is the same as in getShowPrivacyPolicyDruid; a known user goes to the fan
        // endpoint, which takes a token instead of a language.
        val res = if (user == null) {
            version ?: throw Exception("Guest and fan are null")
            this.dspApi.getGuestShowPrivacyPolicy(
                so = getPlatformName(),
                preferLanguage = "Accept-Language",
                language = version.locale,
                version = "${version.major}.${version.minor}",
            )
        } else {
            // A missing fan or access token falls back to an empty token, which is still sent.
            val token = fan?.fanAccessToken ?: ""
            this.dspApi.getFanShowPrivacyPolicy(
                so = getPlatformName(),
                preferLanguage = "Accept-Language",
                token = token,
            )
        }
        val showPrivacyPolicy = res.body()
        require(res.isSuccessful && showPrivacyPolicy != null) {
            throw ApiException(response = res)
        }
        return showPrivacyPolicy
    }
}
