/*
 * Click handler that, given an item id, launches a ToggleItemSelectionCoroutine in the held scope
 * against the shared selection state.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnItemClickLambda(
    private val scope: CoroutineScope,
    private val selectedState: MutableState<String?>
) : (String) -> Unit {

    override fun invoke(itemId: String) {
        scope.launch(block = ToggleItemSelectionCoroutine(selectedState, itemId))
    }
}
