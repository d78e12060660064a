/*
 * Composable screen that configures a GarlaTraViewModel once, then builds a paged player list from
 * the view model's filters and hands it to GarlaTraDrawer. On first composition a LaunchedEffect
 * resolves the source and starts only the loads that the form preset enables. Each recomposition
 * turns the filter fields into query pairs, then into FilterDto entries, and encodes them into a
 * query map for RugbySquadRequestFactory. The pager is rebuilt only when its keys change, and it
 * is cached in the view model scope.
 */
package rugby.belvotix.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.domain.grid.FormPreset
import app.domain.grid.Module
import app.domain.grid.ModuleEmptyState
import app.repository.RugbySquadRequestFactory
import app.rugby.position.Player2
import app.ui.item.MenuItem
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import kotlinx.coroutines.launch
import ar.MappedPagingDataFlow
import ar.ResultConsumer
import garlatra.components.PlayerCardVariant

@Composable
fun GarlaTraScreen(
    viewModel: GarlaTraViewModel = hiltViewModel(),
    formPreset: FormPreset?,
    source: String,
    competitionId: String,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
    topBarActions: (List<MenuItem>) -> Unit,
    topBarExtraContent: (@Composable () -> Unit) -> Unit,
    module: Module,
    onPlayerClick: (Player2) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Survives configuration changes, starts false through DefaultSourceStateInitializer, and is
    // shared by the top bar actions and the drawer.
    val showFilters = rememberSaveable(init = DefaultSourceStateInitializer)

    // A null key runs this effect once per entry into composition, so later changes to source or
    // formPreset do not restart it.
    LaunchedEffect(null) {
        var sourceArg = source
        // Falls back to the navigation argument when no source is given
        if (sourceArg.isEmpty()) {
            sourceArg = viewModel.savedStateHandle.get<String>("source") ?: ""
        }
        viewModel.source.value = sourceArg
        if (formPreset?.extraOptionsEnabled == true) {
            // Extra and competition options load in viewModelScope so they outlive this
            // composition, while refreshFilters is called directly from the effect.
            viewModel.viewModelScope.launch { viewModel.loadExtraOptions() }
        }
        if (formPreset?.filtersRefreshEnabled == true) {
            viewModel.refreshFilters()
        }
        if (formPreset?.competitionOptionsEnabled == true) {
            viewModel.viewModelScope.launch { viewModel.loadCompetitionOptions(competitionId) }
        }
    }

    GarlaTraTopBarActions(viewModel, formPreset, topBarActions, coroutineScope, showFilters)

    // Passing empty content when the flag is off clears any search bar set by an earlier
    // composition.
    if (viewModel.isExtraContentVisible) {
        topBarExtraContent { GarlaTraSearchBar(viewModel) }
    } else {
        topBarExtraContent {}
    }

    // Resolved once per composition: a missing cardStyle, or one that matches no entry key, falls
    // back to variant A.
    val cardVariant = remember {
        val cardStyle = module.layout.cardStyle
        val variant = if (cardStyle != null) {
            PlayerCardVariant.entries.firstOrNull { cardStyle == it.key } ?: PlayerCardVariant.A
        } else {
            PlayerCardVariant.A
        }
        mutableStateOf(variant)
    }

    val moduleId = module.moduleId
    val filters = viewModel.filters
    // Rebuilt on every recomposition, and empty fields are skipped, so with only team set the list
    // is just the team pair.
    val filterParams = ArrayList<Pair<String, String>>()
    if (filters.position.isNotEmpty()) {
        filterParams.add("position" to filters.position)
    }
    if (filters.team.isNotEmpty()) {
        filterParams.add("team" to filters.team)
    }
    if (filters.nationality.isNotEmpty()) {
        filterParams.add("nationality" to filters.nationality)
    }
    // The name filter only applies from three characters on
    if (filters.name.length >= 3) {
        filterParams.add("name" to filters.name)
    }

    val mapper = RugbyPlayerMapper(viewModel, moduleId)
    val dataSource = viewModel.dataSource
    val filterDtos = ArrayList<FilterDto>()
    // Maps each UI key to its server filter name, so a name search also matches nicknames and
    // nationality also matches a second nationality.
    for ((key, value) in filterParams) {
        when (key) {
            "name" -> filterDtos.add(FilterDto("nameOrNicknameLike", value = value))
            "team" -> filterDtos.add(FilterDto("team", value = value))
            "nationality" -> filterDtos.add(FilterDto("nationalityOrSecondNationality", value = value))
            "position" -> filterDtos.add(FilterDto("position", value = value))
        }
    }
    val queryMap = filterDtos.encodeQueryMap()
    val resultConsumer = ResultConsumer(mapper)
    val service = dataSource.service
    // filterParams is a new ArrayList each time, but lists compare by contents, so the pager is
    // rebuilt only when the pairs change. queryMap and resultConsumer are captured from the
    // composition that builds it.
    val players = remember(service, competitionId, filterParams, moduleId) {
        // Pages hold ten items, with a prefetch distance of 10 * 1.5 = 15 items.
        val flow = Pager(
            config = PagingConfig(pageSize = 10, prefetchDistance = (10 * 1.5f).toInt()),
            pagingSourceFactory = RugbySquadRequestFactory(service, competitionId, queryMap, resultConsumer),
        ).flow
        // cachedIn keeps loaded pages in viewModelScope, so collectors after a recomposition reuse
        // them instead of reloading.
        MappedPagingDataFlow(flow).cachedIn(viewModel.viewModelScope)
    }

    GarlaTraDrawer(
        players,
        viewModel,
        cardVariant.value,
        emptyState,
        onEmptyStateClick,
        module,
        showFilters,
        coroutineScope,
        competitionId,
        onPlayerClick,
    )
}
