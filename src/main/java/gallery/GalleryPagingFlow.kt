/*
 * Adapts a flow of paged GalleryDto data into a flow of paged Gallery data. Collecting this flow
 * collects the source flow through a GalleryPagingCollector, which converts every item in each
 * PagingData with DtoMappers.toGallery and emits the converted page downstream.
 */
package gallery

import androidx.paging.PagingData
import androidx.paging.map
import app.content.model.Gallery
import mappers.DtoMappers
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GalleryPagingFlow(
    private val flow: Flow<PagingData<GalleryDto>>
) : Flow<PagingData<Gallery>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Gallery>>) {
        flow.collect(GalleryPagingCollector(downstream = collector))
    }

    class GalleryPagingCollector(private val downstream: FlowCollector<PagingData<Gallery>>) :
        FlowCollector<PagingData<GalleryDto>> {
        override suspend fun emit(value: PagingData<GalleryDto>) {
            // Each emitted PagingData is mapped item by item, so downstream sees the same sequence
            // of pages carrying domain items.
            downstream.emit(value.map { DtoMappers.toGallery(it) })
        }
    }
}
