package allplayers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.async.Async
import com.google.android.gms.common.api.m
import com.weldaria.maker.common.R
import app.ui.components.ProgressBarModule
import app.content.model.CategoryModel
import app.content.model.PlayerCardVariant
import ui.error.EmptyView
import ui.error.ErrorView
import app.domain.grid.EmptyStateContent
import app.domain.grid.FormPreset
import app.domain.grid.MetadataCollection
import app.domain.grid.ModuleEmptyState
import pager.DrawerPagerState
import app.ui.tabs.PreviewTabRow
import app.theme.tabRowStyle
import app.repository.AppError
import app.football.squad.Player as Player2
import maker.common.tabs.CategorizedTabRow
import app.theme.MakerTheme
import app.theme.AppTheme.spacing

/**
 * Decides between a tabbed pager and a single player grid, then draws ProgressBarModule on top
 * when showProgress is true; the categories result only matters while viewModel.refreshing holds
 * true.
 */
@Composable
fun AllPlayersDrawer(
    showProgress: Boolean,
    categories: Async<AppError, List<CategoryModel>>,
    viewModel: AllPlayersViewModel,
    preset: FormPreset,
    pagerState: DrawerPagerState,
    playerVariant: PlayerCardVariant,
    metadataCollections: List<MetadataCollection>,
    onPlayerClick: (Player2) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit
) {
    val context = LocalContext.current

    // Only the first collection is used; with an empty list metadata is null and the target id
    // passed downstream becomes an empty string.
    val metadata =
        metadataCollections.firstOrNull()
    if (viewModel.refreshing.value) {
        when (categories) {
            is Async.Success -> {
                val value =categories.value
                // A successful but empty category list falls back to the untabbed grid, the same
                // as a failed load.
                if (value.isNullOrEmpty().not()) {
                    // The pager gets one page per category, so three categories give pages 0, 1
                    // and 2.
                    val categoriesPagerState = rememberPagerState{
                        value.count()
                    }
                    ShowTabs(
                        value,
                        playerVariant,
                        viewModel,
                        preset,
                        metadata?.targetEntityId,
                        metadata,
                        onPlayerClick,
                        emptyState,
                        onEmptyStateClick,
                        categoriesPagerState
                    )
                } else ShowContent(viewModel,preset,playerVariant,metadata,onPlayerClick,emptyState,onEmptyStateClick,)
            }

            is Async.Failure -> {
                val error =categories.value
                // A failed category load still shows the squad grid, just without tabs.
                ShowContent(viewModel,preset,playerVariant,metadata,onPlayerClick,emptyState,onEmptyStateClick)
            }
        }
    }else{
        ShowContent(viewModel,preset,playerVariant,metadata,onPlayerClick,emptyState,onEmptyStateClick)
    }

    // Composed after the content so the progress bar sits above whichever branch was drawn.
    if (showProgress) {
        ProgressBarModule()
    }
}

/**
 * Starts a squad load, shows a screen-tall progress column while the first load runs, then renders
 * the first role group from splitByRole, or an ErrorView whose retry repeats the same load.
 */
@Composable
fun ShowContent(
    viewModel: AllPlayersViewModel,
    preset: FormPreset,
    playerVariant: PlayerCardVariant,
    metadata: MetadataCollection?,
    onPlayerClick: (Player2) -> Unit,
    emptyState: ModuleEmptyState? =null,
    onEmptyStateClick: () -> Unit
) {
    // Keyed on Unit, so the load runs once each time this enters composition; a later change of
    // preset or metadata does not relaunch it.
    LaunchedEffect(Unit){
        viewModel.loadSquad(metadata, preset, metadata?.targetEntityId.orEmpty())
    }
    // The progress column does not replace the content below; it is raised with zIndex so both can
    // be composed together.
    if (viewModel.isInitialLoading()) {
        Column(
            modifier = Modifier
                .height(LocalConfiguration.current.screenHeightDp.dp)
                .zIndex(1000f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProgressBarModule()
        }
    }
    // Stops composing here until the view model holds an entry under the key from preset.m().
    val uiState = viewModel.squadsByPreset[preset.m()] ?: return
    when (val squadData = uiState.squad) {
        is Async.Success -> {
            // A null squad value also ends composition; only the group at index 0 is shown in this
            // untabbed view.
            val mainTabTitles = viewModel.splitByRole(squadData.value?:return)
            val groupedMap =mainTabTitles[0].groupByLabel()

            ShowTabContent(viewModel,groupedMap,playerVariant,onPlayerClick,emptyState,onEmptyStateClick)
        }

        is Async.Failure ->{
            val error =squadData.value
            // Retry calls loadSquad directly from the click handler with the same arguments as the
            // first load.
            ErrorView(error = error, onRetry = {
                viewModel.loadSquad(metadata, preset, metadata?.targetEntityId.orEmpty())
            })

        }
    }
}

/**
 * Renders grouped players as a two-column grid with a full-width header per label, or an empty
 * state when there are no groups.
 */
@Composable
fun ShowTabContent(
    viewModel: AllPlayersViewModel,
    groupedPlayers: Map<String, List<Player2>> ,
    playerVariant: PlayerCardVariant,
    onPlayerClick: (Player2) -> Unit,
    emptyState: ModuleEmptyState? =null,
    onEmptyStateClick: () -> Unit
) {
    // Only this empty branch writes initialLoading; the grid branch leaves the flag unchanged.
    if (groupedPlayers.isEmpty()){
        if(viewModel.isInitialLoading()){
            viewModel.initialLoading.value = false
        }
        // A caller-supplied empty state takes priority over the default "no results" text.
        if (emptyState != null){
            EmptyStateContent(
                emptyState = emptyState,
                onEmptyStateClick = onEmptyStateClick
            )
        }else{
            EmptyView(text = stringResource(R.string.no_results_available))
        }

    }else{
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With two fixed columns, a label with three players gives one header row, then a row
            // of two players and a row of one.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                verticalArrangement = Arrangement.spacedBy(spacing().itemSpacing),
                horizontalArrangement = Arrangement.spacedBy(spacing().itemSpacing),
                contentPadding = PaddingValues(spacing().contentPadding)
            ) {
                // Each label gets a full-width header followed by its players
                for ((label, players) in groupedPlayers) {
                    // maxLineSpan is the column count, 2 here, so the header fills the whole row.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        // TabTitleItem returns a function that is invoked with the grid item scope
                        // as its receiver.
                        TabTitleItem(label)(this)
                    }
                    // Each player takes one cell; the index selects the player from this label's
                    // list.
                    items(players.size, span = { GridItemSpan(1) }) { index ->
                        TabContentItems(viewModel, playerVariant, players, onPlayerClick)(this, index)
                    }
                }
            }
        }
    }

}

