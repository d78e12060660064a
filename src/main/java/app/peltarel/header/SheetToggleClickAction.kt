/*
 * Adapts a plain click callback into a launched coroutine that runs the sheet visibility toggle.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.peltarel.header

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetToggleClickAction(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val onVisibilityChange: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The toggle is a suspend function, so it needs a coroutine.
        scope.launch {
            SheetVisibilityToggleCoroutine(sheetState, onVisibilityChange).toggle()
        }
    }
}
