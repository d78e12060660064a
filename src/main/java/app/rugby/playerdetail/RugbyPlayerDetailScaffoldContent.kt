/*
 * Renders the body of a rugby player detail screen. It shows a full-screen progress bar while
 * loading and an error view while an error is set. Once the player and layout have loaded, it
 * works out the selected competition code, a default team, an image, a position name and colors,
 * and writes them back into the view model's state holders. It then walks the layout grids and
 * draws every module on its grid's background color. Rugby-family modules go through
 * ShowRugbyPlayerModules with stats rebuilt for the selected code, and all other families go
 * through ShowCommonModule with per-module expansion and login-derived access. The selected code,
 * expansion map and section flag are snapshot state owned by the caller, so writes here and in the
 * modules trigger recomposition, and an animated overlay drawn over the modules follows the
 * section flag.
 */
package app.rugby.playerdetail

import analytics.AnalyticsTracker
import android.content.Context
import androidx.appcompat.view.menu.a_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.content.ColorContrast
import app.content.PageLabels
import app.content.model.WallpaperSize
import app.async.Async
import app.domain.grid.ModuleFamily
import app.format.colorToHexString
import app.format.parseHexColor
import app.format.resolveImageUrlForSize
import app.login.LoginManager
import app.module.common.ShowCommonModule
import app.theme.AppTheme
import app.theme.MakerTheme
import app.theme.ThemeMode
import app.ui.components.ProgressBar
import com.google.android.gms.internal.measurement.d6_2
import ui.error.ErrorView

/**
 * Holds the screen's shared state and callbacks, built by the caller, and is called as a
 * composable with the scaffold's inner padding; it keeps no state of its own beyond these
 * references.
 */
