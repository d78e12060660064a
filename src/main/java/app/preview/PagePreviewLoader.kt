/*
 * Loads a page preview in one suspend call, publishing a loading state first and then a state
 * holding the fetch result. When the page names a branding other than the session default, that
 * branding is fetched before the result is published. The view model's visible flag ends false
 * only when such a branding is found.
 */
package app.preview

import app.async.Async

class PagePreviewLoader(
    private val viewModel: PreviewAppViewModel,
    private val pageId: String,
    private val pageHash: String
) {
    suspend fun load() {
        viewModel.uiState.value = PreviewAppViewModel.UiStatePagePreview(loading = true)
        when (val result = viewModel.getPagePreviewUseCase(pageId, pageHash)) {
            is Async.Success -> {
                // Only a non-empty id that differs from the session default starts a branding
                // fetch; every other success publishes at once with visible true.
                if (result.value.branding.isNotEmpty() && result.value.branding != viewModel.session.config.brandingDefaultId) {
                    viewModel.visible = false
                    when (val branding = viewModel.getBrandingsByIdUseCase(result.value.branding)) {
                        is Async.Success -> {
                            viewModel.branding = branding.value
                            viewModel.uiState.value =
                                PreviewAppViewModel.UiStatePagePreview(pagePreviewInfo = result)
                        }

                        is Async.Failure -> {
                            // A failed branding lookup still publishes the page, with visible
                            // restored to true and viewModel.branding left unchanged.
                            viewModel.visible = true
                            viewModel.uiState.value =
                                PreviewAppViewModel.UiStatePagePreview(pagePreviewInfo = result)
                        }
                    }
                } else {
                    viewModel.visible = true
                    viewModel.uiState.value =
                        PreviewAppViewModel.UiStatePagePreview(pagePreviewInfo = result)
                }
            }

            is Async.Failure -> {
                // Visible is not touched here, and the failure itself becomes pagePreviewInfo,
                // which the screen turns into an error view.
                viewModel.uiState.value =
                    PreviewAppViewModel.UiStatePagePreview(pagePreviewInfo = result)
            }
        }
    }
}
