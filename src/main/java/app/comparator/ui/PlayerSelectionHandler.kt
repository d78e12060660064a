/*
 * Stores the chosen player in whichever MutableState the Ref currently holds, replacing any
 * earlier value.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import playerdetail.DetailPlayer

internal class PlayerSelectionHandler(
    private val playerState: Ref.ObjectRef<MutableState<DetailPlayer?>>
) : (DetailPlayer) -> Unit {
    override fun invoke(detailPlayer: DetailPlayer) {
        playerState.element.value = detailPlayer
    }
}
