/*
 * Invoked with a sheet type, sets the matching team's expanded flag to true for TEAM1 or TEAM2 and
 * ignores every other type; no flag is ever set back to false here.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import app.teams.stats.ComparatorBottomSheetType

internal class BottomSheetTypeHandler(
    private val team1ExpandedState: MutableState<Boolean>,
    private val team2ExpandedState: MutableState<Boolean>
) : (ComparatorBottomSheetType) -> Unit {
    override fun invoke(comparatorBottomSheetType: ComparatorBottomSheetType) {
        when (comparatorBottomSheetType) {
            ComparatorBottomSheetType.TEAM1 -> team1ExpandedState.value = true
            ComparatorBottomSheetType.TEAM2 -> team2ExpandedState.value = true
            else -> Unit
        }
    }
}
