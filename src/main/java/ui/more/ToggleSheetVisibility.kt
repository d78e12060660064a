/*
 * Flips a visibility flag based on the sheet's real state: a sheet that is shown sets the flag
 * false, and a hidden one sets it true.
 */
package ui.more

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal class ToggleSheetVisibility(
    private val sheetState: SheetState,
    private val visibleState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // Goes by SheetState.isVisible rather than by the flag's own value, so the flag always
        // ends up opposite to what the sheet currently shows.
        if (sheetState.isVisible) {
            visibleState.value = false
        } else {
            visibleState.value = true
        }
    }
}
