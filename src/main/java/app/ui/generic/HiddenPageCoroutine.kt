package app.ui.generic

import app.async.Async

/**
 * Every result is stored; only a success ends loading and publishes UI state, and any other
 * outcome only raises the error flag.
 */
private suspend fun hiddenPageCoroutine(viewModel: GenericScreenViewModel, pageId: String) {
    val result = viewModel.getHiddenPageUseCase.getHiddenPage(viewModel.sectionId, pageId)
    viewModel.pageResult.value = GenericScreenViewModel.PageResultState(result = result)

    when (viewModel.pageResult.value.result) {
        is Async.Success -> {
            viewModel.isLoading.value = false
            viewModel.uiState.value = GenericScreenViewModel.UiState(result = result)
        }

        else -> {
            viewModel.isError.value = true
        }
    }
}
