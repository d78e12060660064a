/*
 * Re-runs the controller's player filter for the given comparison navigation. It uses the id of
 * the player currently held in the Ref's state, which is null when no player is set, together with
 * the controller's current query, category and tab values.
 */
package app.comparator.ui

import comparator.ui.players.ComparatorController
import app.navigation.ComparatorNavigation
import playerdetail.DetailPlayer
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

internal class ComparatorSyncEffect(
    private val comparatorViewModel: ComparatorController,
    private val comparisonType: ComparatorNavigation?,
    private val playerState: Ref.ObjectRef<MutableState<DetailPlayer?>>
) {
    suspend operator fun invoke() {
        val currentPlayerId = playerState.element.value?.id
        comparatorViewModel.filterPlayers(
            navigation = comparisonType,
            playerId = currentPlayerId,
            query = comparatorViewModel.selectedQuery.value,
            category = comparatorViewModel.selectedCategory.value,
            tab = comparatorViewModel.selectedTab.value
        )
    }
}
