package app.repository

import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import paging.GalleryPagingSource

class GalleryPagerFactory(
    private val pageSize: Int,
    private val repository: GalleryRepository,
    private val noCache: Boolean,
    private val filter: String,
    private val metadata: List<MetadataDto>,
    private val onResult: (SearchViewModel) -> Unit,
) : () -> GalleryPagingSource {
    /**
     * Every invoke builds a new GalleryPagingSource, and each call reads the no-cache header and
     * app id from the repository again.
     */
    override fun invoke(): GalleryPagingSource {
        return GalleryPagingSource(
            pageSize = pageSize,
            noCache = repository.noCacheHeader(noCache),
            xApp = repository.getAppId(),
            filter = filter,
            api = repository.api,
            metadata = metadata,
            onResult = onResult
        )
    }
}
