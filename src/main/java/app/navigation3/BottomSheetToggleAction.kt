/*
 * Turns a toggle request into a visibility callback: the sheet's current visibility decides the
 * value passed, false when visible and true when hidden.
 */
package app.navigation3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal class BottomSheetToggleAction(
    private val sheetState: SheetState,
    private val onVisibilityChanged: (Boolean) -> Unit
) {
    fun toggle() {
        if (sheetState.isVisible) {
            onVisibilityChanged(false)
        } else {
            onVisibilityChanged(true)
        }
    }
}
