package app.preview

import app.async.Async

class PagePreviewLoader(
    private val viewModel: PreviewAppViewModel,
    private val pageId: String,
    private val pageHash: String
) {
    suspend fun load() {
        // The spinner state goes up before the request. Every branch below then replaces it with a
        // state holding the result.
        viewModel.uiState.value = PreviewAppViewModel.UiState(loading = true)
        when (val result = viewModel.getPagePreviewUseCase.getPagePreview(pageId, pageHash)) {
            is Async.Success -> {
                // A branding fetch happens only for a non-empty id that is not the session
                // default. Otherwise the page shows at once with the session branding.
                if (result.value.branding.isNotEmpty() && result.value.branding != viewModel.session.config.brandingDefaultId) {
                    // Stays false while the branding loads, and after a successful branding fetch.
                    viewModel.isVisible.value = false
                    when (val branding = viewModel.getBrandingsByIdUseCase.getBranding(result.value.branding)) {
                        is Async.Success -> {
                            viewModel.branding = branding.value
                            viewModel.uiState.value =
                                PreviewAppViewModel.UiState(pagePreviewInfo = result)
                        }

                        is Async.Failure -> {
                            viewModel.isVisible.value = true
                            viewModel.uiState.value =
                                PreviewAppViewModel.UiState(pagePreviewInfo = result)
                        }
                    }
                } else {
                    viewModel.isVisible.value = true
                    viewModel.uiState.value =
                        PreviewAppViewModel.UiState(pagePreviewInfo = result)
                }
            }

            is Async.Failure -> {
                // A failure keeps the pagePreviewInfo, so the screen can show which error it was.
                viewModel.uiState.value =
                    PreviewAppViewModel.UiState(pagePreviewInfo = result)
            }
        }
    }
}
