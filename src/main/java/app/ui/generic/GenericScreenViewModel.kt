package app.ui.generic

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.async.Async as Result
import app.content.model.BrandingConfig
import app.content.model.UserSession
import app.domain.grid.AccessStatus
import app.domain.grid.Module
import app.domain.grid.PageConfig
import app.domain.usecases.GetPageUseCase
import app.module.common.BaseViewModel
import app.repository.AppError
import app.state.Placeholder
import app.ui.item.MenuItem
import app.usecases.GetBrandingsByIdUseCase
import app.usecases.GetHiddenPageUseCase
import campaign.usecase.GetCampaignUseCase
import kotlinx.coroutines.launch

/**
 * The page behind GenericScreen: the route's pageId is fetched from the content server, and a page
 * whose branding is not the app's own brings its branding too. A restricted page asks for its
 * access code, which opens the page's hidden section of that code.
 */
class GenericScreenViewModel(
    savedStateHandle: SavedStateHandle,
    val session: UserSession,
    private val getPageUseCase: GetPageUseCase,
    val getHiddenPageUseCase: GetHiddenPageUseCase,
    private val getBrandingsByIdUseCase: GetBrandingsByIdUseCase,
    private val getCampaignUseCase: GetCampaignUseCase,
) : BaseViewModel() {

    private val pageId: String = savedStateHandle.get<String>("pageId").orEmpty()

    /** A page opened from the tab bar draws no top bar of its own. */
    val hasTopBar: Boolean = savedStateHandle.get<Any>("tabBar")?.toString()?.toBoolean() != true

    /** By default the page is a success holding null: nothing loaded yet. */
    data class UiState(
        val page: Async<AppError, PageConfig?> = Async.Success(null),
        val isLoading: Boolean = false,
    )

    val uiState: MutableState<UiState> = mutableStateOf(UiState(isLoading = true))
    val title: MutableState<String> = mutableStateOf("")
    val actions: MutableState<List<MenuItem>> = mutableStateOf(emptyList())
    val showAccessDialog: MutableState<Boolean> = mutableStateOf(false)
    /** Set when an access code was refused. */
    val isError: MutableState<Boolean> = mutableStateOf(false)

    /** The hidden section last asked for (the typed access code) and what its fetch gave. */
    var sectionId: String = ""
    data class PageResultState(val result: Result<AppError, PageConfig>? = null)
    val pageResult: MutableState<PageResultState> = mutableStateOf(PageResultState())

    /** Set while a reload runs over a page already shown, so the page stays on screen. */
    var isCurrentlyLoading: Boolean = false
        private set

    /** The page's own branding; null when the page uses the app's. */
    var branding: BrandingConfig? = null
        private set

    init {
        load()
    }

    fun usesAppBranding(): Boolean = branding == null

    /** What each module last reported of itself (loading, empty), by module id. */
    val moduleStates = mutableStateMapOf<String, Placeholder>()
    val loadedModules: Map<String, Placeholder> get() = moduleStates
    private val noResults = mutableStateOf(false)

    /** True once every module of the page has reported itself empty. */
    fun hasNoResults(): Boolean = noResults.value

    fun onModuleClick(module: Module, state: Placeholder) {
        moduleStates[module.moduleId] = state
    }

    fun onModulesLoaded(page: PageConfig) {
        val modules = page.grids.flatMap { it.modules }
        noResults.value = modules.isNotEmpty() && modules.all { moduleStates[it.moduleId] == Placeholder.Empty }
    }

    fun reload() {
        isCurrentlyLoading = true
        moduleStates.clear()
        noResults.value = false
        load()
    }

    private fun load() {
        // An empty pageId leaves only the error.
        if (pageId.isEmpty()) {
            uiState.value = UiState()
            setError(true)
            return
        }
        uiState.value = uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            when (val result = getPageUseCase(pageId)) {
                is Async.Success -> {
                    val page = result.value
                    // The module headers show the sponsors of their module's campaign, asked once a campaign.
                    page.grids.flatMap { it.modules }.filter { it.campaign != null }.groupBy { it.campaign!! }.forEach { (campaign, modules) ->
                        (getCampaignUseCase.getCampaign(campaign, session.region) as? Async.Success)?.let { found ->
                            modules.forEach { it.moduleHeaderModel.sponsors = found.value.sponsors }
                        }
                    }
                    branding = loadBranding(page)
                    showAccessDialog.value = page.accessControl.status == AccessStatus.RESTRICTED
                    setError(false)
                    uiState.value = UiState(page = Async.Success(page))
                }

                is Async.Failure -> {
                    setError(true)
                    uiState.value = UiState(page = Async.Failure(result.error))
                }
            }
            isCurrentlyLoading = false
        }
    }

    /** Only a branding other than the app's default is fetched; a failed fetch keeps the app's. */
    private suspend fun loadBranding(page: PageConfig): BrandingConfig? {
        val appBranding = runCatching { session.appConfig.brandingDefaultId }.getOrNull()
        if (page.branding.isEmpty() || page.branding == appBranding) return null
        return (getBrandingsByIdUseCase(page.branding) as? Result.Success)?.value
    }

    /** The typed code names the hidden section to open; a wrong one keeps the dialog up. */
    fun submitAccessCode(code: String) {
        sectionId = code
        isError.value = false
        viewModelScope.launch {
            hiddenPageCoroutine(this@GenericScreenViewModel, pageId)
            if (pageResult.value.result is Result.Success) showAccessDialog.value = false
        }
    }

    suspend fun trackPageView(telemetry: AnalyticsTracker, page: PageConfig) =
        pageTelemetryCoroutine(this, telemetry, page)
}
