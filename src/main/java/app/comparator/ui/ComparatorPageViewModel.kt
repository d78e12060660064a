/*
 * Loads a comparator page and holds the Compose state its screen reads. The page id, comparator
 * type and competition id come from the saved state. loadComparatorPage fetches the page, fills in
 * campaign sponsors, picks the branding, finds the first tabs-comparator module and then fetches
 * the page that module links to for the current mode. loadCompetitions fetches the competitions,
 * chooses the selected navigation and starts the skeleton load on this view model. The loading
 * flag, error and page states are shared by both flows; reset() and resetComparator() put them
 * back to their starting values before a reload.
 */
package app.comparator.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import app.domain.grid.ComparatorData
import app.state.Placeholder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.ComparatorNavigation
import app.async.Async
import app.competition.CompetitionSkeleton
import app.competitions.model.PeltaRelData
import app.content.model.BrandingConfig
import app.content.model.CategoryModel
import app.content.model.UserSession
import app.content2.DataModule
import app.domain.grid.ComparatorMode
import app.domain.grid.Module
import app.domain.grid.ModuleSectionType
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.domain.usecases.GetPageUseCase
import app.module.common.BaseViewModel
import app.repository.AppError
import app.usecases.GetBrandingsByIdUseCase
import app.usecases.GetHiddenPageUseCase
import campaign.usecase.GetCampaignUseCase
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.FilterDto
import football.teams.CompetitionSource
import kotlinx.coroutines.launch
import usecases.GetCompetitionsUseCase

/**
 * The use cases are the only data sources; every result is written into the state fields below,
 * never returned.
 */
