/*
 * Builds a new MagazinesPagingSource each time it is invoked, wiring in the repository's app id,
 * API, category filter and cache choice, with onLoaded handed over as the error callback.
 */
package app.repository

import analytics.bridge.AnalyticsBridge
import app.ralnevex.domain.ForwardingLambda
import paging.MagazinesPagingSource

internal class MagazinePagingFactory(
    private val repository: MagazineRepository,
    private val noCache: Boolean,
    private val categoryId: String?,
    private val onLoaded: ForwardingLambda,
) : () -> MagazinesPagingSource {
    override fun invoke(): MagazinesPagingSource {
        // The page size is fixed here and is not taken from the caller.
        val pageSize = 10
        return MagazinesPagingSource(
            pageSize = pageSize,
            subscriptionKey = repository.getAppId(),
            // The source hands this to the API's first argument, the Cache-Control header.
            locale = AnalyticsBridge.Companion.noCacheHeader(noCache),
            categoryIds = categoryId,
            contentApi = repository.getApi(),
            onError = onLoaded
        )
    }
}
