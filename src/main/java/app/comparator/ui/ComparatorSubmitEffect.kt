/*
 * Re-runs the controller's player filter with the comparison request, the selected player's id and
 * the controller's own current query, category and tab values.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import app.navigation.ComparatorNavigation
import comparator.ui.players.ComparatorController
import kotlin.jvm.internal.Ref
import playerdetail.DetailPlayer

internal class ComparatorSubmitEffect(
    private val submitter: ComparatorController,
    private val comparisonRequest: ComparatorNavigation?,
    private val selectedPlayerState: Ref.ObjectRef<MutableState<DetailPlayer?>>
) {
    fun submit() {
        submitter.filterPlayers(
            comparisonRequest,
            selectedPlayerState.element.value?.id,
            submitter.selectedQuery.value,
            submitter.selectedCategory.value,
            submitter.selectedTab.value
        )
    }
}
