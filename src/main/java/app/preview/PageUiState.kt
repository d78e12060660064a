package app.preview

import app.async.Async
import app.domain.grid.PageConfig
import app.repository.AppError

/** What the preview last loaded: the hidden page a password opened, and the page preview it shows. */
sealed class PageUiState {
    data class PageListState(val result: Async<AppError, PageConfig>? = null) : PageUiState()
    data class PagePreviewState(val result: Async<AppError, PageConfig>? = null) : PageUiState()
}
