package app.preview

import app.content.model.BrandingConfig
import app.content.model.UserSession
import app.repository.AppError
import app.async.Async as Result
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import app.module.common.BaseViewModel
import app.domain.grid.PageConfig
import app.state.Placeholder
import app.domain.usecases.GetPagePreviewUseCase
import app.usecases.GetBrandingsByIdUseCase
import app.usecases.GetHiddenPageUseCase
import app.domain.grid.ComparatorData

class PreviewAppViewModel(
    savedStateHandle: SavedStateHandle,
    val getPagePreviewUseCase: GetPagePreviewUseCase,
    val getBrandingsByIdUseCase: GetBrandingsByIdUseCase,
    val getHiddenPageUseCase: GetHiddenPageUseCase,
    val session: UserSession,
) : BaseViewModel() {
    /**
     * A missing pageId argument becomes an empty string rather than null.
     */
    val pageId: String =
        savedStateHandle.get<String>("pageId").orEmpty()

    var visible by mutableStateOf(true)

    fun isVisible(): Boolean = visible

    private var pageInfo by mutableStateOf<List<ComparatorData>>(
        emptyList(),
    )

    var branding: BrandingConfig? = null

    var pageListState by
    mutableStateOf(PageUiState.PageListState())

    var isLoadingEnabled by mutableStateOf(true)

    var isError by mutableStateOf(false)

    var pagePreviewState by
    mutableStateOf(PageUiState.PagePreviewState())

    val uiState =
        mutableStateOf(UiStatePagePreview())

    /** The top-bar actions of the page shown; each update replaces the whole list. */
    val actions = mutableStateOf<List<Any>>(emptyList())

    /** The latest state each module reported, keyed by module id. */
    val moduleStates = mutableStateMapOf<String, Placeholder>()

    /** The grids of the page shown, as the screen last handed them over. */
    val items: List<ComparatorData> get() = pageInfo

    fun setGrids(grids: List<ComparatorData>) {
        pageInfo = grids
    }

    /** The page loaded but none of its grids has a module or a tab to show. */
    fun hasNoResults(): Boolean =
        (uiState.value.pagePreviewInfo as? Result.Success)?.value?.grids?.all { it.modules.isEmpty() && it.tabs.isEmpty() } == true

    /** True while no branding of the page's own was fetched, so the session's branding applies. */
    fun usesDefaultBranding(): Boolean = branding == null

    /** Clears what the last preview left, before a new one loads. */
    fun reset() {
        uiState.value = UiStatePagePreview()
        branding = null
        visible = true
        isLoadingEnabled = true
        isError = false
        actions.value = emptyList()
        moduleStates.clear()
    }

    /**
     * The initial state is not loading with a successful null result, so "no page yet" stays
     * distinct from a failure.
     */
    data class UiStatePagePreview(
        val loading: Boolean = false,
        val pagePreviewInfo: Result<AppError, PageConfig?> = Result.Success(null),
    )
}
