package app.rugby.playerlist

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.rugby.position.Player2
import playercards.PlayerRowA
import playercards.PlayerRowB
import playercards.PlayerRowC
import rugby.lineup.RugbyPlayersListCard

internal class TabPlayerItems(
    private val tabType: RugbyPlayersListCard,
    private val items: List<Player2>,
    private val onItemClick: (Player2) -> Unit
) : Function4<LazyGridItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer?, p3: Int) {
        // index comes from the grid and must be within items, or this throws
        // IndexOutOfBoundsException.
        val rugbyPlayer = items[index]

        // Each card style picks its own row layout, and every row gets the same click handler.
        when (tabType) {
            RugbyPlayersListCard.PLAYER_THUMBNAIL -> PlayerRowA.show(rugbyPlayer, onItemClick)
            RugbyPlayersListCard.IMAGE_RIGHT -> PlayerRowB.show(rugbyPlayer, onItemClick)
            RugbyPlayersListCard.PLAYER_IMAGE -> PlayerRowC.show(rugbyPlayer, onItemClick)
        }
    }
}
