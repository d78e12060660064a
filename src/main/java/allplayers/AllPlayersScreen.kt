/*
 * Builds the all-players screen: when it enters composition it decides whether categories need
 * loading and, if so, starts that load in the view model's scope, then renders AllPlayersDrawer
 * with the loading flag and categories read from the view model's category state. The card variant
 * comes from the module's list card design key, and player and empty-state clicks pass straight to
 * the drawer.
 */
package allplayers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.PlayerCardVariant
import controller.rememberScreenController
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.domain.grid.PageConfig
import kotlinx.coroutines.launch
import app.football.squad.Player

@Composable
fun AllPlayersScreen(
    module: Module,
    pageConfig: PageConfig,
    metadataCollections: List<MetadataCollection>,
    viewModel: AllPlayersViewModel = hiltViewModel(),
    onPlayerClick: (Player) -> Unit,
    onEmptyStateClick: () -> Unit,
) {
    val screenController = rememberScreenController()
    val context = LocalContext.current

    // ALL PLAYERS SCREEN: LAUNCHED EFFECT FOR CATEGORIES REFRESHING FLAG
    LaunchedEffect(Unit) {
        // True only if there is at least one grid and every grid has a module; an empty grid list
        // gives false.
        val refreshing = pageConfig.grids.isNotEmpty() && pageConfig.grids.all { it.modules.isNotEmpty() }
        val hasFootballSquadTabs = refreshing && pageConfig.grids.flatMap { it.modules }.any { mod ->
            mod.moduleType.type == "football_squad_tabs"
        }

        // Written on each run of the effect, so a page without a football_squad_tabs module leaves
        // the flag false and skips the load.
        viewModel.refreshing.value = hasFootballSquadTabs
        if (viewModel.refreshing.value) {
            // ALL PLAYERS SCREEN: LAUNCH CATEGORIES COROUTINE IN VIEWMODEL SCOPE
            viewModel.viewModelScope.launch {
                GetCategoriesCoroutine(viewModel, metadataCollections, context).invoke()
            }
        }
    }

    // ALL PLAYERS SCREEN: PARSE MODULE CONFIG CARD VARIANT OR DEFAULT TO A
    val cardVariant = remember {
        // Remembered once; a key matching no variant's getKey() falls back to A.
        mutableStateOf(
            module.moduleConfig.listCardDesign.let { variantKey ->
                PlayerCardVariant.values().firstOrNull { it.getKey() == variantKey }
            } ?: PlayerCardVariant.A
        )
    }

    // ALL PLAYERS SCREEN: RENDER DRAWER WITH ALL COLLECTED STATES
    AllPlayersDrawer(
        showProgress = viewModel.uiStateCategories.value.loading,
        categories = viewModel.uiStateCategories.value.categories,
        viewModel = viewModel,
        preset = module.modulePreset,
        pagerState = screenController,
        playerVariant = cardVariant.value,
        metadataCollections = metadataCollections,
        onPlayerClick = onPlayerClick,
        emptyState = module.moduleState?.empty,
        onEmptyStateClick = onEmptyStateClick,
    )
}
