/*
 * Renders a rugby squad module as three pages: players, coaching staff and medical staff. On first
 * composition a LaunchedEffect decides from the page's grids whether tabs are shown. It asks
 * RugbyListPlayersViewModel for tab categories only in that case, and asks for the module's squad
 * every time. Results come back through the view model's Compose state and are copied into
 * remembered state here. A squad failure shows ErrorView with a retry, and once a squad is held
 * RugbyListPlayersDrawer is drawn, with a progress bar on top while the view model's loading flag
 * is set.
 */
package app.rugby.playerlist

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.model.CategoryModel
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.rugby.position.Player2
import app.ui.components.ProgressBarModule
import ui.error.ErrorView
import app.async.Async
import com.google.android.gms.common.api.l_2
import rugby.PlayerRole
import rugby.RugbySquad
import rugby.lineup.RugbyPlayersListCard

@Composable
fun RugbyListPlayersScreen(
    viewModel: RugbyListPlayersViewModel = hiltViewModel(),
    module: Module,
    pageConfig: PageConfig,
    metadataCollections: List<MetadataCollection>,
    onPlayerClick: (Player2) -> Unit,
    onEmptyStateClick:()->Unit
) {
    // Page count matches the three role lists passed to the drawer below.
    val state: PagerState =
        rememberPagerState(pageCount = { 3 })
    val context = LocalContext.current


    // Keyed on Unit, so it runs once per entry into composition and not on recomposition. The
    // squad id is the first metadata collection's targetEntityId, or an empty string when the list
    // is empty.
    LaunchedEffect(Unit) {

        // Tabs only when every grid has modules and one of them is a squad-tabs module
        viewModel.showTabs.value = pageConfig.grids.isNotEmpty() &&
                pageConfig.grids.all { grid -> grid.modules.isNotEmpty() } &&
                pageConfig.grids.flatMap { grid -> grid.modules }
                    .any { module -> module.moduleType.value() == ModuleType.RUGBY_SQUAD_TABS.value() }
        val showTabs = viewModel.showTabs.value
        if (showTabs) {
            viewModel.getCategories(
                context = context,
                metadataCollections = metadataCollections
            )
        }

        viewModel.getSquad(
            preset = module.modulePreset,
            squadId = metadataCollections.firstOrNull()?.targetEntityId ?: ""
        )

    }

    // Chosen once and remembered. A tabKey that matches no RugbyPlayersListCard entry falls back
    // to A, the same as a null tabKey.
    val selectedTabCard =
        remember {
            mutableStateOf(
                if (module.moduleConfig.tabKey != null) {
                    RugbyPlayersListCard.entries.firstOrNull { card -> card.key == module.moduleConfig.tabKey }
                        ?: RugbyPlayersListCard.A
                } else {
                    RugbyPlayersListCard.A
                }
            )
        }


    val categoriesModel = remember {
        mutableStateOf(emptyList<CategoryModel>())
    }

    // Read on every recomposition. A Success holding null, which is the view model's default
    // state, leaves the remembered list unchanged, so it stays empty until getCategories publishes
    // its result.
    viewModel.categoriesState.value.categories.let { categories ->
        when (categories) {
            is Async.Success -> {
                categories.value?.let {
                    categoriesModel.value = it
                }
            }

            is Async.Failure -> {}
        }
    }

    val rugbySquadInfoModel = remember { mutableStateOf<RugbySquad?>(null) }
    // The entry is the one getSquad stores under l_2.m of the preset; it is null until getSquad
    // first writes it. The Success(null) written while loading is ignored, so the last squad
    // received stays on screen.
    viewModel.squadStates[l_2.m(module.modulePreset)]?.squad.let { teams ->
        when (teams) {
            is Async.Success -> {
                teams.value?.let {
                    rugbySquadInfoModel.value = it
                }
            }

            is Async.Failure -> {
                // Drawn next to any squad already held, since rugbySquadInfoModel keeps its last
                // value. Retry repeats the same request with the same preset and squad id.
                ErrorView(
                    error = teams.error,
                    onRetry = {
                        viewModel.getSquad(
                            preset = module.modulePreset,
                            squadId = metadataCollections.firstOrNull()?.targetEntityId ?: ""
                        )
                    },
                )
            }

            null -> {}
        }
    }

    // The three groups follow the order PLAYER, COACHING_STAFF, MEDICAL_STAFF. This matches the
    // pager's three pages and the category ids 0, 1 and 2 built by the view model.
    rugbySquadInfoModel.value?.let { squad ->
        RugbyListPlayersDrawer(
            isLoading = viewModel.categoriesState.value.loading,
            showPlaceholder = viewModel.showTabs.value,
            categories = categoriesModel.value,
            preset = module.modulePreset,
            pagerState = state,
            squad = rugbySquadInfoModel.value,
            playerGroups = listOf(
                squad.data
                    .filter { item -> item.role == PlayerRole.PLAYER },
                squad.data
                    .filter { item -> item.role == PlayerRole.COACHING_STAFF },
                squad.data
                    .filter { item -> item.role == PlayerRole.MEDICAL_STAFF }
            ),
            playerVariant = selectedTabCard.value,
            metadataCollections = metadataCollections,
            onPlayerClick = onPlayerClick,
            emptyState = module.moduleState?.empty,
            onEmptyStateClick = onEmptyStateClick
        )
    }

    // Follows only the squad request; category loading reaches the drawer separately through
    // isLoading.
    if (viewModel.loading.value) {
        ProgressBarModule()
    }
}
