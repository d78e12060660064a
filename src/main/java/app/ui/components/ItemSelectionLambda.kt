/*
 * Acts as a callback that launches a coroutine in the given scope, which stores the option at the
 * fixed index as the selection.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import app.content.model.SelectorOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemSelectionLambda(
    private val scope: CoroutineScope,
    private val items: List<SelectorOption>,
    private val index: Int,
    private val selectedState: MutableState<SelectorOption?>
) : Function1<Int, Unit> {
    /**
     * The Int argument is ignored. The write is skipped when an option with the same id is already
     * selected.
     */
    override fun invoke(int: Int) {
        scope.launch {
            if (selectedState.value?.id != items[index].id) {
                selectedState.value = items[index]
            }
        }
    }
}
