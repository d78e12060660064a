/*
 * Draws one pager page as a Compose column holding the modules of that page's tab section, in list
 * order. Each module first gets a collapsed entry in widgetFlags if it has none yet. Modules of
 * the COMPARATOR family then go to showComparatorModules with the paired A and B side state. Every
 * other module, including one with no family, goes to ShowModule with the current page config and
 * its expanded flag. widgetFlags is the state shared across these calls: it is keyed by module
 * config id, read to decide expansion, and handed to the remembered toggle. Every
 * startReplaceGroup needs a matching endReplaceGroup in the same order on every composition.
 */
package app.comparator.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.config.Config as AppConfig
import app.comparator.teams.ComparatorTeamsViewModel
import app.content.PageLabels
import app.domain.grid.ComparatorData
import app.domain.grid.Colors
import app.domain.grid.ModuleFamily
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.football.squad.Team
import app.login.LoginManager
import app.navigation.ComparatorNavigation
import playerdetail.DetailPlayer
import app.state.Placeholder
import app.teams.stats.TeamStatsInfo
import app.ui.generic.ShowModule
import app.ui.item.MenuItem
import unnamed.ComposeNodeHelpers
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Holds everything a page needs to compose. widgetFlags maps module config ids to expanded flags
 * and is owned by whoever builds this lambda, so its entries survive across pages. The Ref holders
 * are dereferenced on each composition, so replacing the MutableState inside a holder takes effect
 * on the next run.
 */
