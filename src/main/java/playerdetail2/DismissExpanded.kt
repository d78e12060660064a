package playerdetail2

import androidx.compose.runtime.MutableState

/** Closes the menu: sets [expandedState] to false. */
class DismissExpanded(private val expandedState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
    }
}
