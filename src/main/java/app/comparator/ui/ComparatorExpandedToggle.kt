package app.comparator.ui

import androidx.compose.runtime.MutableState
import app.teams.stats.ComparatorBottomSheetType

/**
 * Opens the selection sheet of a slot: the first team's or player's sheet flips [leftExpanded],
 * the second's flips [rightExpanded].
 */
class ComparatorExpandedToggle(
    private val leftExpanded: MutableState<Boolean>,
    private val rightExpanded: MutableState<Boolean>,
) : (ComparatorBottomSheetType) -> Unit {
    override fun invoke(type: ComparatorBottomSheetType) {
        when (type) {
            ComparatorBottomSheetType.TEAM1, ComparatorBottomSheetType.PLAYER1 ->
                leftExpanded.value = !leftExpanded.value
            ComparatorBottomSheetType.TEAM2, ComparatorBottomSheetType.PLAYER2 ->
                rightExpanded.value = !rightExpanded.value
        }
    }
}
