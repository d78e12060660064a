package rugby.peltavio.ui

/**
 * Closing the dialog resets state before the match is loaded again.
 */
private fun dismissDialogAction(viewModel: RugbyPeltaVioLayoutViewModel): () -> Unit = {
  viewModel.isRefreshing.value = false
  viewModel.clearState()
  viewModel.loadMatchGame(true)
}

/** The error view's action: forget the loaded match and load it again. */
fun DismissDialogAction(viewModel: RugbyPeltaVioLayoutViewModel): () -> Unit = dismissDialogAction(viewModel)
