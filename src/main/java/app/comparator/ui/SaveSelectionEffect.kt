/*
 * Runs the controller's player filter with the selected player's id and the controller's current
 * query, category and tab.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import comparator.ui.players.ComparatorController
import kotlin.jvm.internal.Ref
import app.navigation.ComparatorNavigation
import playerdetail.DetailPlayer

class SaveSelectionEffect(
    val viewModel: ComparatorController,
    val navigation: ComparatorNavigation?,
    val selectedState: Ref.ObjectRef<MutableState<DetailPlayer?>>,
) {

    fun save() {
        val value = selectedState.element.value
        // With no player selected the id is null, and filterPlayers is still called.
        val id = value?.id
        viewModel.filterPlayers(this.navigation, id, viewModel.selectedQuery.value, viewModel.selectedCategory.value, viewModel.selectedTab.value)
    }
}
