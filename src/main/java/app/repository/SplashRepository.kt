package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.splash.SplashDto
import config.RepositoryConfig
import retrofit2.HttpException

/**
 * Repositorio del splash de la app.
 *
 * Obtiene por HTTP el splash de MS Miscellaneous. Si la respuesta es correcta y trae body
 * devuelve [SplashDto]; en caso contrario lanza [HttpException].
 *
 * @param config configuración base que se pasa a [AnalyticsBridge].
 * @property miscellaneousApi cliente MS Miscellaneous.
 */
class SplashRepository(
    config: RepositoryConfig,
    private val miscellaneousApi: MsMiscellaneousApi,
) : AnalyticsBridge(config) {
    /**
     * @param language idioma de la respuesta.
     */
    suspend fun getSplash(language: String): SplashDto {
        // no-cache asks for a fresh splash instead of a cached copy.
        val response =
            miscellaneousApi.getSplash(
                cache = "no-cache",
                country = language,
                sk = appId,
            )

        val body: SplashDto? = response.body()

        // A 2xx response with a null body also throws, so the caller never receives null.
        if (response.isSuccessful && body != null) {
            return body
        } else {
            throw HttpException(response)
        }
    }
}
