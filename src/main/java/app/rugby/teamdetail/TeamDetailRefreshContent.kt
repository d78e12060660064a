/*
 * Renders the rugby team detail page as one vertically scrolling column that walks each grid of
 * the page config and each module inside it. Rugby-family modules go to showTeamDetailModules, fed
 * with view model state, derived score strings and a team color picked from the palette; every
 * other family goes to ShowCommonModule. The expandedState map is shared with the caller: CTA
 * widgets are seeded in it, and common modules read their expanded flag from it. After the column,
 * a keyed effect calls gridsUpdate whenever the count of loaded grids changes.
 */
package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import analytics.AnalyticsTracker
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.content.ColorContrast
import app.content.model.LinkTarget
import app.content.PageLabels
import app.domain.grid.ModuleFamily
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.format.colorToHexString
import app.format.formatFloat
import app.format.parseHexColor
import app.login.LoginManager
import app.module.common.ShowCommonModule
import app.rugby.teamdetail2.showTeamDetailModules
import app.theme.AppTheme
import app.theme.ThemeMode
import rugby.RugbyGamesItem
import rugby.RugbyTicketButton

/**
 * Holds the scroll state, view model, page config, callbacks and shared mutable state, so the page
 * body can be called as a composable without passing them again each time.
 */
class TeamDetailRefreshContent(
    val scrollState: ScrollState,
    val contentPadding: PaddingValues,
    val viewModel: RugbyTeamDetailViewModel,
    val teamDetail: PageConfig,
    val expandedState: SnapshotStateMap<String, Boolean>,
    val onSelectItem: (String, String) -> Unit,
    val onOpenLink: (String) -> Unit,
    val onPlayerClick: (RugbyGamesItem) -> Unit,
    val itemActions: List<(RugbyTicketButton, LinkTarget) -> Unit>,
    val onNavigate: (String) -> Unit,
    val matchState: LoginManager,
    val analytics: AnalyticsTracker,
    val navController: NavController,
    val snackbarHostState: SnackbarHostState,
    val onRetry: () -> Unit,
    val onBack: () -> Unit,
    val refreshing: MutableState<Boolean>,
    val uriHandler: UriHandler
) {
    /**
     * The operator form lets an instance be called like a function from inside a Box content
     * lambda, which supplies the BoxScope.
     */
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        val modifier = Modifier.fillMaxSize()
        // Theme colors read through the theme's getter
        val themeColors = AppTheme.colors()
        // Order matters: the background is drawn behind the whole scroll area, and the padding is
        // applied inside verticalScroll, so the inset scrolls with the content instead of staying
        // fixed.
        val modifierPadding: Modifier =
            modifier.background(themeColors.background).verticalScroll(scrollState).padding(contentPadding)
        Column(modifierPadding, Arrangement.Top, Alignment.Start) {
        // On every composition the filter text is cleared when the selected edition hides its
        // title, and set to the page name otherwise, including when no edition is selected.
        val value = viewModel.selectedEdition.value
        if (value != null && value.hideTitle) {
            viewModel.filterText.value = ""
        } else {
            viewModel.filterText.value = teamDetail.name
        }
        // Nothing is drawn unless at least one grid has modules, and grids with an empty module
        // list add nothing inside the loop.
        if (teamDetail.grids.isNotEmpty()) {
            val grids = teamDetail.grids
            if (grids.any { it.modules.isNotEmpty() }) {
                for (comparatorData in grids) {
                    // Each grid's branding color is applied to every module in that grid, so
                    // modules share their grid's background rather than having their own.
                    val color = comparatorData.gridConfig.branding.color
                    for (module in comparatorData.modules) {
                        if (module.moduleType == ModuleType.WIDGET_CTA) {
                            val id = module.modulePreset.id
                            // A CTA widget gets a false entry only when its id is absent, so a
                            // value the user already toggled survives recomposition. A duplicate
                            // id across modules shares one entry.
                            if (expandedState[id] == null) {
                                expandedState[id] = false
                            }
                        }
                        // An unparseable or missing branding color falls back to a transparent
                        // background instead of failing.
                        val modifierFillMaxWidth =
                            Modifier.fillMaxWidth().background(parseHexColor(color) ?: Color.Transparent)
                        Column(modifierFillMaxWidth, Arrangement.Top, Alignment.Start) {
                        // The module's family decides the renderer: only RUGBY goes through the
                        // team-detail path, and any other family uses the common module path.
                        val moduleFamily = module.moduleType.family()
                        val session = viewModel.session
                        if (moduleFamily == ModuleFamily.RUGBY) {
                            // Both ids come from the selected team edition and become an empty
                            // string when none is selected.
                            val competitionId = viewModel.selectedTeamEdition.value?.id ?: ""
                            val teamEditionId = viewModel.selectedTeamEdition.value?.id ?: ""
                            val teamInfoData = viewModel.getTeamInfoData()
                            val jalvaRia = viewModel.teamStats.value
                            val gamesNextPreviousUi = viewModel.gamesNextPreviousUiState.value
                            val relatedContent = viewModel.relatedContentUiState.value
                            val statsWidgets = viewModel.statsWidgetsState.value
                            val teamStats = viewModel.teamStatsState.value
                            val gamesByEdition = viewModel.gamesByEditionState.value
                            val gamesByEditionForConversion = viewModel.gamesByEditionState.value
                            // When the games-by-edition state is still null the rate shows "0";
                            // otherwise the percentage is formatted by formatFloat and turned into
                            // a string.
                            val conversionRate = if (gamesByEditionForConversion != null) {
                                formatFloat(
                                    RugbyTeamDetailViewModel.conversionPercentage(gamesByEditionForConversion)
                                ).toString()
                            } else {
                                "0"
                            }
                            // Stays "0" while the team info or its stats list is null. Otherwise
                            // scoringStat is looked up by key and edition id, and toInt drops any
                            // fraction, so a value such as 12.9 is shown as "12".
                            val triesScored = if (viewModel.getTeamInfoData()?.stats != null) {
                                val statsCompetitionId = viewModel.selectedTeamEdition.value?.id ?: ""
                                val stats = viewModel.getTeamInfoData()?.stats ?: emptyList()
                                RugbyTeamDetailViewModel.scoringStat("tryScored", statsCompetitionId, stats).toInt().toString()
                            } else {
                                "0"
                            }
                            // Built the same way as triesScored, but with the "points" key.
                            val points = if (viewModel.getTeamInfoData()?.stats != null) {
                                val statsCompetitionId = viewModel.selectedTeamEdition.value?.id ?: ""
                                val stats = viewModel.getTeamInfoData()?.stats ?: emptyList()
                                RugbyTeamDetailViewModel.scoringStat("points", statsCompetitionId, stats).toInt().toString()
                            } else {
                                "0"
                            }
                            val layoutType = viewModel.layoutType.value
                            val gamesByEditionUi = viewModel.gamesByEditionUiState.value
                            val squadTabLoading = viewModel.squadTabLoading.value
                            val squadUi = viewModel.squadUiState.value
                            val gamesNextPrevious = viewModel.gamesNextPreviousState.value
                            val palette = viewModel.getTeamInfoData()?.palette
                            // The theme mode picks which end of the palette is used, and the
                            // primary text color in hex is what each candidate is checked against.
                            val isLightTheme = AppTheme.themeMode() == ThemeMode.LIGHT
                            val textColorHex = colorToHexString(AppTheme.colors().text.primary)
                            // listOfNotNull drops missing colors, so take and takeLast count only
                            // present entries. If color2 is null, take(4) yields color1, color3,
                            // color4 and color5.
                            val paletteColors = if (palette != null) {
                                listOfNotNull(
                                    palette.color1,
                                    palette.color2,
                                    palette.color3,
                                    palette.color4,
                                    palette.color5,
                                    palette.color6,
                                    palette.color7,
                                    palette.color8,
                                    palette.color9
                                )
                            } else {
                                null
                            }
                            // Light themes use the first four palette colors, dark themes the last five in reverse
                            val themePaletteColors = if (isLightTheme) {
                                // With all nine colors present, a light theme tries color1 to
                                // color4 in order, and a dark theme tries color9 down to color5.
                                paletteColors?.take(4)
                            } else {
                                paletteColors?.takeLast(5)?.reversed()
                            }
                            // First palette color that contrasts with the text color, else the fifth palette color
                            val teamColor = themePaletteColors
                                ?.firstOrNull { ColorContrast.isReadableOn(parseHexColor(it) ?: Color.White, textColorHex) }
                                ?.let { parseHexColor(it) }
                                ?: palette?.color5?.let { parseHexColor(it) }
                            val appConfig = session.appConfig
                            // The callback is remembered with no keys, so the same instance is
                            // kept across recompositions and it always targets the refreshing
                            // state captured on first composition.
                            val onRefreshingChange: (Boolean) -> Unit = remember { BooleanStateSetter2(refreshing) }
                            // Arguments are positional and must stay in the order
                            // showTeamDetailModules declares. The edition handlers and URL handler
                            // are created fresh on each composition.
                            showTeamDetailModules(
                                module,
                                teamEditionId,
                                jalvaRia,
                                teamInfoData,
                                onRefreshingChange,
                                onSelectItem,
                                competitionId,
                                onOpenLink,
                                scrollState,
                                onPlayerClick,
                                relatedContent,
                                gamesNextPreviousUi,
                                statsWidgets,
                                teamStats,
                                gamesByEdition,
                                conversionRate,
                                triesScored,
                                points,
                                layoutType,
                                gamesByEditionUi,
                                squadTabLoading,
                                squadUi,
                                gamesNextPrevious,
                                appConfig,
                                itemActions,
                                EditionSelectedHandler(viewModel),
                                EditionChangedHandler(viewModel),
                                teamColor,
                                UrlOpenHandler(navController, uriHandler),
                                onNavigate
                            )
                        } else {
                            // On the common path, the module's expanded flag is read from the
                            // shared map and defaults to false when the id has no entry, which
                            // covers any module that is not a CTA widget.
                            val label = PageLabels.pageLabel(teamDetail)
                            val appConfig = session.appConfig
                            val metadataCollections = teamDetail.metadataCollections
                            val tabsConfig = teamDetail.tabsConfig
                            val gridConfig = comparatorData.gridConfig
                            val expanded = expandedState[module.modulePreset.id] ?: false
                            // A user counts as logged in only when not in guest mode and holding
                            // an account, so a guest with an account is treated as logged out.
                            val loggedIn = !matchState.guestMode && matchState.hasAccount
                            val guestMode = matchState.guestMode
                            val moduleStateStore = ModuleStateStore(viewModel, module)
                            // The toggle handler is remembered once and holds the same
                            // expandedState map, so toggles write into the map the CTA seeding
                            // above reads.
                            val onToggle: (String) -> Unit = remember {
                                HashKeyToggleHandler(expandedState)
                            }
                            // The login action is wired to onBack, compact layout is forced off,
                            // and the footer is shown only in guest mode.
                            ShowCommonModule(
                                analytics,
                                label,
                                appConfig,
                                metadataCollections,
                                navController,
                                loggedIn,
                                module,
                                tabsConfig,
                                teamDetail,
                                snackbarHostState,
                                onRetry,
                                expanded,
                                moduleStateStore,
                                onToggle,
                                onLoginClick = onBack,
                                gridConfig = gridConfig,
                                isCompact = false,
                                showFooter = guestMode
                            )
                        }
                        }
                    }
                }
            }
        }
        }
        // The effect restarts when the item count changes.
        LaunchedEffect(viewModel.loadedGrids.size) { gridsUpdate(viewModel, teamDetail) }
    }
}
