package app.comparator.ui

import app.result.Outcome

suspend fun getHiddenPageCoroutine(viewModel: ComparatorPageViewModel, pageId: String) {
    val result = viewModel.getHiddenPageUseCase.getHiddenPage(viewModel.pageId, pageId)
    viewModel.passwordState.value = ComparatorPageViewModel.PageInfoState(result)
    val result2 = viewModel.passwordState.value.result
    // Success clears isEnabled and selects the unwrapped page; any other outcome sets isRefreshing
    // instead.
    if (result2 is Outcome.Success) {
        viewModel.isEnabled.value = false
        viewModel.setSelectedPage(result.unwrap())
    } else {
        viewModel.isRefreshing.value = true
    }
}
