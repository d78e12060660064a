/*
 * Used as a callback: each player detail it receives replaces the wrapped Compose state's value,
 * so readers of that state see the latest load.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import playerdetail.DetailPlayer

/** Stores a loaded player detail snapshot. */
internal class PlayerDetailStateSetter(
    private val playerState: MutableState<DetailPlayer?>
) : (DetailPlayer) -> Unit {
    override fun invoke(detailPlayer: DetailPlayer) {
        playerState.value = detailPlayer
    }
}
