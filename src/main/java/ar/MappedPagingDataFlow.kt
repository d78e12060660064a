/*
 * Converts a flow of paged player DTOs into a flow of paged Player2 values. Collecting it collects
 * the upstream through a wrapping collector, which maps each PagingData to Player2 items as it
 * arrives and passes it straight downstream.
 */
package ar

import androidx.paging.PagingData
import androidx.paging.map
import app.rugby.position.Player2
import app.squad.toPlayer
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every emitted page of player DTOs to domain players.
class MappedPagingDataFlow(private val upstream: Flow<PagingData<PlayerDto>>) : Flow<PagingData<Player2>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Player2>>) {
        val wrapper = MappingCollector(collector)
        // Nothing is fetched until this flow is collected, and every collection starts a new
        // upstream collection.
        upstream.collect(wrapper)
    }

    private class MappingCollector(private val downstream: FlowCollector<PagingData<Player2>>) : FlowCollector<PagingData<PlayerDto>> {
        override suspend fun emit(value: PagingData<PlayerDto>) {
            val mapped = value.map { it.toPlayer() }
            downstream.emit(mapped)
        }
    }
}
