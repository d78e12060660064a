package ralrivel.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The retry of the pass screen's error view: clears the shown error and loads the pass's card
 * again. The screen hands in its [context]; the retry needs nothing from it.
 */
@Suppress("UNUSED_PARAMETER")
internal fun ReloadPassAction(
    viewModel: RalriVelViewModel,
    context: Context
): suspend CoroutineScope.() -> Unit = {
    viewModel.detailState.value = RalriVelViewModel.DetailState()
    viewModel.downloadRalriVel(viewModel.passId.value)
}
