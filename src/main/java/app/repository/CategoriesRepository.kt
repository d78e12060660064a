package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDtoList
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import config.RepositoryConfig
import retrofit2.HttpException

/** Content categories. A failed status or an empty body throws HttpException. */
class CategoriesRepository(
    config: RepositoryConfig,
    private val api: MsContentApi,
) : AnalyticsBridge(config) {

    /** The categories a module preset names (its comma-separated category ids); all when it names none. */
    suspend fun getCategories(preset: PresetDto): CategoryDtoList {
        val filters = listOfNotNull(preset.category?.takeIf { it.isNotEmpty() }?.let { FilterDto("id", "in", it) })
        val response = api.getCategories(getAppId(), encodeQueryMap(filters))
        val body = response.body()
        if (response.isSuccessful && body != null) return body
        throw HttpException(response)
    }
}
