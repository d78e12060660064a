/*
 * Adapts a collector of News pages so it can accept NewsDto pages. Each emitted PagingData is
 * mapped item by item to News of type LIST and then re-emitted downstream.
 */
package app.news.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.mapper3.toNews
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import kotlinx.coroutines.flow.FlowCollector
import news.News
import news.NewsType

class PagedNewsCollector(
    private val collector: FlowCollector<PagingData<News>>
) : FlowCollector<PagingData<NewsDto>> {

    override suspend fun emit(value: PagingData<NewsDto>) {
        val mapped = value.map { dto ->
            dto.toNews(newsType = NewsType.LIST)
        }
        collector.emit(mapped)
    }
}