/**
 * Stacks a themed tab row over a HorizontalPager that share newPagerState, so tabs and swipes stay
 * in step; each page loads the squad and shows the role group matching its index.
 */
@Composable
fun ShowTabs(
    list: List<CategoryModel>,
    playerVariant: PlayerCardVariant,
    viewModel: AllPlayersViewModel,
    preset: FormPreset,
    target: String?,
    metadata: MetadataCollection?,
    onPlayerClick: (Player2) -> Unit,
    emptyState: ModuleEmptyState? =null,
    onEmptyStateClick: () -> Unit,
    newPagerState: PagerState,
) {
    // Passed with the pager state into TabsRowContent for the tab row to use.
    val coroutineScope = rememberCoroutineScope()

    Column {
        // Any of these top bar colors may be null, and null is passed through to PreviewTabRow.
        val topBar = MakerTheme.LocalColorOverrides.current.topBar
        PreviewTabRow(tabRowStyle(), topBar?.backgroundColor, topBar?.textColor, topBar?.borderBottomColor,
            tabs = {
                CategorizedTabRow(
                    pagerState = newPagerState,
                    content = TabsRowContent(
                        tabs = list,
                        pagerState = newPagerState,
                        scope = coroutineScope,
                        viewModel = viewModel
                    )
                )
            }
        )

        HorizontalPager(newPagerState) { page ->
            LaunchedEffect(Unit){
                // Every page launches the same load, with the same preset and target, whenever it
                // enters composition.
                viewModel.loadSquad(metadata, preset, target.orEmpty())
            }


            if (viewModel.isInitialLoading()) {
                Column(
                    modifier = Modifier
                        .height(LocalConfiguration.current.screenHeightDp.dp)
                        .zIndex(1000f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ProgressBarModule()
                }
            }

               // Returning to the label ends only this page's content, not the whole pager.
               val uiState = viewModel.squadsByPreset[preset.m()] ?: return@HorizontalPager
               when (val squadData = uiState.squad) {
                   is Async.Success -> {
                       if (squadData.value?:return@HorizontalPager !=null) {
                           val mainTabTitles = viewModel.splitByRole(squadData.value?:return@HorizontalPager)
                           // Indexes 0 to 2 are read, so splitByRole must return at least three
                           // groups or this throws.
                           val firstTab = mainTabTitles[0].groupByLabel()
                           val secondTab = mainTabTitles[1].groupByLabel()
                           val thirdTab = mainTabTitles[2].groupByLabel()
                           // The page index picks one of the three role groups
                           val groupedMap = when(page) {
                               0 -> firstTab
                               1 -> secondTab
                               else -> {
                                   thirdTab
                               }
                           }
                           ShowTabContent(viewModel,groupedMap,playerVariant,onPlayerClick,emptyState,onEmptyStateClick)

                       }
                   }

                   is Async.Failure -> {
                       val error =squadData.value
                       // Retry reuses the target id given to ShowTabs rather than re-reading
                       // metadata.
                       ErrorView(error = error, onRetry = {
                           viewModel.loadSquad(metadata, preset, target.orEmpty())
                       })

                   }
               }

        }
    }
}

// Groups players by position text, falling back to role text
fun List<Player2>.groupByLabel(): LinkedHashMap<String, MutableList<Player2>> {
    // LinkedHashMap keeps labels in the order they are first met, which sets the header order in
    // the grid.
    val map = LinkedHashMap<String, MutableList<Player2>>()

    // A player with neither a non-empty position name nor a non-empty role name is filed under the
    // empty-string label.
    forEach { item ->
        val label = item.position?.name.takeIf { it?.isNotEmpty() == true } ?: item.role?.name.takeIf { it.isNullOrEmpty() == false } ?: ""
        // Players sharing a label append to one list; [GK p1, DF p2, GK p3] gives {GK: [p1, p3],
        // DF: [p2]}.
        map.getOrPut(label) {
            mutableListOf()
        }.add(item)
    }

    return map
}
