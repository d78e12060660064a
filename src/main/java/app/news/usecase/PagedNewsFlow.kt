/*
 * Exposes a flow of NewsDto pages as News pages. Each collect call collects the source once and
 * routes every page through a PagedNewsCollector.
 */
package app.news.usecase

import androidx.paging.PagingData
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import news.News

class PagedNewsFlow(
    private val source: Flow<PagingData<NewsDto>>
) : Flow<PagingData<News>> {

    override suspend fun collect(collector: FlowCollector<PagingData<News>>) {
        source.collect(PagedNewsCollector(collector))
    }
}
