/*
 * Acts as a no-argument function that builds a fresh GalleryPagingSource from fixed settings. It
 * takes the app id and API client from the GalleryRepository and turns the cache flag into a
 * header value.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import paging.GalleryPagingSource

class GalleryPagerFactory(
    private val galleriesPerPage: Int,
    private val repository: GalleryRepository,
    private val cacheStrategy: Boolean,
    private val filter: String?,
    private val metadataCollection: List<MetadataDto>,
    private val details: (AppError) -> Unit,
) : () -> GalleryPagingSource {
    /**
     * Each call returns a new source, and the app id is read again at that moment.
     */
    override fun invoke(): GalleryPagingSource {
        return GalleryPagingSource(
            pageSize = galleriesPerPage,
            noCache = AnalyticsBridge.noCacheHeader(cacheStrategy),
            xApp = repository.getAppId(),
            filter = filter,
            api = repository.api,
            metadata = metadataCollection,
            onError = details
        )
    }
}
