package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import com.weldaria.maker.repositories.remote.dto.config.BrandStylesDto
import com.weldaria.maker.repositories.remote.dto.config.BrandingsDto
import config.RepositoryConfig
import retrofit2.HttpException

/**
 * Repositorio de marcas y estilos (branding) de la app.
 *
 * Obtiene por HTTP, desde MS Settings, los estilos de marcas y los brandings configurados
 * (marca concreta por id o la marca por defecto).
 *
 * Cada getter devuelve el DTO correspondiente si la respuesta es correcta y trae body; en caso
 * contrario lanza [HttpException].
 *
 * @param config configuración base que se pasa a [AnalyticsBridge].
 * @property settingsApi cliente MS Settings.
 */
class BrandingsRepository(
    config: RepositoryConfig,
    private val settingsApi: MsSettingsApi,
) : AnalyticsBridge(config) {
    /**
     * Only the app id scopes this request. No brand or language is sent.
     */
    suspend fun getBrandStyles(): BrandStylesDto {
        val response =
            settingsApi.getBrandStyles(
                cacheControl = "no-cache",
                appId = appId,
            )

        val body: BrandStylesDto? = response.body()

        // Like the other getters, this treats a 2xx response with a null body as a failure and
        // throws HttpException, so callers never receive null.
        if (response.isSuccessful && body != null) {
            return body
        } else {
            throw HttpException(response)
        }
    }

    /**
     * @param brandId id de la marca concreta.
     */
    suspend fun getBrandingsById(brandId: String): BrandingsDto {
        // no-cache asks for fresh brandings, so a changed brand is picked up on the next call.
        val response =
            settingsApi.getBrandingsById(
                cacheControl = "no-cache",
                brandId = brandId,
                appId = appId,
            )

        val body: BrandingsDto? = response.body()

        if (response.isSuccessful && body != null) {
            return body
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Same failure rule as getBrandingsById, but without a brand id, so the server chooses which
     * branding is the default.
     */
    suspend fun getBrandingsDefault(): BrandingsDto {
        val response =
            settingsApi.getBrandingsDefault(
                cacheControl = "no-cache",
                appId = appId,
            )

        val body: BrandingsDto? = response.body()

        if (response.isSuccessful && body != null) {
            return body
        } else {
            throw HttpException(response)
        }
    }
}
