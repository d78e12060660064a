package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import analytics.AnalyticsTracker
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import app.content.hasContrast
import app.content.model.LinkTarget
import app.content.pageLabel
import app.domain.grid.ModuleFamily
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.format.colorToHexString
import app.format.formatFloat
import app.format.parseHexColor
import app.login.LoginManager
import app.module.common.showCommonModule
import app.rugby.teamdetail2.showTeamDetailModules
import app.theme.AppTheme
import app.theme.LocalThemeColors
import app.theme.ThemeMode
import kotlin.jvm.internal.Lambda
import rugby.RugbyGamesItem
import rugby.RugbyTicketButton

/**
 * Fills the Box with one vertically scrolling column, and inside it one full-width column per
 * module across all grids, in grid order and then module order.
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
    val itemActions: List<(RugbyTicketButton, LinkTarget?) -> Unit>,
    val onNavigate: (String) -> Unit,
    val matchState: LoginManager,
    val analytics: AnalyticsTracker,
    val navController: NavController,
    val snackbarHostState: SnackbarHostState,
    val onRetry: () -> Unit,
    val onBack: () -> Unit,
    val refreshing: MutableState<Boolean>,
    val uriHandler: UriHandler
) : Lambda<Unit>(3),
    Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        // Skips the whole body when the change flags and the composer allow it. This returns
        // before any group, node or trace is opened, so nothing is left to close.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1118575047,
                changed,
                -1,
                "com.sportsco.maker.rugby.layouts.teamdetail.ui.RugbyTeamDetailLayoutScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RugbyTeamDetailLayoutScreen.kt:223)"
            )
        }
        val modifier = Modifier.fillMaxSize()
        // Theme colors read through the theme's inlined getter group
        composer.startReplaceableGroup(-332419625)
        if (isTraceInProgress()) {
            traceEventStart(
                -332419625,
                0,
                -1,
                "com.sportsco.styles.ui.theme.Theme.<get-colors> (Theme.kt:11)"
            )
        }
        val themeColors = composer.consume(LocalThemeColors)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        // Modifier order matters here. The background sits before verticalScroll, so it covers the
        // full viewport. The padding comes after it, so the content padding scrolls with the
        // content.
        val modifierPadding: Modifier =
            modifier.background(themeColors.background).verticalScroll(scrollState).padding(contentPadding)
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val currentCompositeKeyHash = composer.compoundKeyHash
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val modifierMaterializeModifier = composer.materializeModifier(modifierPadding)
        val constructor = ComposeUiNode.Constructor
        // Nodes can only be emitted under a UI-node applier. Any other applier fails here.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // The node is created only when it is first inserted. Later recompositions reuse it and
        // only push the updated values.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written to the node only on insertion or when it differs from the
        // remembered one. This avoids a redundant update on every pass.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            composer.updateRememberedValue(currentCompositeKeyHash)
            composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }
        updater.set(modifierMaterializeModifier, ComposeUiNode.SetModifier)
        val value = viewModel.selectedEdition.value
        // This runs on every composition. It clears the filter text when the selected edition
        // hides its title, and otherwise resets it to the page name.
        if (value != null && value.hideTitle) {
            viewModel.filterText.value = ""
        } else {
            viewModel.filterText.value = teamDetail.name
        }
        // Every start group or node in this body must be matched by its end on every branch.
        // Otherwise the slot table goes out of step on the next recomposition.
        composer.startReplaceGroup(-1540075279)
        if (teamDetail.grids.isNotEmpty()) {
            val grids = teamDetail.grids
            // Nothing is emitted inside the outer column unless at least one grid has modules. The
            // outer column itself is still emitted.
            if (grids.any { it.modules.isNotEmpty() }) {
                for (comparatorData in grids) {
                    val color = comparatorData.gridConfig.branding.color
                    composer.startReplaceGroup(-2086026329)
                    for (module in comparatorData.modules) {
                        if (module.moduleType == ModuleType.WIDGET_CTA) {
                            val id = module.modulePreset.id
                            // Seeds a collapsed entry only when none exists, so an expanded state
                            // the user chose survives recomposition.
                            if (expandedState[id] == null) {
                                expandedState[id] = false
                            }
                        }
                        val modifierFillMaxWidth =
                            Modifier.fillMaxWidth().background(parseHexColor(color) ?: Color.Transparent)
                        val measurePolicy2 = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        val currentCompositeKeyHash2 = composer.compoundKeyHash
                        val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                        val modifierMaterializeModifier2 = composer.materializeModifier(modifierFillMaxWidth)
                        val constructor2 = ComposeUiNode.Constructor
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor2)
                        } else {
                            composer.useNode()
                        }
                        val updater2 = Updater<ComposeUiNode>(composer)
                        updater2.set(measurePolicy2, ComposeUiNode.SetMeasurePolicy)
                        updater2.set(currentCompositionLocalMap2, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash2 = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
                            composer.updateRememberedValue(currentCompositeKeyHash2)
                            composer.apply(currentCompositeKeyHash2, setCompositeKeyHash2)
                        }
                        updater2.set(modifierMaterializeModifier2, ComposeUiNode.SetModifier)
                        val moduleFamily = module.moduleType.family()
                        val session = viewModel.session
                        if (moduleFamily == ModuleFamily.RUGBY) {
                            composer.startReplaceGroup(-2097077721)
                            // Missing competition or edition ids are passed on as empty strings,
                            // not null.
                            val competitionId = viewModel.competition?.id ?: ""
                            val teamEditionId = viewModel.selectedTeamEdition.value?.id ?: ""
                            val teamInfoData = viewModel.teamInfoData
                            val jalvaRia = viewModel.jalvaRia.value
                            val gamesNextPreviousUi = viewModel.gamesNextPreviousUiState.value
                            val relatedContent = viewModel.relatedContentUiState.value
                            val statsWidgets = viewModel.statsWidgetsState.value
                            val teamStats = viewModel.teamStatsState.value
                            val gamesByEdition = viewModel.gamesByEditionState.value
                            val gamesByEditionForConversion = viewModel.gamesByEditionState.value
                            // With no games for the edition, the conversion rate shows "0".
                            val conversionRate = if (gamesByEditionForConversion != null) {
                                formatFloat(
                                    RugbyTeamDetailViewModel.conversionPercentage(gamesByEditionForConversion)
                                ).toString()
                            } else {
                                "0"
                            }
                            val triesScored = if (viewModel.teamInfoData?.stats != null) {
                                val statsCompetitionId = viewModel.competition?.id ?: ""
                                val stats = viewModel.teamInfoData?.stats ?: emptyList()
                                // If statValue yields a fraction, toInt drops it, so 12.7 is shown
                                // as "12".
                                RugbyTeamDetailViewModel.statValue("tryScored", statsCompetitionId, stats).toInt().toString()
                            } else {
                                "0"
                            }
                            val points = if (viewModel.teamInfoData?.stats != null) {
                                val statsCompetitionId = viewModel.competition?.id ?: ""
                                val stats = viewModel.teamInfoData?.stats ?: emptyList()
                                RugbyTeamDetailViewModel.statValue("points", statsCompetitionId, stats).toInt().toString()
                            } else {
                                "0"
                            }
                            val layoutType = viewModel.layoutType.value
                            val gamesByEditionUi = viewModel.gamesByEditionUiState.value
                            val squadTabLoading = viewModel.squadTabLoading.value
                            val squadUi = viewModel.squadUiState.value
                            val gamesNextPrevious = viewModel.gamesNextPreviousState.value
                            val palette = viewModel.teamInfoData?.palette
                            val isLightTheme = AppTheme.themeMode(composer) == ThemeMode.LIGHT
                            val textColorHex = colorToHexString(AppTheme.colors(composer, 0).text.primary)
                            // listOfNotNull drops unset slots and shifts the later colors forward.
                            // If color2 is null, take(4) yields color1, color3, color4 and color5.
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
                                // With no palette there are no candidates. The fallback to color5
                                // is also absent, so teamColor is null.
                                null
                            }
                            // Light themes use the first four palette colors, dark themes the last five in reverse
                            val themePaletteColors = if (isLightTheme) {
                                paletteColors?.take(4)
                            } else {
                                // With all nine colors set, a dark theme tries color9, color8,
                                // color7, color6 and then color5. With fewer than five colors, all
                                // of them are used.
                                paletteColors?.takeLast(5)?.reversed()
                            }
                            // First palette color that contrasts with the text color, else the fifth palette color
                            val teamColor = themePaletteColors
                                ?.firstOrNull { hasContrast(parseHexColor(it) ?: Color.White, textColorHex) == true }
                                ?.let { parseHexColor(it) }
                                ?: palette?.color5?.let { parseHexColor(it) }
                            val appConfig = session.appConfig
                            composer.startReplaceGroup(-2097077207)
                            // The callback is built on the first composition at this position and
                            // then reused, which keeps its identity stable. It keeps the
                            // MutableState it captured at that point.
                            var rememberedRefreshing = composer.rememberedValue()
                            if (rememberedRefreshing == Composer.Empty) {
                                rememberedRefreshing = RefreshingUpdater(refreshing)
                                composer.updateRememberedValue(rememberedRefreshing)
                            }
                            val onRefreshingChange = rememberedRefreshing as (Boolean) -> Unit
                            composer.endReplaceGroup()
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
                                gamesNextPreviousUi,
                                relatedContent,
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
                                onNavigate,
                                composer,
                                29192,
                                1073779272,
                                36928,
                                0
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-2097071775)
                            val label = pageLabel(teamDetail)
                            val appConfig2 = session.appConfig
                            val metadataCollections = teamDetail.metadataCollections
                            val tabsConfig = teamDetail.tabsConfig
                            val gridConfig = comparatorData.gridConfig
                            // A module with no entry in the expanded map is treated as collapsed.
                            val expanded = expandedState[module.modulePreset.id] ?: false
                            // Counts as logged in only outside guest mode and with a valid current
                            // session. Guest mode is also passed on separately.
                            val loggedIn = !matchState.guestMode && matchState.currentSession().isValid()
                            val guestMode = matchState.guestMode
                            // Unlike the toggle handler below, this store is created anew on every
                            // composition.
                            val moduleStateStore = ModuleStateStore(viewModel, module)
                            composer.startReplaceGroup(-2097069978)
                            var rememberedToggle = composer.rememberedValue()
                            if (rememberedToggle == Composer.Empty) {
                                // Remembered like the refreshing callback, so the toggle handler
                                // keeps one identity and writes into the map it captured first.
                                rememberedToggle = HashKeyToggleHandler(expandedState)
                                composer.updateRememberedValue(rememberedToggle)
                            }
                            val onToggle = rememberedToggle as (String) -> Unit
                            composer.endReplaceGroup()
                            showCommonModule(
                                analytics,
                                label,
                                appConfig2,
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
                                null,
                                onBack,
                                gridConfig,
                                false,
                                guestMode,
                                composer,
                                153129480,
                                3072,
                                147456
                            )
                            composer.endReplaceGroup()
                        }
                        // Closes the per-module column opened by startReusableNode above, once for
                        // each module.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                }
            }
        }
        composer.endReplaceGroup()
        // Closes the outer scrolling column. It must come after the replace group that holds all
        // the modules.
        composer.endNode()
        // The effect restarts when the item count changes, or when the continuation key compares
        // unequal to the one from the previous composition.
        LaunchedEffect(viewModel.items.size, GridsUpdateContinuation(viewModel, teamDetail, null), composer, 64)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