internal class RugbyPlayerDetailScaffoldContent(
    private val viewModel: RugbyPlayerDetailViewModel,
    private val selectedCode: MutableState<String>,
    private val scrollState: ScrollState,
    private val context: Context,
    private val onSelect: (String, String) -> Unit,
    private val expandedStates: SnapshotStateMap<String, Boolean>,
    private val userSession: LoginManager,
    private val repository: AnalyticsTracker,
    private val navController: NavController,
    private val snackbarHostState: SnackbarHostState,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val sectionVisible: androidx.compose.runtime.MutableState<Boolean>
) {

    /**
     * Reads detailPlayerState, layoutState, competitionStats and related view model state on each
     * composition, so a change to any of them re-runs this whole tree.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val viewModel = viewModel
        val onSelect = onSelect
        val context = context
        val onBack = onBack
        val onRetry = onRetry
        Box(
            modifier = Modifier
                .padding(padding)
                .background(a_2.a()),
            contentAlignment = Alignment.TopStart
        ) {
            // Checks run in a fixed order: loading wins over an error, and an error wins over
            // loaded data, so stale data is never drawn while a reload is running.
            val state = viewModel.detailPlayerState.value
            if (state.isLoading) {
                ProgressBar.ProgressBarFullScreen()
            } else {
                val error = state.error
                if (error != null) {
                    // Retry here goes through RefreshAction on the view model; the onRetry
                    // callback is instead handed to common modules as their login click.
                    ErrorView(error, onRetry = RefreshAction(viewModel))
                } else {
                    val detailPlayer = state.detailPlayer
                    // Content is drawn only for Success with a non-null player and a non-null
                    // layout; Success with a null value or a null layout leaves the box empty, a
                    // Failure draws nothing here, and any other Async subtype throws below.
                    if (detailPlayer is Async.Success) {
                        val player = detailPlayer.value
                        if (player != null) {
                            val layoutState = viewModel.layoutState.value
                            if (layoutState != null) {
                                val competitionStats = viewModel.competitionStats.value
                                // For example, stats whose first entry has competition id "C1"
                                // give "C1"; null stats, an empty list or a missing competition
                                // give "".
                                val currentCompetitionCode =
                                    competitionStats?.firstOrNull()?.competition?.id ?: ""
                                // While nothing is selected yet, the selected code is set to the
                                // first competition's id, or to "" when there are no stats.
                                if (selectedCode.value.isEmpty()) {
                                    // Because the write happens only while the code is empty, a
                                    // choice made later through onSelect is kept; an empty result
                                    // stays empty, so the next composition tries again once stats
                                    // arrive.
                                    selectedCode.value = currentCompetitionCode
                                }

                                val normalizedCode = selectedCode.value
                                // Every theme mode other than LIGHT counts as dark when resolving
                                // the fallback color.
                                val effectiveDarkMode = AppTheme.themeMode() != ThemeMode.LIGHT
                                // The primary text color as a hex string is the reference that
                                // resolveFallbackColor checks contrast against.
                                val contrastAgainst = colorToHexString(AppTheme.colors().text.primary)
                                val playerTeams =
                                    player.squads ?: emptyList()
                                // Prefer the team that played the selected competition, else the first one
                                val defaultTeamForCode = playerTeams.find { team ->
                                    val editions = team.editions ?: emptyList()
                                    // Teams with null editions never match. For example, with code
                                    // "C2" and squads [A with C1, B with C2], B is chosen; with no
                                    // match or an empty code, A is chosen; with no squads, the
                                    // result is null.
                                    editions.any { edition -> edition.competition?.id == normalizedCode }
                                } ?: playerTeams.firstOrNull()

                                // A non-empty shield is used as is; otherwise the team image is
                                // resolved at LARGE size, and an empty shield with no image gives
                                // null.
                                val imageUrl = defaultTeamForCode?.team?.let { team ->
                                    team.shield?.takeIf { it.isNotEmpty() }
                                        ?: team.image?.let {
                                            resolveImageUrlForSize(
                                                it,
                                                WallpaperSize.LARGE
                                            )
                                        }
                                }
                                // These view model writes happen on every composition and are read
                                // back below when building the rugby modules, so they must come
                                // before the Column.
                                viewModel.imageUrl.value = imageUrl

                                // The singular name wins over the plain name, and "" is used when
                                // there is no team or position.
                                viewModel.positionName.value =
                                    defaultTeamForCode?.position?.singularName
                                        ?: defaultTeamForCode?.position?.name
                                        ?: ""

                                val palette = defaultTeamForCode?.team?.palette
                                // Runs even when the palette is null, so themeColor always gets
                                // whatever resolveFallbackColor returns for the current dark mode
                                // and text color.
                                viewModel.themeColor.value = ColorContrast.resolveFallbackColor(
                                    palette,
                                    effectiveDarkMode,
                                    contrastAgainst
                                )
                                // Null when there is no palette or accent, or when parseHexColor
                                // gives null; modules then fall back to themeColor.
                                viewModel.accentColor.value = palette?.accent?.let { hex ->
                                    parseHexColor(hex)
                                }

                                val scaffoldColors = MakerTheme.LocalDesignSystem.current
                                // Scrolling uses the caller's scrollState, so the position
                                // survives recomposition; the empty PaddingValues adds no padding.
                                val columnModifier = Modifier
                                    .fillMaxSize()
                                    .background(scaffoldColors.background)
                                    .verticalScroll(scrollState)
                                    .padding(PaddingValues())

                                Column(
                                    modifier = columnModifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    val layoutGrids = layoutState.grids
                                    // When no grid has any module, the Column stays empty, but the
                                    // overlay below is still placed.
                                    val hasModules = layoutGrids.any { grid -> grid.modules.isNotEmpty() }
                                    if (hasModules) {
                                        for (layoutGrid in layoutGrids) {
                                            val gridConfig = layoutGrid.config
                                            val backgroundHex = gridConfig.style.backgroundHex
                                            val modulePresets = layoutGrid.modules
                                            for (modulePresetItem in modulePresets) {
                                                // Parsed once per module rather than once per grid;
                                                // an unparsable or missing hex makes the module
                                                // background transparent.
                                                val color = parseHexColor(backgroundHex)
                                                val bgColor = color ?: Color.Transparent
                                                Column(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .background(bgColor),
                                                    verticalArrangement = Arrangement.Top,
                                                    horizontalAlignment = Alignment.Start
                                                ) {
                                                    // The module's family picks the renderer: RUGBY uses
                                                    // the player-specific modules, and every other
                                                    // family uses the shared common module.
                                                    when (modulePresetItem.moduleType.family()) {
                                                        ModuleFamily.RUGBY -> {
                                                            val rememberedSectionStateSetter =
                                                                remember {
                                                                    // remember without keys keeps the first setter at
                                                                    // this call position across recompositions; it wraps
                                                                    // the same sectionVisible state that drives the
                                                                    // overlay below.
                                                                    BooleanStateSetter2(sectionVisible)
                                                                }
                                                            val markdownStyle =
                                                                headerTypeOf(modulePresetItem.moduleConfig.key)
                                                            val showRugbyPlayerModules_private =
                                                                modulePresetItem
                                                            val sessionPlayer = player
                                                            val showRugbyPlayerModules_private2 =
                                                                selectedCode.value
                                                            // Despite its name, this holds the team image URL
                                                            // stored above, and positionloaded holds the
                                                            // position name; they are passed positionally in
                                                            // that order.
                                                            val positionName = viewModel.imageUrl.value
                                                            val positionloaded =
                                                                viewModel.positionName.value
                                                            // The accent falls back to the theme color when no
                                                            // accent could be parsed.
                                                            val accentColor = viewModel.accentColor.value ?: viewModel.themeColor.value
                                                            val themeColor = viewModel.themeColor.value
                                                            // Stats are rebuilt on every composition of every
                                                            // RUGBY module, using the current selected code.
                                                            val playerStatsResponse =
                                                                viewModel.buildPlayerStats(
                                                                    player,
                                                                    selectedCode.value,
                                                                    context
                                                                )
                                                            // Related content state is passed through as read,
                                                            // whether loaded or not.
                                                            val playerRelatedContentLoadState =
                                                                viewModel.relatedContentState.value
                                                            val onSelect_private = onSelect

                                                            // All arguments are positional, so their order must
                                                            // match the parameter order of
                                                            // ShowRugbyPlayerModules.
                                                            ShowRugbyPlayerModules(
                                                                showRugbyPlayerModules_private,
                                                                sessionPlayer,
                                                                showRugbyPlayerModules_private2,
                                                                positionName,
                                                                positionloaded,
                                                                rememberedSectionStateSetter,
                                                                accentColor,
                                                                themeColor,
                                                                markdownStyle,
                                                                playerStatsResponse,
                                                                playerRelatedContentLoadState,
                                                                onSelect_private
                                                            )
                                                        }

                                                        else -> {
                                                            // Page label, config, metadata and tabs come from
                                                            // the same layout state for every common module on
                                                            // the page.
                                                            val pageLabel =
                                                                PageLabels.pageLabel(layoutState)
                                                            val appConfig = viewModel.session.config
                                                            val pageMetaData =
                                                                layoutState.metadataCollections
                                                            val tabsConfig = layoutState.tabsConfig
                                                            val gridConfig = layoutGrid.config
                                                            val moduleKey =
                                                                modulePresetItem.modulePreset.key
                                                            // Modules with no entry in the shared map start
                                                            // collapsed; the key is the module preset key, so
                                                            // presets sharing a key share one expansion flag.
                                                            val isExpanded =
                                                                expandedStates[moduleKey] ?: false
                                                            val isLoggedIn = !userSession.isGuest
                                                            // Full access needs both a non-guest session and an
                                                            // existing account; a non-guest without an account
                                                            // gets false.
                                                            val hasFullAccess = isLoggedIn &&
                                                                userSession.hasAccount
                                                            val rememberedExpandedStateSetter =
                                                                remember {
                                                                    // Remembered once at this call position, so the
                                                                    // toggler keeps writing into the caller's
                                                                    // expandedStates map across recompositions.
                                                                    SelectionToggler(expandedStates)
                                                                }
                                                            // Built anew on each composition, tying this module
                                                            // preset to the view model.
                                                            val moduleStateStore =
                                                                ModuleStateStore(
                                                                    viewModel,
                                                                    modulePresetItem
                                                                )
                                                            // onRetry is passed as the login action, and the
                                                            // footer is shown only to guest sessions.
                                                            ShowCommonModule(
                                                                repository,
                                                                pageLabel,
                                                                appConfig,
                                                                pageMetaData,
                                                                navController,
                                                                hasFullAccess,
                                                                modulePresetItem,
                                                                tabsConfig,
                                                                layoutState,
                                                                snackbarHostState,
                                                                onBack,
                                                                isExpanded,
                                                                moduleStateStore,
                                                                rememberedExpandedStateSetter,
                                                                onLoginClick = onRetry,
                                                                gridConfig = gridConfig,
                                                                showFooter = userSession.isGuest
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // This Box is a sibling of the scrolling Column inside the outer
                                // Box, so it is drawn on top of the modules at the top-start
                                // corner.
                                Box(contentAlignment = Alignment.TopStart) {
                                    // Fades and slides in when sectionVisible turns true, and out
                                    // when it turns false; the rugby modules change that flag
                                    // through the remembered setter.
                                    AnimatedVisibility(
                                        visible = sectionVisible.value,
                                        enter = fadeIn() + slideInVertically(),
                                        exit = fadeOut() + slideOutVertically()
                                    ) {
                                        // Gets the same view model and player as the modules, so
                                        // it shows the state written above.
                                        AnimatedDetailContent(viewModel, player)
                                    }
                                }
                            }
                        }
                    } else if (detailPlayer !is Async.Failure) {
                        // Reached only for an Async state that is neither Success nor Failure, so
                        // a new subtype fails loudly instead of drawing nothing.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
