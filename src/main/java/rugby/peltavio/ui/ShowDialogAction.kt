package rugby.peltavio.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun showDialogAction(
  scope: CoroutineScope,
  visible: MutableState<Boolean>,
  viewModel: RugbyPeltaVioLayoutViewModel,
): () -> Unit = {
  visible.value = true
  scope.launch {
    // The dialog shows at once, and match loading runs afterwards in the given scope.
    viewModel.loadMatchGame(true)
  }
}

/** The pull-to-refresh action: show the refresh indicator ([visible]) and load the match again. */
fun ShowDialogAction(
  scope: CoroutineScope,
  visible: MutableState<Boolean>,
  viewModel: RugbyPeltaVioLayoutViewModel,
): () -> Unit = showDialogAction(scope, visible, viewModel)
