/*
 * Wraps a MutableState<Boolean> as a (Boolean) -> Unit, so each call writes its argument into that
 * state.
 */
package app.rugby.playerdetail

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class BooleanStateSetter2(
    private val visibleState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        visibleState.value = value
    }
}
