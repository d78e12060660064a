/*
 * The click action for one thumbnail: it stores its index in pageState, then reports that value to
 * onIndexChange.
 */
package app.gallery.detail

import androidx.compose.runtime.MutableState

class SelectIndexAction(
        private val index: Int,
        private val onIndexChange: (Int) -> Unit,
        private val pageState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        pageState.value = index
        onIndexChange(pageState.value)
    }
}
