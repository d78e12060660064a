/*
 * Fetches a hidden page for the view model's pageId and the given pageId, and stores the result as
 * the password state. On success it clears isEnabled and selects the returned page; otherwise it
 * sets isRefreshing.
 */
package app.comparator.ui

import app.async.Async as Outcome

suspend fun getHiddenPageCoroutine(viewModel: ComparatorPageViewModel, pageId: String) {
    val result = viewModel.getHiddenPageUseCase.getHiddenPage(viewModel.pageId, pageId)
    viewModel.passwordState.value = ComparatorPageViewModel.UiStatePassword(result)
    val result2 = viewModel.passwordState.value.pageInfo
    if (result2 is Outcome.Success) {
        viewModel.isEnabled.value = false
        viewModel.setSelectedPage(result2.value)
    } else {
        viewModel.isRefreshing.value = true
    }
}
