/*
 * Shows the sheet by setting its visibility flag, then calls the view model's data load in a
 * coroutine on the supplied scope.
 */
package app.teamdetail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadingStartAction(
    private val scope: CoroutineScope,
    private val sheetVisible: MutableState<Boolean>,
    private val viewModel: TeamDetailSingleViewModel,
) : Function0<Unit> {

    override fun invoke() {
        sheetVisible.value = true
        scope.launch {
            viewModel.loadData()
        }
    }
}
