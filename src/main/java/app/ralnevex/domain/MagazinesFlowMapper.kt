/*
 * Turns a flow of paged magazine DTOs into a flow of paged MagazineLink models. Each collection of
 * this flow collects the upstream through a MagazinesCollector, which maps every received
 * PagingData and emits it downstream.
 */
package app.ralnevex.domain

import androidx.paging.PagingData
import androidx.paging.map
import app.magazine.MagazineLink
import app.mapper.AppHelpers
import com.weldaria.maker.repositories.remote.dto.magazine.MagazineDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("unused")
class MagazinesFlowMapper(
    private val upstream: Flow<PagingData<MagazineDto>>
) : Flow<PagingData<MagazineLink>> {

    override suspend fun collect(collector: FlowCollector<PagingData<MagazineLink>>) {
        upstream.collect(MagazinesCollector(collector))
    }

    private class MagazinesCollector(
        private val downstream: FlowCollector<PagingData<MagazineLink>>
    ) : FlowCollector<PagingData<MagazineDto>> {

        override suspend fun emit(value: PagingData<MagazineDto>) {
            // Only the item type changes; each DTO goes through AppHelpers.toMagazineModel.
            val paging = value.map { dto: MagazineDto -> AppHelpers.toMagazineModel(dto) }
            downstream.emit(paging)
        }

    }

}
