/*
 * Serves as a suspend effect body that asks the controller to filter players again. It passes the
 * navigation request, the id of the currently shown player (null when none is set) and the
 * controller's selected query, category and tab, all read when the effect runs.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import app.navigation.ComparatorNavigation
import comparator.ui.players.ComparatorController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import playerdetail.DetailPlayer

internal class ComparatorPrimaryEffect(
    private val controller: ComparatorController,
    private val request: ComparatorNavigation?,
    private val playerState: Ref.ObjectRef<MutableState<DetailPlayer?>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.filterPlayers(
            request,
            playerState.element.value?.id,
            controller.selectedQuery.value,
            controller.selectedCategory.value,
            controller.selectedTab.value
        )
    }
}
