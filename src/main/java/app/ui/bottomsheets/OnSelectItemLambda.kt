/*
 * Function object that launches the wrapped index callback in the given scope, returning without
 * waiting for it.
 */
package app.ui.bottomsheets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnSelectItemLambda(
    private val scope: CoroutineScope,
    private val onSelectItem : (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        scope.launch {
            onSelectItem(index)
        }
    }
}
