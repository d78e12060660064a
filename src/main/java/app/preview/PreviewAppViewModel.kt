package app.preview

import app.content.model.BrandingConfig
import app.content.model.UserSession
import app.repository.AppError
import app.async.Async as Result
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import app.module.common.BaseViewModel
import app.ui.generic.ModuleState

internal class PreviewAppViewModel(
    savedStateHandle: SavedStateHandle,
    private val getPagePreviewUseCase: GetPagePreviewUseCase,
    private val getBrandingsByIdUseCase: GetBrandingsByIdUseCase,
    private val getHiddenPageUseCase: GetHiddenPageUseCase,
    override val session: UserSession,
) : BaseViewModel() {
    /**
     * A missing pageId argument becomes an empty string rather than null.
     */
    val pageId: String =
        savedStateHandle.get<String>("pageId").orEmpty()

    private var visible by mutableStateOf(true)

    fun isVisible(): Boolean = visible

    private var pageInfo by mutableStateOf<List<FormService>>(
        emptyList(),
    )

    var branding: BrandingConfig? = null

    private var pageListState by
    mutableStateOf(ModuleState.Index(0))

    var isLoadingEnabled by mutableStateOf(true)

    var isError by mutableStateOf(false)

    private var pagePreviewState by
    mutableStateOf(ModuleState.Info())

    private val uiState =
        mutableStateOf(UiStatePagePreview())

    /**
     * The initial state is not loading with a successful null result, so "no page yet" stays
     * distinct from a failure.
     */
    data class UiStatePagePreview(
        val loading: Boolean = false,
        val pagePreviewInfo: Result<AppError, PageConfig?> = Result.Success(null),
    )
}
