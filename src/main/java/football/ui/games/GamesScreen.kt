/*
 * Renders one games module: it turns the module's distribution string into a layout, asks
 * GamesViewModel once to load that module's games, and passes the view model's state for the
 * module plus every click callback to GamesDrawer. The state is read from uiStates with the same
 * preset-derived key the view model writes under, so the drawer redraws when that entry changes.
 */
package football.ui.games

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.model.LinkTarget
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.state.Placeholder
import games.GameSlot
import games.GamesItem
import matches.modules.MatchesLayoutKey
import matches.modules.ModuleKey

@Composable
fun GamesScreen(
    gridConfig: GridConfig? = null,
    module: Module,
    viewModel: GamesViewModel = hiltViewModel(),
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit,
    onEmptyStateClick: () -> Unit,
    onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onBroadcasterClick: (String) -> Unit
) {
    val distribution = module.moduleConfig.distribution
    // An unset or unrecognised distribution falls back to ModuleKey.CARDS, and remember computes
    // this only on the first composition.
    val moduleType = remember { mutableStateOf(distribution?.let { moduleKey -> ModuleKey.values().find { it.key == moduleKey } ?: ModuleKey.CARDS } ?: ModuleKey.CARDS) }
    // Maps the same distribution to a layout key for the load request; for example, a distribution
    // that matches none of the four keys yields MatchesLayoutKey.CARDS.
    val moduleType2: MatchesLayoutKey = when (distribution) {
        ModuleKey.CARDS.key -> MatchesLayoutKey.CARDS
        ModuleKey.LIST.key -> MatchesLayoutKey.LIST
        ModuleKey.FEATURED.key -> MatchesLayoutKey.FEATURED
        ModuleKey.MINI_CARROUSEL.key -> MatchesLayoutKey.MINI_CARROUSEL
        else -> MatchesLayoutKey.CARDS
    }

    LaunchedEffect(Unit) {
        viewModel.getGamesInfoByModule(module.modulePreset, moduleType2.key)
    }
    // This entry is null until the view model's coroutine stores the loading state for this
    // preset.
    GamesDrawer(
        moduleType.value,
        viewModel.uiStates[com.google.android.gms.common.api.l_2.m(module.modulePreset)],
        gridConfig,
        module.moduleHeaderModel,
        viewModel.session.config,
        onGameClick,
        onStadiumClick,
        onHeaderActionClick,
        onEmptyStateClick,
        module.moduleState?.empty,
        onTicketButtonClicks,
        isErrorOrEmptyModule,
        onBroadcasterClick
    )
}
