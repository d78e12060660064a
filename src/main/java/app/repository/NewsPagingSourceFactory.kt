package app.repository

import analytics.bridge.AnalyticsBridge
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import paging.NewsPagingSource

/**
 * Each call builds a new news paging source of [pageSize] items in [categoryId], reading the app id
 * and API from the repository at that moment.
 */
internal class NewsPagingSourceFactory(
    private val pageSize: Int,
    private val repository: NewsRepository,
    private val noCache: Boolean,
    private val categoryId: String?,
    private val metadata: List<MetadataDto>,
    private val onError: (AppError) -> Unit,
) : () -> NewsPagingSource {
    override fun invoke(): NewsPagingSource {
        return NewsPagingSource(
            pageSize = pageSize,
            subscriptionKey = repository.getAppId(),
            // The source hands this to the API's first argument, the Cache-Control header.
            locale = AnalyticsBridge.noCacheHeader(noCache),
            categoryIds = categoryId,
            contentApi = repository.api,
            metadataList = metadata,
            onError = onError
        )
    }
}