class ComparatorPageViewModel(
    savedStateHandle: SavedStateHandle,
    val session: UserSession,
    private val getPageUseCase: GetPageUseCase,
    val getHiddenPageUseCase: GetHiddenPageUseCase,
    private val getBrandingsByIdUseCase: GetBrandingsByIdUseCase,
    private val getCampaignUseCase: GetCampaignUseCase,
    private val getCompetitionsUseCase: GetCompetitionsUseCase,
    val getCompetitionSkeletonUseCase: CompetitionSource
) : BaseViewModel() {

    /**
     * A plain field, not Compose state, so changing it triggers no recomposition; only reset()
     * writes it here.
     */
    var refreshing:Boolean = false

    /**
     * A missing key becomes an empty string, and loadComparatorPage treats an empty id or type as
     * an error.
     */
    val pageId: String = savedStateHandle.get<String>("pageId").orEmpty()
    val comparatorType: String = savedStateHandle.get<String>("comparatorType").orEmpty()
    /**
     * Empty means no preferred competition, so loadCompetitions falls back to the default
     * navigation.
     */
    private val competitionId: String = savedStateHandle.get<String>("competitionId").orEmpty()

    val query: MutableState<String> = mutableStateOf("")

    val selectedTab:MutableState<ComparatorNavigation?> = mutableStateOf(null)

    private val competitionData: MutableState<PeltaRelData?> = mutableStateOf(null)

    /**
     * pageData's getter returns this same object, so both names read and write one state; reset()
     * clears it through pageData.
     */
    val _pageData: MutableState<CompetitionSkeleton?> = mutableStateOf(null)
    val pageData: MutableState<CompetitionSkeleton?> get() = _pageData

    /**
     * Starts true, turns false while a page's own branding is fetched, and turns back to true only
     * if that fetch fails.
     */
    private val initialLoading: MutableState<Boolean> = mutableStateOf(true)

    val selectedPage:MutableState<PageConfig?> = mutableStateOf(null)

    val page:MutableState<PageConfig?> = mutableStateOf(null)

    /**
     * Holds the branding fetched for a page whose branding differs from the session's.
     */
    private val errorInfo:MutableState<BrandingConfig?> = mutableStateOf(null)

    /**
     * Has three values: null means not known yet, true means a comparator module was found, false
     * means the page has none; hasNoResults() relies on false only.
     */
    private val hasComparator:MutableState<Boolean?> = mutableStateOf(null)

    val tabCategories = mutableStateOf<List<CategoryModel>?>(null)

    private val comparatorModule: MutableState<Module?> = mutableStateOf(null)

    private val pageLoading = mutableStateOf(false)

    val isEnabled = mutableStateOf(true)

    val isRefreshing = mutableStateOf(false)

    val passwordState = mutableStateOf(UiStatePassword())

    val emptyPage = mutableStateOf<List<Any?>>(emptyList())

    /**
     * Sent with the competitions request so the list is filtered on enabledStats equal to "true".
     */
    val enabledStatsFilters = listOf(FilterDto("enabledStats", "eq", "true"))

    fun loadComparatorPage() {

        if (pageId.isNotEmpty() && comparatorType.isNotEmpty()) {

            viewModelScope.launch {
                // Loading is switched on before the page request; each outcome of that request
                // switches it off before the linked page is fetched.
                setLoading(true)
                val pageRemote = getPageUseCase(pageId)
                if (pageRemote is Async.Success) {
                    val currentPage = pageRemote.value

                    // Load campaign info for the page modules
                    currentPage.resolveTabModules()

                    // The branding is fetched only when the page names one that differs from the
                    // session's. For example, session "a" and page "b" trigger a fetch of "b"; an
                    // empty page branding skips it.
                    if(currentPage.branding.isNotEmpty() && session.settings.brandingId != currentPage.branding) {
                        // If the branding fetch succeeds, initialLoading stays false.
                        initialLoading.value = false
                        val remote = getBrandingsByIdUseCase(currentPage.branding)
                        setLoading(false)
                        if (remote is Async.Success) {
                            errorInfo.value = remote.value
                        } else initialLoading.value = true

                        // The page is selected whatever the branding result, so the screen can
                        // show it.
                        setSelectedPage(currentPage)

                    } else {
                        setLoading(false)
                        initialLoading.value = true

                        setSelectedPage(currentPage)
                    }


                    // Scans grids in page order for the first tabs-comparator module; break only
                    // leaves the inner loop, so the flag also stops the outer one.
                    var isComparator = false
                    for (grid in currentPage.grids) {
                        for (row in grid.modules) {
                            if(row.moduleType == ModuleType.MODULE_TABS_COMPARATOR) {
                                isComparator = true
                                comparatorModule.value = row
                                break
                            }
                        }
                        if (isComparator)  {
                            break
                        }
                    }
                    hasComparator.value = isComparator


                    //If we don't have comparator module, we finish here
                    if (hasComparator.value != true) return@launch

                    // Each cast to DataModule below depends on this check.
                    if (comparatorModule.value?.moduleData !is DataModule) return@launch

                    // Only the players and teams modes have a linked page; any other type stops
                    // here.
                    if (comparatorType != ComparatorMode.PLAYERS.value && comparatorType != ComparatorMode.TEAMS.value)
                        return@launch

                    // Players mode needs a teamPage with a non-empty id. For example, a teamPage
                    // whose id is "" stops the load the same way a null teamPage does.
                    if ((comparatorType == ComparatorMode.PLAYERS.value && (comparatorModule.value?.moduleData as DataModule).teamPage == null) ||
                        (comparatorType == ComparatorMode.PLAYERS.value && (comparatorModule.value?.moduleData as DataModule).teamPage?.id.isNullOrEmpty())
                    )
                         return@launch

                    // Teams mode needs a playerPage with a non-empty id.
                    if ((comparatorType == ComparatorMode.TEAMS.value && (comparatorModule.value?.moduleData as DataModule).playerPage == null) ||
                        (comparatorType == ComparatorMode.TEAMS.value && (comparatorModule.value?.moduleData as DataModule).playerPage?.id.isNullOrEmpty())
                    )
                        return@launch

                    if (comparatorModule.value?.moduleData !is DataModule) return@launch

                    // Load the linked page for the current comparator type
                    val hiddenPageId =
                        if (comparatorType == ComparatorMode.PLAYERS.value) (comparatorModule.value?.moduleData as DataModule).teamPage?.id.orEmpty() else
                            (comparatorModule.value?.moduleData as DataModule).playerPage?.id.orEmpty()

                    // Players mode fetches the teamPage id and teams mode fetches the playerPage
                    // id. If the request fails, page keeps its previous value.
                    val remotePage = getPageUseCase(hiddenPageId)
                    if (remotePage is Async.Success) {
                        remotePage.value.resolveTabModules()
                        page.value = remotePage.value
                    }
                }
                else {
                    // A failed page request ends loading and raises the error; no later step runs.
                    setLoading(false)
                    setError(true)
                }
            }

        } else {
            // Missing ids raise the error without launching anything or touching the loading flag.
            setError(true)
        }

    }

    fun getCompetitionData(): PeltaRelData? = competitionData.value

    fun getSelectedTab(): ComparatorNavigation? = selectedTab.value

    fun loadCompetitions() {
        // Loading is switched on before the request starts, so the screen shows it at once.
        setLoading(true)
        viewModelScope.launch {
             when (val remoteData = getCompetitionsUseCase.getCompetitions(region = null, includeFilters = enabledStatsFilters)) {
                is Async.Success -> {
                    val data = remoteData.value
                    if (data.navigations.isNotEmpty()) {
                        competitionData.value = data
                        // The selection order is: a navigation whose alias, or id when the alias
                        // is empty, equals competitionId; then the first default one; then the
                        // first one. For example, competitionId "x" matches a navigation with
                        // alias "" and id "x". first() cannot throw because the list was checked
                        // as non-empty.
                        val selected = if (competitionId.isNotEmpty()) {
                            data.navigations.find { nav ->
                                val key = nav.alias.ifEmpty { nav.id }
                                key == competitionId
                            } ?: data.navigations.firstOrNull { it.default } ?: data.navigations.first()
                        } else {
                            data.navigations.firstOrNull { it.default } ?: data.navigations.first()
                        }

                         selectedTab.value = selected


                        // Turns loading back on in case another call switched it off before the
                        // skeleton load starts.
                        if(!pageLoading.value) setLoading(true)
                        // A separate coroutine, so this one finishes without waiting for the
                        // skeleton load.
                        viewModelScope.launch {
                            CompetitionSkeletonCoroutine(this@ComparatorPageViewModel).loadCompetitionSkeleton()
                        }
                    } else {
                        setLoading(false)
                        // Signals that the request succeeded but listed nothing, which is
                        // different from an error.
                        noCompetitions.value = true
                    }
                }

                else -> {
                    // Any non-success result clears the competition data and the selected tab,
                    // then raises the error.
                    setLoading(false)
                    competitionData.value = null
                    selectedTab.value = null
                    setError(true)
                }
            }
        }

    }

    // Fills in the campaign of every module that references one
    private suspend fun PageConfig.resolveTabModules() {
        // For a tab section that has tabs, walks every tab's section modules; otherwise walks the
        // grid's modules. Campaign requests run one after another, one per module that names a
        // campaign. A failed request leaves that module's sponsors as they were.
        grids.forEach { grid ->
            if (grid.sectionType == ModuleSectionType.TAB && grid.tabs.isNotEmpty()) {
                grid.tabs.forEach { tab ->
                    tab.tabSection?.modules?.forEach { module ->
                        module.moduleCampaign?.let { campaignId ->
                            val campaignResponse = getCampaignUseCase.getCampaign(campaignId, session.region)
                            if (campaignResponse is Async.Success)
                                module.moduleHeaderModel.sponsors = campaignResponse.value.sponsors
                        }
                    }
                }
            } else {
                grid.modules.forEach { module ->
                    module.moduleCampaign?.let { campaignId ->
                        val campaignResponse = getCampaignUseCase.getCampaign(campaignId, session.region)
                        if (campaignResponse is Async.Success)
                            module.moduleHeaderModel.sponsors = campaignResponse.value.sponsors
                    }
                }
            }
        }
    }

    fun getComparatorModule(): Module? = comparatorModule.value

    /** The page's title as the top bar shows it; empty when the page hides its title. */
    val pageTitle = mutableStateOf("")

    /** The players/teams tabs show when the page holds a comparator module. */
    val showTabs: MutableState<Boolean?> get() = hasComparator
    val tabs: MutableState<List<CategoryModel>?> get() = tabCategories

    /** The access code dialog of a restricted page, and whether the last code was refused. */
    val showAccessDialog = mutableStateOf(false)
    val isAccessCodeError = mutableStateOf(false)

    /** The page loaded but holds no comparator module: nothing to compare. */
    fun hasNoResults(): Boolean = hasComparator.value == false

    /** True when the competitions request answered but listed none. */
    val noCompetitions = mutableStateOf(false)

    /** The modules of the grids the comparator tab shows (tab sections included), in page order. */
    val modules = mutableStateListOf<Module>()

    /** The empty or error state each module reported, by module id. */
    val moduleStates = mutableStateMapOf<String, Placeholder>()

    fun clearError() = setError(false)

    /** Takes the modules of [grids] as the comparator tab's modules. */
    fun setGrids(grids: List<ComparatorData>) {
        // Clearing first makes each call replace the list rather than append to it.
        modules.clear()
        modules.addAll(grids.flatMap { grid ->
            if (grid.sectionType == ModuleSectionType.TAB && grid.tabs.isNotEmpty())
                // A tab without a section, or a section without modules, adds nothing.
                grid.tabs.flatMap { it.tabSection?.modules.orEmpty() }
            else grid.modules
        })
    }

    /** The teams tab's grids: their modules become the tab's modules. */
    fun setTeams(grids: List<ComparatorData>) = setGrids(grids)

    /** Fills in the campaign sponsors of every module of [grids], then shows those modules. */
    suspend fun resolveTabModules(grids: List<ComparatorData>) {
        // Flattens first, so the loop covers tab-section modules too; sponsors are written onto
        // those module objects one request at a time.
        setGrids(grids)
        modules.forEach { module ->
            module.moduleCampaign?.let { campaignId ->
                val campaignResponse = getCampaignUseCase.getCampaign(campaignId, session.region)
                if (campaignResponse is Async.Success)
                    module.moduleHeaderModel.sponsors = campaignResponse.value.sponsors
            }
        }
    }

    /** Clears the whole comparator, modules and their states included, before a reload. */
    fun resetComparator() {
        // reset() does not touch the module list, the module states or noCompetitions, so they are
        // cleared here.
        reset()
        modules.clear()
        moduleStates.clear()
        noCompetitions.value = false
    }

    /**
     * Labels are read from the context each time it is called; players always come first with id
     * "0" and teams second with id "1".
     */
    fun loadTabsCategories(context: Context) {
        viewModelScope.launch {
            val players = context.getString(R.string.players)
            val teams = context.getString(R.string.teams)
            val categories = listOf(
                CategoryModel(id = "0", name = players, slug = "players"),
                CategoryModel(id = "1", name = teams, slug = "teams")

            )
            tabCategories.value = categories
        }
    }

    fun isInitialLoading() : Boolean = initialLoading.value

    /**
     * Writes only the pageLoading flag; both load flows and reset() go through it.
     */
    fun setLoading(isLoading:Boolean) { pageLoading.value = isLoading }

    fun setSelectedPage(page: PageConfig?) {
        selectedPage.value = page
    }

    /**
     * Leaves isEnabled, isRefreshing, passwordState, pageTitle and the access dialog flags
     * untouched.
     */
    fun reset() {
        refreshing = false

        query.value = ""

        selectedTab.value = null

        competitionData.value = null

        pageData.value = null

        // Restores the starting value of true.
        initialLoading.value = true

        selectedPage.value = null

        page.value = null

        errorInfo.value = null

        // Back to null, so hasNoResults() reports false until the next load decides again.
        hasComparator.value = null

        tabCategories.value = null

        comparatorModule.value = null

        emptyPage.value = emptyList()

        // Loading is switched off and the error cleared last, after all page state is empty.
        setLoading(false)

        clearError()


    }

    /**
     * The default is a success carrying null: no page info yet, but no failure either.
     */
    data class UiStatePassword(val pageInfo: Async<AppError, PageConfig?> = Async.Success(null))

}
