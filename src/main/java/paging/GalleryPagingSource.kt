package paging

import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import com.weldaria.maker.repositories.remote.api.MsAssetsApi
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import paging2.PageNumberPagingSource
import retrofit2.HttpException

/**
 * Pages galleries newest first, filtered by category and by the metadata collection. A failed page
 * returns an empty list and reports the error through onError.
 */
class GalleryPagingSource(
    private val pageSize: Int,
    private val noCache: String?,
    private val xApp: String,
    private val filter: String?,
    private val api: MsAssetsApi,
    private val metadata: List<MetadataDto>,
    private val onError: (AppError) -> Unit,
) : PageNumberPagingSource<GalleryDto>() {

    override suspend fun fetchPage(page: Int): List<GalleryDto> {
        val filters = ArrayList<FilterDto>()
        if (!filter.isNullOrEmpty()) {
            filters.add(FilterDto("categories", "in", filter))
        }
        if (metadata.isNotEmpty()) {
            val ids = metadata.joinToString(",") { it.id.toString() }
            filters.add(FilterDto("metadataCollection", "containsAll", ids))
        }
        return try {
            val httpResponse = api.getFilteredGalleries(noCache, xApp, page, pageSize, "-publishedAt", filters.encodeQueryMap())
            val body = if (httpResponse.isSuccessful) httpResponse.body() else null
            if (body == null) throw HttpException(httpResponse)
            body.data
        } catch (e: Throwable) {
            AppLogger.logError(e)
            // A failed page is reported through onError and gives an empty list rather than throwing.
            onError(ErrorMapper.fromThrowable(e))
            emptyList()
        }
    }
}
