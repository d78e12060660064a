/*
 * Every method makes one layoutApi call and unwraps it the same way, passing the literal
 * "no-cache" first and the app id from AnalyticsBridge.getAppId() last. The methods keep no state
 * of their own and need no call order. Only the identifiers differ from call to call: a page id, a
 * layout id, a page id with a preview token, or a page id with a section id.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.dto.config.SocialNetworkListDto
import com.weldaria.maker.repositories.remote.dto.page.LayoutDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import config.RepositoryConfig
import retrofit2.HttpException

/**
 * Pages and layouts from MS Layout. A failed status or a missing body throws HttpException.
 */
class PageRepository(
    config: RepositoryConfig,
    private val layoutApi: MsLayoutApi
) : AnalyticsBridge(config) {

    suspend fun getPage(pageId: String): PageConfigDto {
        // The same fixed "no-cache" goes to every call here, so none of these methods takes a
        // refresh flag the way VideosRepository's noCacheHeader does.
        val response = layoutApi.getPage("no-cache", pageId, getAppId())
        // A body alone is not enough; the status must also be a success. For example, a 404 gives
        // a null body, so the elvis throws HttpException(response), which carries that status.
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }

    suspend fun getLayoutById(id: String): LayoutDto {
        val response = layoutApi.getLayoutById("no-cache", id, getAppId())
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }

    suspend fun getPagePreview(pageId: String, previewToken: String): PageConfigDto {
        val response = layoutApi.getPagePreview("no-cache", pageId, previewToken, getAppId())
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }

    suspend fun fetchHiddenPage(pageId: String, sectionId: String): PageConfigDto {
        val response = layoutApi.getHiddenPage("no-cache", pageId, sectionId, getAppId())
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }

    suspend fun getSocialNetworks(): SocialNetworkListDto {
        val response = layoutApi.getSocialNetworks("no-cache", getAppId())
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }
}
