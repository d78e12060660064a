/*
 * Loads the first page of magazines from the content API, optionally narrowed to one category. It
 * throws a MessageException when the list is empty, and it also exposes its API so paging sources
 * can load further pages.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import app.errors.EmptyListMessage
import app.errors.MessageException
import com.weldaria.maker.repositories.remote.api.MsContentApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.magazine.MagazinesDto
import config.RepositoryConfig
import retrofit2.HttpException

@Suppress("UnnecessaryVariable")
class MagazineRepository(
    config: RepositoryConfig,
    private val api: MsContentApi
) : AnalyticsBridge(config) {
    fun getApi() = api

    /**
     * categoryId parameter to filter with the actual category opened
     */
    suspend fun getRowMagazines(pageSize: Int, categoryId: String?, noCache: Boolean): MagazinesDto {
        // Prepares filters
        val filter = arrayListOf<FilterDto>()
        // With categoryId null or "", no filter is added and all categories are queried. With
        // "abc", one filter with category in abc is sent.
        if (!categoryId.isNullOrEmpty()) {
            filter.add(FilterDto(field = "category", condition = "in", value = categoryId))
        }

        // Checks and treats response
        val response = api.getMagazines(
            cacheHeader = AnalyticsBridge.noCacheHeader(noCache),
            appId = getAppId(),
            page = 1,
            perpage = pageSize,
            orderBy = "-publishedAt",
            filter = encodeQueryMap(filters = filter)
        )

        val body = response.body()
        if (response.isSuccessful && body != null) {
            // A successful reply whose data is null or empty throws MessageException instead of
            // returning, so callers never get an empty row.
            return if (body.data.isNullOrEmpty()) {
                throw MessageException(
                    message = EmptyListMessage.ROW_MAGAZINES.message
                )
            } else {
                body
            }
        }

        // A failed status, or a successful one with a null body, surfaces as HttpException
        // carrying the response.
        throw HttpException(response)
    }
}
