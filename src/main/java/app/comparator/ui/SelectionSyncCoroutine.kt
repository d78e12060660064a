/*
 * Suspend block that asks the ComparatorController to refilter players using the navigation
 * argument, the held player's id and the controller's current query, category and tab.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import playerdetail.DetailPlayer
import comparator.ui.players.ComparatorController
import app.navigation.ComparatorNavigation
import kotlin.jvm.internal.Ref

class SelectionSyncCoroutine(
    private val presenter: ComparatorController,
    private val item1: ComparatorNavigation?,
    private val player: Ref.ObjectRef<MutableState<DetailPlayer?>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The player is read through the ObjectRef when the block runs, not when it is built; a
        // null state value passes a null id.
        presenter.filterPlayers(item1, player.element.value?.id, presenter.selectedQuery.value, presenter.selectedCategory.value, presenter.selectedTab.value)
    }
}
