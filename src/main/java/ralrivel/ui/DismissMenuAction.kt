/*
 * Callback that closes a menu by setting its shared expanded state to false.
 */
package ralrivel.ui

import androidx.compose.runtime.MutableState

internal class DismissMenuAction(
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        expanded.value = false
    }
}
