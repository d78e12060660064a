/*
 * Receives upstream paging data, maps each player DTO to a player model page by page, and emits
 * the mapped paging data to the wrapped downstream collector.
 */
package obtedex

import androidx.paging.PagingData
import androidx.paging.map
import app.football.squad.Player as Player2
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import kotlinx.coroutines.flow.FlowCollector
import mappers.toPlayerModel

internal class PlayerPagingCollector<T>(
    private val collector: FlowCollector<PagingData<Player2>>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val pagingData: PagingData<Player2> = (value as PagingData<PlayerDto>).map(transform = PlayerDto::toPlayerModel)
        collector.emit(value = pagingData)
    }
}
