/*
 * Reports the inverse of the sheet's visibility: true when hidden, false when visible, without
 * changing the sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.peltarel.header

import androidx.compose.material3.SheetState

class SheetVisibilityToggleCoroutine(
    val sheetState: SheetState,
    val onVisibilityChange: (Boolean) -> Unit,
) {
    suspend fun toggle() {
        if (sheetState.isVisible) {
            onVisibilityChange(false)
        } else {
            onVisibilityChange(true)
        }
    }
}
