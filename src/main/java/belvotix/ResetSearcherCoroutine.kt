package belvotix

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lambda for the search bar toggle action.
 * Behavior:
 * - Toggles visibility of the search field (yes → no / no → yes).
 * - When toggled, also launches a coroutine that sets `searchOpen` to false.
 */
internal class SearcherToggleAction(
    /** UI state flag that is cleared whenever the search is toggled */
    private val searchOpen: MutableState<Boolean>,

    /** Shared ViewModel holding all search and filter state */
    private val viewModel: BelvoTixViewModel,

    /** Coroutine scope in which state updates are launched */
    private val scope: CoroutineScope
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * The visibility flips at once on the click, in either direction, while searchOpen is cleared
     * only when the launched coroutine runs.
     */
    override fun invoke() {
        // Flip the visibility flag in the ViewModel
        viewModel.searchVisible.value = !viewModel.isSearchVisible()

        // Launch coroutine that clears the flag
        scope.launch { searchOpen.value = false }
    }
}
