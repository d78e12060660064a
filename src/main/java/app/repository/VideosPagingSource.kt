package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import paging.VideoPagingSource

/**
 * A new video paging source of [preset] items per page in [categoryName], with the app id and API
 * of [repository]; [refresh] skips caches.
 */
fun VideosPagingSource(
    repository: VideosRepository,
    refresh: Boolean,
    preset: Int,
    categoryName: String?,
    metadataCollection: List<MetadataDto>,
    onErrorStateCreate: (AppError) -> Unit,
): VideoPagingSource = VideoPagingSource(
    pageSize = preset,
    subscriptionKey = repository.getAppId(),
    // The source hands this to the API's first argument, the Cache-Control header.
    market = AnalyticsBridge.noCacheHeader(refresh),
    categoryIds = categoryName,
    api = repository.api,
    metadataList = metadataCollection,
    onError = onErrorStateCreate
)
