/*
 * Draws one page of a tabbed comparator grid. It picks the page's modules from the comparator data
 * and stacks them in a column. Comparator-family modules get the shared player, team, stats and
 * colour states unwrapped from their refs, plus a callback that raises one of four sheet flags.
 * Every other module goes to ComparatorContentItem2 with the same expansion map, callbacks and
 * scroll state. The refs must already hold their states when this composes, because each pass
 * reads them again.
 */
package app.comparator.ui

import analytics.AnalyticsTracker
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.comparator.teams.ComparatorTeamsViewModel
import app.config.Config as AppConfig
import app.domain.grid.Colors
import app.domain.grid.ComparatorData
import app.domain.grid.ModuleFamily
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.football.squad.Team
import app.login.LoginManager
import app.navigation.ComparatorNavigation
import app.state.Placeholder
import app.teams.stats.ComparatorBottomSheetType
import app.teams.stats.TeamStatsInfo
import app.ui.item.MenuItem
import kotlin.jvm.internal.Ref
import playerdetail.DetailPlayer

/**
 * One page of a tabbed comparator grid: the modules of tab [page] of [comparatorData], top to
 * bottom. Comparator modules show the players' or teams' comparison with the shared selections;
 * every other module is drawn as on the comparator's page (ComparatorContentItem2). A slot's
 * selection sheet opens through its flag: the first player's [showPlayer1Sheet], the second's
 * [showPlayer2Sheet], the first team's [showTeam1Sheet] and the second's [showTeam2Sheet], as
 * the comparator's page hands them in.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyItemScope.ComparatorPagerContent(
    page: Int,
    comparatorData: ComparatorData,
    expandedSections: SnapshotStateMap<String, Boolean>,
    player1Selection: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    player2Selection: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    team1State: Ref.ObjectRef<MutableState<Team?>>,
    team2State: Ref.ObjectRef<MutableState<Team?>>,
    team1Stats: Ref.ObjectRef<MutableState<TeamStatsInfo?>>,
    team2Stats: Ref.ObjectRef<MutableState<TeamStatsInfo?>>,
    playersColors: Ref.ObjectRef<MutableState<Colors?>>,
    teamsColors: Ref.ObjectRef<MutableState<Colors?>>,
    comparatorViewModel: ComparatorTeamsViewModel,
    navController: NavController?,
    accentColor: Color?,
    snackbarHostState: SnackbarHostState,
    comparisonRequest: ComparatorNavigation?,
    showTeam1Sheet: MutableState<Boolean>,
    showTeam2Sheet: MutableState<Boolean>,
    showPlayer1Sheet: MutableState<Boolean>,
    showPlayer2Sheet: MutableState<Boolean>,
    telemetry: AnalyticsTracker,
    pageConfig: PageConfig,
    config: AppConfig,
    loginManager: LoginManager,
    isCompact: Boolean,
    onBackClick: () -> Unit,
    onSelectionsChanged: (List<MenuItem>) -> Unit,
    onHeaderContent: (@Composable () -> Unit) -> Unit,
    onFooterContent: (@Composable () -> Unit) -> Unit,
    onDismiss: () -> Unit,
    scrollState: ScrollState,
    onModuleChanged: (Placeholder, String) -> Unit,
) {
    // Keeps the LazyItemScope receiver, because inside the later with block ComparatorContentItem2
    // becomes the receiver, and Content() still has to be called on the lazy item scope.
    val itemScope = this
    // An out-of-range page index, or a missing page, section or module list, gives an empty list,
    // so the column draws nothing. For example, page 2 of a two-page comparator shows no modules.
    val modules = comparatorData.pages.getOrNull(page)?.section?.modules.orEmpty()
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Modules are drawn in the order the section lists them, each one straight under the last.
        modules.forEach { module ->
            // CTA widgets start collapsed; a flag already set keeps its value.
            if (module.moduleType == ModuleType.WIDGET_CTA && expandedSections[module.modulePreset.id] == null) {
                // Only an absent key is set, so the first pass starts a CTA collapsed and later
                // passes keep what the user toggled. The key is the preset id, so two CTA modules
                // with the same preset share one flag.
                expandedSections[module.modulePreset.id] = false
            }
            // Only the COMPARATOR family takes the comparison path; every other module type, CTA
            // widgets included, falls through to the generic item.
            if (module.moduleType.family() == ModuleFamily.COMPARATOR) {
                // The ref elements are read on each composition and cast to non-null state types.
                // Generics are erased at runtime, so these casts do no check, and a null value
                // inside a state passes through unchanged. The module gets the same state objects,
                // so its writes reach every reader of those refs.
                ShowComparatorModules(
                    controller = navController,
                    module = module,
                    color = accentColor ?: Color.Unspecified,
                    snackbarHostState = snackbarHostState,
                    isErrorOrEmptyModule = { placeholder -> onModuleChanged(placeholder, module.moduleId) },
                    navigation = comparisonRequest,
                    player1Mutable = player1Selection.element as MutableState<DetailPlayer>,
                    player2Mutable = player2Selection.element as MutableState<DetailPlayer>,
                    team1Mutable = team1State.element as MutableState<Team>,
                    team2Mutable = team2State.element as MutableState<Team>,
                    teamStatsCard1 = team1Stats.element as MutableState<TeamStatsInfo>,
                    teamStatsCard2 = team2Stats.element as MutableState<TeamStatsInfo>,
                    colorsEntitiesPlayers = playersColors.element as MutableState<Colors>,
                    colorsEntitiesTeams = teamsColors.element as MutableState<Colors>,
                    hasComparator = comparatorViewModel.isLoading.value,
                    isTeamStatsVisible = false,
                    openBottomSheet = { type ->
                        when (type) {
                            // Each sheet type only sets its own flag to true. Nothing here sets a
                            // flag back to false; that is left to whoever shows the sheet.
                            ComparatorBottomSheetType.PLAYER1 -> showPlayer1Sheet.value = true
                            ComparatorBottomSheetType.PLAYER2 -> showPlayer2Sheet.value = true
                            ComparatorBottomSheetType.TEAM1 -> showTeam1Sheet.value = true
                            ComparatorBottomSheetType.TEAM2 -> showTeam2Sheet.value = true
                        }
                    }
                )
            } else {
                // Every non-comparator module gets the same expansion map, comparator data and
                // scroll state, so CTA flags and scrolling are shared across the page's modules.
                with(
                    ComparatorContentItem2(
                        "",
                        telemetry,
                        pageConfig,
                        config,
                        navController,
                        loginManager,
                        module,
                        isCompact,
                        snackbarHostState,
                        onBackClick,
                        expandedSections,
                        onSelectionsChanged,
                        onHeaderContent,
                        onFooterContent,
                        onDismiss,
                        comparatorData,
                        scrollState,
                        onModuleChanged,
                    )
                ) { itemScope.Content() }
            }
        }
    }
}
