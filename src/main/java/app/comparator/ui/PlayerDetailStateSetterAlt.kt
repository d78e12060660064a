/*
 * Private copy of the player-detail setter; each call overwrites the wrapped state with the
 * delivered player.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import playerdetail.DetailPlayer

private class PlayerDetailStateSetterAlt(
    private val playerState: MutableState<DetailPlayer?>
) : (DetailPlayer) -> Unit {
    override fun invoke(detailPlayer: DetailPlayer) {
        playerState.value = detailPlayer
    }
}
