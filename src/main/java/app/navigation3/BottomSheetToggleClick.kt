/*
 * Acts as a click handler function that, when invoked, launches a coroutine in the given scope and
 * runs a fresh BottomSheetToggleAction with the same sheet state and callback.
 */
package app.navigation3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class BottomSheetToggleClick(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onVisibilityChanged: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The toggle runs inside the launched coroutine, so invoke returns at once.
        scope.launch {
            BottomSheetToggleAction(
                sheetState = sheetState,
                onVisibilityChanged = onVisibilityChanged
            ).toggle()
        }
    }
}
