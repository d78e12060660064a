/*
 * Fetches a hidden page through the view model's use case and stores it as the page list state; on
 * success it also becomes the preview state and loading is turned off, otherwise the error flag is
 * set.
 */
package app.preview

import app.async.Async

class HiddenPageLoader(
    private val viewModel: PreviewAppViewModel,
    private val pageId: String
) {
    suspend fun load() {
        val state = viewModel.getHiddenPageUseCase(viewModel.pageId, pageId)
        viewModel.pageListState = PageUiState.PageListState(state)
        if (viewModel.pageListState.result is Async.Success<*>) {
            viewModel.isLoadingEnabled = false
            viewModel.pagePreviewState = PageUiState.PagePreviewState(result = state)
        } else {
            viewModel.isError = true
        }
    }
}
