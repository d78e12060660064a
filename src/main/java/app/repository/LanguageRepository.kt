/*
 * Loads language data from the settings API, either for a list of locales or for the whole app,
 * and writes the chosen language into settings held by a MatchRepository. Both fetches return the
 * body only when the status is successful and the content is non-null, and otherwise throw
 * HttpException.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import com.weldaria.maker.repositories.remote.dto.languages.LanguageResponseDto
import config.RepositoryConfig
import app.mapper.CollectionUtils
import retrofit2.HttpException

class LanguageRepository(
    config: RepositoryConfig,
    private val settingsApi: MsSettingsApi,
    private val languageStore: MatchRepository
): AnalyticsBridge(config) {
    /**
     * Gets the languages for the given locales.
     */
    suspend fun getLanguage(language: ArrayList<String>): LanguageResponseDto {
        // CollectionUtils.joinWithCommas collapses the locale list into a single argument. An
        // empty list still sends a request.
        val languageResponse = settingsApi.getLanguages("no-cache", "locale", CollectionUtils.joinWithCommas(language), getAppId())
        return if (languageResponse.raw().isSuccessful && languageResponse.body() != null) {
            languageResponse.body()!!
        } else {
            throw HttpException(languageResponse)
        }
    }

    suspend fun getAppLanguages(): LanguageResponseDto {
        val languageResponse = settingsApi.getLanguagesApp("no-cache", getAppId())
        return if (languageResponse.raw().isSuccessful && languageResponse.body() != null) {
            languageResponse.body()!!
        } else {
            throw HttpException(languageResponse)
        }
    }

    /**
     * Stores a new language
     */
    suspend fun saveLanguage(language: String) {
        // If load() returns null, the let block is skipped and save is still called, with null.
        val storedSettings = languageStore.load()
        storedSettings?.let {
            it.language = language
        }
        languageStore.save(storedSettings)
    }
}
