/*
 * Fetches gallery lists and single galleries from the assets API, passing the cache header and app
 * id obtained through AnalyticsBridge with each request. The three list methods request page 1
 * only and turn a non-success status or a missing body into HttpException. They turn an empty data
 * list into MessageException, so a caller gets either a non-empty list or an exception.
 * GalleryPagerFactory reads the public api field to build paging sources.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import app.errors.EmptyListMessage
import app.errors.MessageException
import com.weldaria.maker.repositories.remote.api.MsAssetsApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryListDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import config.RepositoryConfig
import retrofit2.HttpException

class GalleryRepository(
    config: RepositoryConfig,
    val api: MsAssetsApi,
) : AnalyticsBridge(config) {

    suspend fun getFilteredGalleriesNotSorted(
        filter: PresetDto,
        noCache: Boolean,
    ): GalleryListDto {
        // Requests page 1 with the preset's limit, falling back to 4 when the preset has none; no
        // sort value is passed, unlike getLatestGalleries.
        val response = api.getFilteredGalleriesNotSorted(
            noCache = noCacheHeader(noCache),
            xApp = getAppId(),
            page = 1,
            limit = filter.limit?.toInt() ?: 4,
            filter = filter.toQueryMap()
        )

        return if (response.raw().isSuccessful) {
            response.body()?.let {
                // An empty list is reported with the same LATEST_GALLERIES message that
                // getLatestGalleries uses.
                return@let if (it.data.isEmpty()) {
                    throw MessageException(EmptyListMessage.LATEST_GALLERIES.message)
                } else {
                    return@let it
                }
            } ?: throw HttpException(response)
        } else throw HttpException(response)
    }

    suspend fun getGalleryDetail(
        idGallery: String,
        noCache: Boolean,
    ): GalleryDto {
        val response = api.getGalleryDetail(
            noCache = noCacheHeader(noCache),
            id = idGallery,
            xApp = getAppId(),
        )
        // Unlike the list methods, there is no emptiness check here; only the status and the
        // presence of a body are checked.
        return if (response.raw().isSuccessful) {
            response.body() ?: throw HttpException(response)
        } else throw HttpException(response)
    }

    suspend fun getLatestGalleries(filter: PresetDto, noCache: Boolean): GalleryListDto {
        // Differs from getFilteredGalleriesNotSorted only in passing the "-publishedAt" sort
        // value.
        val response = api.getFilteredGalleries(
            noCache = noCacheHeader(noCache),
            xApp = getAppId(),
            page = 1,
            limit = filter.limit?.toInt() ?: 4,
            sort = "-publishedAt",
            filter = filter.toQueryMap(),
        )

        return if (response.raw().isSuccessful) {
            response.body()?.let {
                return@let if (it.data.isEmpty()) {
                    throw MessageException(EmptyListMessage.LATEST_GALLERIES.message)
                } else {
                    return@let it
                }
            } ?: throw HttpException(response)
        } else throw HttpException(response)
    }

    suspend fun getWeldaLix(
        idGallery: String,
        categories: String,
        metadataCollection: List<MetadataDto>,
        noCache: Boolean,
    ): GalleryListDto {
        // Builds up to three filters, and each empty argument adds none. With no metadata, an
        // empty idGallery and empty categories, an empty filter list is encoded and only the limit
        // of 3 applies.
        val filter = mutableListOf<FilterDto>().apply {
            if (metadataCollection.isNotEmpty()) {
                // Joins metadata ids with commas: ids a and b give "a,b,", which becomes "a,b"
                // after removeSuffix, sent with the containsAll condition.
                val headerValues = metadataCollection.fold("") { acc, it -> "$acc${it.id}," }
                add(FilterDto("metadataCollection", "containsAll", headerValues.removeSuffix(",")))
            }

            // Adds an id neq idGallery filter; categories is passed unchanged as the value of an
            // in condition.
            if (idGallery.isNotEmpty()) add(FilterDto(field = "id", condition = "neq", value = idGallery))
            if (categories.isNotEmpty()) add(FilterDto(field = "categories", condition = "in", value = categories))
        }

        val response = api.getFilteredGalleries(
            noCache = noCacheHeader(noCache),
            xApp = getAppId(),
            sort = "-publishedAt",
            page = 1,
            limit = 3,
            filter = filter.encodeQueryMap(),
        )

        return if (response.raw().isSuccessful) {
            response.body()?.let {
                return@let if (it.data.isEmpty()) {
                    // An empty result uses the RELATED_NEWS message rather than the
                    // LATEST_GALLERIES one.
                    throw MessageException(EmptyListMessage.RELATED_NEWS.message)
                } else {
                    return@let it
                }
            } ?: throw HttpException(response)
        } else throw HttpException(response)
    }
}
