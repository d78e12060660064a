/*
 * Toggles a selected id on each click, launching the state update in the given coroutine scope.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ItemClickLambda(
    private val scope: CoroutineScope,
    private val selectedId: MutableState<String>
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        scope.launch {
            // A second click on the selected item clears it: with "7" selected, clicking "7" sets
            // "", while clicking "3" sets "3".
            if (selectedId.value == itemId) {
                selectedId.value = ""
            } else {
                selectedId.value = itemId
            }
        }
    }
}
