/*
 * Adapts the sheet's suspending hide() into a plain callback: each invoke launches a new coroutine
 * in the given scope that hides the sheet.
 */
package app.consents

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class HideSheetAction(
    private val sheetState: ModalBottomSheetState,
    private val scope : CoroutineScope
): () -> Unit {

    override fun invoke() {
        scope.launch { sheetState.hide() }
    }
}
