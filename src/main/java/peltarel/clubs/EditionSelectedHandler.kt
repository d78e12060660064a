/*
 * Turns a one-argument club click into the two-argument callback, reading the edition navigation
 * from shared state on each call.
 */
package peltarel.clubs

import androidx.compose.runtime.MutableState
import app.navigation.ComparatorNavigation

internal class EditionSelectedHandler(
    private val editionState: MutableState<ComparatorNavigation?>,
    private val onClick: (String, ComparatorNavigation?) -> Unit,
) : (String) -> Unit {
    override fun invoke(clubId: String) = onClick(clubId, editionState.value)
}
