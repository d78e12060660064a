/*
 * An index callback that writes the chosen page straight into the shared pageState.
 */
package app.gallery.detail

import androidx.compose.runtime.MutableState

class IndexStateSetter(
        private val pageState: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(idx: Int) {
        pageState.value = idx
    }
}
