/*
 * Loads the navigation bar configuration into the given view model. It marks uiState as loading,
 * awaits the use case, then replaces uiState with loading off and the result. On Success, it
 * refills moreItems from the returned items' children.
 */
package app.navigationbar

import app.async.Async as Result

suspend fun getNavBarConfigSuspend(viewModel: NavigationBarViewModel) {
    viewModel.uiState.value = NavigationBarViewModel.UiState(true)
    val result = viewModel.getNavigationUseCase()
    viewModel.uiState.value =
        NavigationBarViewModel.UiState(loading = false, config = result)
    // A Failure leaves moreItems unchanged.
    when (val state = viewModel.uiState.value.config) {
        is Result.Failure -> {}
        is Result.Success -> {
            viewModel.moreItems.clear()
            state.value?.let { list ->
                list.forEach {
                    // The list is cleared for every item, so only the children of the last item remain.
                    viewModel.moreItems.clear()
                    it.navBarItem.children?.let { children ->
                        viewModel.moreItems.addAll(
                            children,
                        )
                    }
                }
            }
        }
    }
}
