/*
 * Fetches a hidden page for the view model's section and publishes it to uiState, or raises the
 * error flag instead.
 */
package app.ui.generic

import app.async.Async
import app.async.Async as Result

internal suspend fun hiddenPageCoroutine(viewModel: GenericScreenViewModel, pageId: String) {
    val result = viewModel.getHiddenPageUseCase(pageId, viewModel.sectionId)
    viewModel.pageResult.value = GenericScreenViewModel.PageResultState(result = result)

    // Any non-Success result only sets isError, and uiState keeps its previous page.
    when (viewModel.pageResult.value.result) {
        is Result.Success -> {
            viewModel.uiState.value = GenericScreenViewModel.UiState(page = Async.Success((result as Result.Success).value))
        }

        else -> {
            viewModel.isError.value = true
        }
    }
}
