package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.dto.campaign.CampaignDto
import config.RepositoryConfig
import retrofit2.HttpException

/**
 * Repositorio de campañas de la app.
 *
 * Obtiene por HTTP, desde MS Miscellaneous, la campaña indicada en el idioma dado.
 *
 * Devuelve el [CampaignDto] si la respuesta es correcta y trae body; en caso contrario lanza
 * [HttpException].
 *
 * @param config configuración base que se pasa a [AnalyticsBridge].
 * @property miscellaneousApi cliente MS Miscellaneous.
 */
class CampaignsRepository(
    config: RepositoryConfig,
    private val miscellaneousApi: MsMiscellaneousApi,
) : AnalyticsBridge(config) {
    /**
     * @param campaignId id de la campaña a obtener.
     * @param language idioma de la respuesta.
     */
    suspend fun getCampaign(
        campaignId: String,
        language: String,
    ): CampaignDto {
        // no-cache asks for a fresh campaign on every call. The language goes out as the locale
        // parameter.
        val response =
            miscellaneousApi.getCampaign(
                cache = "no-cache",
                id = campaignId,
                country = language,
                sk = appId,
            )

        val body: CampaignDto? = response.body()

        // A 2xx response with a null body throws HttpException just like an error status, so the
        // return value is never null.
        if (response.isSuccessful && body != null) {
            return body
        } else {
            throw HttpException(response)
        }
    }
}
