package app.repository

import analytics.bridge.AnalyticsBridge
import app.ralnevex.domain.ForwardingLambda
import paging.MagazinesPagingSource

/**
 * Each call builds a new paging source, reading the app id and API from the repository at that
 * moment. The page size is fixed at 10.
 */
class MagazinePagingFactory(
    private val repository: MagazineRepository,
    private val noCache: Boolean,
    private val categoryId: String?,
    private val onLoaded: ForwardingLambda,
) : () -> MagazinesPagingSource {
    override fun invoke(): MagazinesPagingSource {
        val pageSize = 10
        return MagazinesPagingSource(
            pageSize = pageSize,
            appId = repository.getAppId(),
            cacheHeader = AnalyticsBridge.Companion.noCacheHeader(noCache),
            categoryId = categoryId,
            api = repository.getApi(),
            onLoaded = onLoaded
        )
    }
}
