package allplayers

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.content.model.PlayerCardVariant
import app.football.squad.Player

/**
 * Content for each grid index; whichever item renders first clears the view model's initial
 * loading flag.
 */
internal class TabContentItems(
    private val viewModel: AllPlayersViewModel,
    private val tabFilter: PlayerCardVariant,
    private val items: List<Player>,
    private val onItemClick: (Player) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // TAB CONTENT ITEMS: STOP INITIAL LOADING WHEN AN ITEM IS SHOWN
        if (viewModel.initialLoading.value) {
            // Writes only when the flag is set, so later items do not reassign it.
            viewModel.initialLoading.value = false
        }

        // RENDER PLAYER ITEM FOR THE CARD VARIANT
        val player = items[index]
        PlayerByVariant(tabFilter, player, onItemClick)
    }
}