class ComparatorPagerContent(val comparatorData: ComparatorData, val widgetFlags: SnapshotStateMap<String, Boolean>, val headerStateA: Ref.ObjectRef<MutableState<DetailPlayer?>>, val headerStateB: Ref.ObjectRef<MutableState<DetailPlayer?>>, val statsStateA: Ref.ObjectRef<MutableState<Team?>>, val statsStateB: Ref.ObjectRef<MutableState<Team?>>, val infoStateA: Ref.ObjectRef<MutableState<TeamStatsInfo?>>, val infoStateB: Ref.ObjectRef<MutableState<TeamStatsInfo?>>, val filterStateA: Ref.ObjectRef<MutableState<Colors?>>, val filterStateB: Ref.ObjectRef<MutableState<Colors?>>, val actions: ComparatorTeamsViewModel, val navController: NavController, val accentColor: Color, val snackbarState: SnackbarHostState, val analytics: ComparatorNavigation, val isLoading: MutableState<Boolean>, val hasError: MutableState<Boolean>, val isEmpty: MutableState<Boolean>, val isRefreshing: MutableState<Boolean>, val pageTracker: AnalyticsTracker, val currentPage: PageConfig, val comparatorConfig: AppConfig, val loginManager: LoginManager, val showBanner: Boolean, val onRetry: () -> Unit, val onItemsChanged: (List<MenuItem>) -> Unit, val topBarContent: ((Composer, Int) -> Unit) -> Unit, val bottomBarContent: ((Composer, Int) -> Unit) -> Unit, val onBack: () -> Unit, val scrollState: ScrollState, val onItemClick: (Placeholder, String) -> Unit) : Lambda<Unit>(4), (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changedFlags: Int,
    ) {
        // Tracing runs only while a system trace is being recorded. The start here must stay
        // paired with the matching check at the end of invoke.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1684477568, changedFlags, -1, "com.example.app.pages.comparator.ui.ComparatorPageContentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ComparatorPageContentScreen.kt:618)")
        }
        val modifier = Modifier.Companion
        val top = Arrangement.Top
        val start = Alignment.Start
        // The column stacks its children from the top, aligns them to the start edge, and uses an
        // unmodified Modifier.
        val measurePolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
        val uiNodeCompanion = ComposeUiNode.Companion
        val constructor = uiNodeCompanion.Constructor
        // The column node needs a UI-node applier, and any other applier stops composition here.
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        // On first composition a new layout node is created. On later compositions the existing
        // node is reused, and only its properties are updated below.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val nodeComposer = Updater.constructor_impl(composer)
        val setCompositeKeyHash = ComposeNodeHelpers.setupNode(uiNodeCompanion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap)
        // The composite key hash is written only on first insertion or when it differs from the
        // remembered one, which skips redundant node updates.
        if ((nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash)) {
            nodeComposer.updateRememberedValue(compositeKeyHash)
            nodeComposer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater.set_impl(nodeComposer, materializedModifier, uiNodeCompanion.SetModifier)
        val columnScope = ColumnScopeInstance
        // page must be a valid index into comparatorData.pages. A page with no tab section, or a
        // tab section with no modules, yields an empty column.
        val tabSection = comparatorData.pages.get(page).tabSection
        val modules = if (tabSection != null) tabSection.modules else null
        // This group wraps the whole module loop and closes only after the loop, so the changing
        // number of module children stays inside one group.
        composer.startReplaceGroup(-72856768)
        if ((modules != null)) {
            val moduleIterator = modules.iterator()
            while (moduleIterator.hasNext()) {
                val module = moduleIterator.next()
                // CTA widgets start collapsed
                if (module.moduleType == ModuleType.WIDGET_CTA && widgetFlags.get(module.config.id) == null) {
                    // The flag is seeded only when the id is absent. Otherwise a flag that a
                    // toggle later set to true would be reset to false on the next recomposition.
                    widgetFlags.put(module.config.id, false)
                }
                // A module with no family takes the same ShowModule path as any non-comparator
                // family. Only COMPARATOR modules take the comparator path.
                val family = module.moduleType.family
                val itemClick = onItemClick
                if (family != null) {
                    if (family !== ModuleFamily.COMPARATOR) {
                        composer.startReplaceGroup(-1498697328)
                        val pageLabel = PageLabels.pageLabel(currentPage)
                        val metadataCollections = currentPage.metadataCollections
                        val tabsConfig = currentPage.tabsConfig
                        // The module counts as expanded only when its stored flag is true; a
                        // missing entry and a false entry both mean collapsed.
                        val isExpanded = widgetFlags.get(module.config.id) == true
                        val moduleClick = LegalConditionsViewModel(module, itemClick)
                        composer.startReplaceGroup(-1498695503)
                        // This value is remembered with no keys, so the toggle built over
                        // widgetFlags on first composition is reused on every later recomposition
                        // at this spot.
                        var rememberedValue = composer.rememberedValue()
                        if (rememberedValue == Composer.Empty) {
                            rememberedValue = ExclusiveSelectionToggle(widgetFlags)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val selectionToggle = rememberedValue as (String) -> Unit
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1498694736)
                        // The forwarder is rebuilt only when bottomBarContent changes, so
                        // ShowModule otherwise receives the same wrapper instance across
                        // recompositions.
                        val changed = composer.changed(bottomBarContent)
                        var rememberedValue2 = composer.rememberedValue()
                        if (changed || rememberedValue2 == Composer.Empty) {
                            rememberedValue2 = ContentForwarder(bottomBarContent)
                            composer.updateRememberedValue(rememberedValue2)
                        }
                        val bottomContent = rememberedValue2 as ((Composer, Int) -> Unit) -> Unit
                        composer.endReplaceGroup()
                        ShowModule(pageTracker, pageLabel, comparatorConfig, metadataCollections, navController, loginManager, module, showBanner, tabsConfig, currentPage, snackbarState, onRetry, isExpanded, null, moduleClick, selectionToggle, onItemsChanged, topBarContent, bottomContent, onBack, comparatorData.onItemClick, scrollState, composer, 1210356232, 196608, 0, 8192)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1498700502)
                        // The holders are dereferenced now, so showComparatorModules receives the
                        // state objects current at this composition, with A and B paired per side.
                        val headerA = headerStateA.element
                        val headerB = headerStateB.element
                        val teamA = statsStateA.element
                        val teamB = statsStateB.element
                        val infoA = infoStateA.element
                        val infoB = infoStateB.element
                        val filterA = filterStateA.element
                        val filterB = filterStateB.element
                        // Reading the loading value during composition subscribes this page to it,
                        // so a change in loading recomposes the page.
                        val loading = actions.isLoading.value
                        val moduleState = ModuleStateLambda(module, itemClick)
                        composer.startReplaceGroup(-1498698776)
                        val mutableState = isLoading
                        // The changed calls are combined with a non-short-circuit or, so every
                        // state is compared and records its slot on each pass; skipping one would
                        // misalign the remembered values that follow. For example, if only
                        // isLoading changed, the other three are still compared, and ScopeType is
                        // rebuilt once.
                        val changed2 = composer.changed(mutableState)
                        val mutableState2 = hasError
                        val changed3 = (composer.changed(mutableState2) or changed2)
                        val mutableState3 = isEmpty
                        val changed4 = (composer.changed(mutableState3) or changed3)
                        val mutableState4 = isRefreshing
                        val changed5 = (composer.changed(mutableState4) or changed4)
                        var rememberedValue3 = composer.rememberedValue()
                        if (changed5 || rememberedValue3 == Composer.Empty) {
                            rememberedValue3 = ScopeType(mutableState, mutableState2, mutableState3, mutableState4)
                            composer.updateRememberedValue(rememberedValue3)
                        }
                        val scopeType = rememberedValue3 as (Boolean) -> Unit
                        composer.endReplaceGroup()
                        showComparatorModules(navController, module, accentColor, snackbarState, moduleState, analytics, headerA, headerB, teamA, teamB, infoA, infoB, filterA, filterB, loading, false, scopeType, composer, 262216, 0, 32768)
                        composer.endReplaceGroup()
                    }
                } else {
                    // These are the same steps and group keys as the non-comparator branch above,
                    // so a module is composed identically whether its family is null or a
                    // non-comparator value.
                    composer.startReplaceGroup(-1498697328)
                    val pageLabel2 = PageLabels.pageLabel(currentPage)
                    val metadataCollections2 = currentPage.metadataCollections
                    val tabsConfig2 = currentPage.tabsConfig
                    val isExpanded2 = widgetFlags.get(module.config.id) == true
                    val moduleClick2 = LegalConditionsViewModel(module, itemClick)
                    composer.startReplaceGroup(-1498695503)
                    var rememberedValue4 = composer.rememberedValue()
                    if (rememberedValue4 == Composer.Empty) {
                        rememberedValue4 = ExclusiveSelectionToggle(widgetFlags)
                        composer.updateRememberedValue(rememberedValue4)
                    }
                    val selectionToggle2 = rememberedValue4 as (String) -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1498694736)
                    val changed6 = composer.changed(bottomBarContent)
                    var rememberedValue5 = composer.rememberedValue()
                    if (changed6 || rememberedValue5 == Composer.Empty) {
                        rememberedValue5 = ContentForwarder(bottomBarContent)
                        composer.updateRememberedValue(rememberedValue5)
                    }
                    val bottomContent2 = rememberedValue5 as ((Composer, Int) -> Unit) -> Unit
                    composer.endReplaceGroup()
                    ShowModule(pageTracker, pageLabel2, comparatorConfig, metadataCollections2, navController, loginManager, module, showBanner, tabsConfig2, currentPage, snackbarState, onRetry, isExpanded2, null, moduleClick2, selectionToggle2, onItemsChanged, topBarContent, bottomContent2, onBack, comparatorData.onItemClick, scrollState, composer, 1210356232, 196608, 0, 8192)
                    composer.endReplaceGroup()
                }
            }
        }
        // This closes the loop group opened before iterating. endNode then closes the column node
        // started with startReusableNode, and both must run even when the page has no modules.
        composer.endReplaceGroup()
        composer.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
