/*
 * Sets the first or second player sheet's visibility flag to true for the matching
 * ComparatorBottomSheetType; every other type changes nothing, and no flag is ever set back to
 * false here.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import app.teams.stats.ComparatorBottomSheetType

internal class BottomSheetVisibilityLambda(
    private val showPlayer1Sheet: MutableState<Boolean>,
    private val showPlayer2Sheet: MutableState<Boolean>
) : (ComparatorBottomSheetType) -> Unit {
    override fun invoke(type: ComparatorBottomSheetType) {
        when (type) {
            ComparatorBottomSheetType.PLAYER1 -> showPlayer1Sheet.value = true
            ComparatorBottomSheetType.PLAYER2 -> showPlayer2Sheet.value = true
            else -> Unit
        }
    }
}
