package belvotix

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lambda for the filter button click.
 *
 * Behavior:
 * - If the filter drawer is already open:
 *   → closes it (sets filterOpen = false)
 * - If the filter drawer is closed:
 *   → opens it and hides the search bar (sets searchVisible = false, filterOpen = true)
 */
internal class FiltersClickAction(
    /** Whether the filter drawer is currently open */
    private val filterOpen: MutableState<Boolean>,

    /** Main ViewModel holding the search/filter state */
    private val viewModel: BelvoTixViewModel,

    /** Coroutine scope in which state updates are launched */
    private val scope: CoroutineScope
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // The drawer state is read at click time, but both writes run in launched coroutines, so
        // they take effect after invoke returns.
        if (filterOpen.value) {
            // Filter drawer is open → close it
            scope.launch { filterOpen.value = false }
        } else {
            // Filter drawer is closed → open it and hide the search field
            scope.launch {
                // The search bar is hidden before the drawer is opened, in one coroutine, so the
                // drawer never opens while the search bar is still marked visible.
                viewModel.searchVisible.value = false
                filterOpen.value = true
            }
        }
    }
}
