package obtedex

import androidx.paging.PagingData
import app.football.squad.Player as Player2
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the upstream pages with each player DTO mapped to a player model.
 */
internal class PlayerPagingFlow(
    private val upstream: Flow<PagingData<PlayerDto>>,
) : Flow<PagingData<Player2>> {

    /**
     * Every collection starts a new collection of upstream, and each page is mapped as it arrives
     * before being passed on.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<Player2>>) {
        upstream.collect(PlayerPagingCollector<PagingData<PlayerDto>>(collector))
    }
}
