/*
 * Fetches the page's branding into shared view model state: success stores it and turns session
 * colors off, failure clears it and turns them on.
 */
package app.teamdetail

import app.domain.grid.PageConfig
import app.async.Async

private class BrandingsLoader(
    private val viewModel: TeamDetailSingleViewModel,
    private val request: PageConfig
) {
    suspend fun load() {
        // A null branding id is sent as an empty string.
        when (val result = viewModel.getBrandingsByIdUseCase.getBrandingsById(request.branding ?: "")) {

            is Async.Success -> {
                viewModel.useSessionColors.value = false
                viewModel.brandingState.value = result.value
            }

            is Async.Failure<*> -> {
                viewModel.useSessionColors.value = true
                viewModel.brandingState.value = null
            }
        }
    }
}
