/*
 * Adapts a flow of paged VideoDto data into a flow of paged Video models without buffering. Each
 * collection of this flow collects the upstream once, and every PagingData it emits is re-emitted
 * with its items converted by toVideoModel.
 */
package app.video.domain

import androidx.paging.PagingData
import androidx.paging.map
import app.content.model.Video
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapping.toVideoModel

class MappedPagingFlow(
    private val upstream: Flow<PagingData<VideoDto>>
) : Flow<PagingData<Video>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Video>>) {
        upstream.collect(MappedFlowCollector(collector))
    }

    private class MappedFlowCollector(
        private val collector: FlowCollector<PagingData<Video>>
    ) : FlowCollector<PagingData<VideoDto>> {
        override suspend fun emit(value: PagingData<VideoDto>) {
            collector.emit(value.map { it.toVideoModel() })
        }
    }
}
