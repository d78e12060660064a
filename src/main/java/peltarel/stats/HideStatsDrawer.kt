/*
 * Hides the stats sheet by clearing the view model's visibility flag, then stores whether the
 * sheet currently reads as not visible.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package peltarel.stats

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

fun hideStatsDrawer(
    viewModel: PeltaRelTabStatsViewModel,
    sheetState: SheetState,
    currentState: MutableState<Boolean>
) {
    viewModel.setSheetVisible(false)
    currentState.value = !sheetState.isVisible
}
