/*
 * Wraps a Ref holding a mutable state so that a callback can store a chosen detail player in it.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import playerdetail.DetailPlayer

internal class SetDetailPlayerLambda(
    private val playerHolder: Ref.ObjectRef<MutableState<DetailPlayer>>
) : (DetailPlayer) -> Unit {
    override fun invoke(detailPlayer: DetailPlayer) {
        // The state is read from the Ref when each call runs, so a state placed in the Ref later
        // is the one that gets written.
        playerHolder.element.value = detailPlayer
    }
}
