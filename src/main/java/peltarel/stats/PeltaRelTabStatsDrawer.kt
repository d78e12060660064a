/*
 * Renders a statistics drawer of top-ten rankings for players or teams of a competition, with a
 * season picker built from the content's editions. On first composition it asks the view model to
 * load the rankings for the default edition, and picking a season in the bottom sheet stores that
 * edition and loads again. The view model owns the loading flags, the Async results for players
 * and teams, and the sheet-visible flag. This composable keeps the chosen edition, the tab and
 * whether the sheet is shown. Each section shows a spinner while loading, an error view with retry
 * on failure, an empty message when every list is empty, and otherwise one Top10Drawer per
 * non-empty list.
 */
package peltarel.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.async.Async
import peltarel.PeltaRelContent as CompetitionHubContent
import app.domain.grid.GridConfig
import app.stats.FilterType
import app.stats.StatType
import app.theme.AppTheme
import app.ui.bottomsheets.ListModalBottomSheet
import app.content.resolveTextColor
import app.ui.components.MatchweekSelector
import app.ui.components.ProgressBarModule
import ui.error.EmptyView
import ui.error.ErrorView
import com.weldaria.maker.common.R
import football.ui.top10.Top10Drawer
import kotlinx.coroutines.launch

/**
 * The editions in content may be null, and every use goes through safe calls. With null content
 * the season list and the selected season are empty, and the load calls receive whatever the view
 * model's helpers return for null. itemClicked is passed unchanged to every Top10Drawer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PeltaRelTabStatsDrawer(
    viewModel: PeltaRelTabStatsViewModel = hiltViewModel(),
    content: CompetitionHubContent?,
    gridConfig: GridConfig,
    itemClicked: (String, String) -> Unit
) {

    // Keyed on Unit, so this load runs once when the drawer enters composition and is not repeated
    // on recomposition or when content changes. Later loads come only from season picks and
    // retries.
    LaunchedEffect(Unit) {
        viewModel.loadTop10PlayerAndTeam(viewModel.getSelectedItemName(content?.editions))
    }

    // Plain remember is used here, not rememberSaveable, so the chosen edition and the tab go back
    // to their initial values after a configuration change, while showSheet below survives it. The
    // initial edition is whatever findSelectedItem returns for the editions.
    val selectedMatchweek = remember { mutableStateOf(viewModel.findSelectedItem(content?.editions)) }
    // A value of 1 selects the players section and 2 selects the teams section; any other value
    // renders neither section.
    val selectedTab = remember { mutableStateOf(1) }

    // The scope is bound to this composable, so a coroutine launched from the selector is
    // cancelled when the drawer leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showSheet = rememberSaveable { mutableStateOf(false) }

    // Falls back to an empty string when no edition is selected or the edition has no season name.
    // The selector label and the sheet's highlighted item both use this value.
    val selectedSeason = selectedMatchweek.value?.season?.name.orEmpty()

    // The sheet is only in composition while showSheet is true, so setting it to false removes the
    // sheet.
    if (showSheet.value) {
        // Items are the season names of the editions in list order, so the index given to
        // onSelectItem lines up with editions.get(i). For example, editions with seasons A, B and
        // C show three rows. Tapping B gives i = 1, which selects editions[1] and loads with its
        // id, or with getSelectedItemName when that id is null. showSheet then flips from true to
        // false and the sheet leaves composition.
        ListModalBottomSheet(
            title = stringResource(R.string.ch_season),
            items = content?.editions?.map { it.season.name }.orEmpty(),
            itemSelected = selectedSeason,
            bottomSheetState = sheetState,
            openBottomSheet = { v ->
                if (v.not()) {
                    viewModel.setSheetVisible(true)
                }
                showSheet.value = v
            },
            onSelectItem = { i ->
                viewModel.setSheetVisible(false)
                selectedMatchweek.value = content?.editions?.get(i)
                val name = selectedMatchweek.value?.id
                    ?: viewModel.getSelectedItemName(content?.editions)
                viewModel.loadTop10PlayerAndTeam(name)
                showSheet.value = !showSheet.value
            }
        )
    }

    // The selector header comes first, then the section for the current tab, all top-aligned and
    // start-aligned below the theme's top padding.
    Column(
        modifier = Modifier.padding(top = AppTheme.dimens.contentTopPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The label is the selected season name, and isSheetVisible reads the view model's flag. A
        // click launches hideStatsDrawer in the remembered scope with the view model, the sheet
        // state and showSheet.
        MatchweekSelector(
            itemSelected = selectedSeason,
            onItemClick = {
                coroutineScope.launch {
                    hideStatsDrawer(viewModel, sheetState, showSheet)
                }
            },
            modifier = Modifier.padding(
                horizontal = AppTheme.dimens.contentHorizontalPadding
            ),
            isSheetVisible = viewModel.sheetVisible.value
        )

        //PLAYERS
        if (selectedTab.value == 1) {
            val uiStatePlayer = viewModel.uiStatePlayer.value
            // Loading is checked before the result, so a reload shows the spinner instead of the
            // previous rankings.
            if (uiStatePlayer.loading) {
                ProgressBarModule()
            } else {
                // Only Success and Failure are handled here. A Success whose data is null renders
                // nothing in this section.
                when (val playerTop10 = uiStatePlayer.player) {
                    is Async.Success -> {
                        val top10List = playerTop10.data
                        if (top10List != null) {
                            // isNullOrEmpty counts null lists as empty, so the empty message
                            // appears only when all six player lists are null or empty. If even
                            // one list has entries, the drawers below are shown instead.
                            val allTop10Empty = listOf(
                                top10List.goals,
                                top10List.assists,
                                top10List.passes,
                                top10List.timePlayed,
                                top10List.shots,
                                top10List.cleanSheets
                            ).all { it.isNullOrEmpty() }

                            if (allTop10Empty) {
                                EmptyView(
                                    text = stringResource(R.string.ch_stats_empty_view_message),
                                    color = gridConfig.resolveTextColor("TEXT_STRONG")
                                )
                            } else {
                                // Each non-empty list gets its own Top10Drawer, in the fixed order
                                // goals, assists, passes, time played, shots, clean sheets. All of
                                // them use the players filter and the same text color key. For
                                // example, if only goals and shots have entries, two drawers
                                // appear, with goals above shots.
                                if (top10List.goals.isNotEmpty()) {
                                    Top10Drawer(
                                        items = top10List.goals,
                                        type = StatType.GOALS,
                                        filter = FilterType.PLAYERS,
                                        color = gridConfig.resolveTextColor("TEXT_STRONG"),
                                        itemClicked = itemClicked
                                    )
                                }

                                if (top10List.assists.isNotEmpty()) {
                                    Top10Drawer(
                                        items = top10List.assists,
                                        type = StatType.ASSISTS,
                                        filter = FilterType.PLAYERS,
                                        color = gridConfig.resolveTextColor("TEXT_STRONG"),
                                        itemClicked = itemClicked
                                    )
                                }

                                if (top10List.passes.isNotEmpty()) {
                                    Top10Drawer(
                                        items = top10List.passes,
                                        type = StatType.PASSES,
                                        filter = FilterType.PLAYERS,
                                        color = gridConfig.resolveTextColor("TEXT_STRONG"),
                                        itemClicked = itemClicked
                                    )
                                }

                                if (top10List.timePlayed.isNotEmpty()) {
                                    Top10Drawer(
                                        items = top10List.timePlayed,
                                        type = StatType.TIME_PLAYED,
                                        filter = FilterType.PLAYERS,
                                        color = gridConfig.resolveTextColor("TEXT_STRONG"),
                                        itemClicked = itemClicked
                                    )
                                }

                                if (top10List.shots.isNotEmpty()) {
                                    Top10Drawer(
                                        items = top10List.shots,
                                        type = StatType.SHOTS,
                                        filter = FilterType.PLAYERS,
                                        color = gridConfig.resolveTextColor("TEXT_STRONG"),
                                        itemClicked = itemClicked
                                    )
                                }

                                if (top10List.cleanSheets.isNotEmpty()) {
                                    Top10Drawer(
                                        items = top10List.cleanSheets,
                                        type = StatType.CLEANSHEETS,
                                        filter = FilterType.PLAYERS,
                                        color = gridConfig.resolveTextColor("TEXT_STRONG"),
                                        itemClicked = itemClicked
                                    )
                                }
                            }
                        }
                    }

                    is Async.Failure -> {
                        // Retry takes its id from findSelectedItem over the editions, not from
                        // selectedMatchweek. When no item is found, an empty string is passed.
                        ErrorView(
                            error = playerTop10.error,
                            onRetry = {
                                viewModel.loadTop10PlayerAndTeam(viewModel.findSelectedItem(content?.editions)?.id.orEmpty())
                            }
                        )
                    }
                }
            }
        }

        //TEAMS
        if (selectedTab.value == 2) {
            val uiStateTeam = viewModel.uiStateTeam.value
            // The team section follows the same rule as the players: the loading flag hides any
            // earlier team result behind the spinner.
            if (uiStateTeam.loading) {
                ProgressBarModule()
            } else {
                // As with players, only Success and Failure are handled, and null data leaves this
                // section blank.
                when (val teamTop10 = uiStateTeam.team) {
                    is Async.Success -> {

                        val top10List = teamTop10.data
                        if (top10List != null) {
                            // The team check covers its own six lists. The empty message shows
                            // only when goals, wins, losses, ball possession, assists and shots
                            // are all null or empty.
                            val allTop10Empty = listOf(
                                top10List.goals,
                                top10List.wins,
                                top10List.losses,
                                top10List.ballPossession,
                                top10List.assists,
                                top10List.shots
                            ).all { it.isNullOrEmpty() }

                            if (allTop10Empty) {
                                EmptyView(
                                    text = stringResource(R.string.ch_stats_empty_view_message),
                                    color = gridConfig.resolveTextColor("TEXT_STRONG")
                                )
                            } else {
                                // Team drawers appear in the fixed order goals, wins, losses, ball
                                // possession, assists, shots, each with the teams filter. A list
                                // with no entries is skipped without leaving a gap.
                                if (top10List.goals.isNotEmpty()) {
                                    Top10Drawer(
                                        items = top10List.goals,
                                        type = StatType.GOALS,
                                        filter = FilterType.TEAMS,
                                        color = gridConfig.resolveTextColor("TEXT_STRONG"),
                                        itemClicked = itemClicked
                                    )
                                }

                                if (top10List.wins.isNotEmpty()) {
                                    Top10Drawer(
                                        items = top10List.wins,
                                        type = StatType.WINS,
                                        filter = FilterType.TEAMS,
                                        color = gridConfig.resolveTextColor("TEXT_STRONG"),
                                        itemClicked = itemClicked
                                    )
                                }

                                if (top10List.losses.isNotEmpty()) {
                                    Top10Drawer(
                                        items = top10List.losses,
                                        type = StatType.LOSSES,
                                        filter = FilterType.TEAMS,
                                        color = gridConfig.resolveTextColor("TEXT_STRONG"),
                                        itemClicked = itemClicked

                                    )
                                }

                                if (top10List.ballPossession.isNotEmpty()) {
                                    Top10Drawer(
                                        items = top10List.ballPossession,
                                        type = StatType.BALL_POSSESSION,
                                        filter = FilterType.TEAMS,
                                        color = gridConfig.resolveTextColor("TEXT_STRONG"),
                                        itemClicked = itemClicked
                                    )
                                }

                                if (top10List.assists.isNotEmpty()) {
                                    Top10Drawer(
                                        items = top10List.assists,
                                        type = StatType.ASSISTS,
                                        filter = FilterType.TEAMS,
                                        color = gridConfig.resolveTextColor("TEXT_STRONG"),
                                        itemClicked = itemClicked
                                    )
                                }

                                if (top10List.shots.isNotEmpty()) {
                                    Top10Drawer(
                                        items = top10List.shots,
                                        type = StatType.SHOTS,
                                        filter = FilterType.TEAMS,
                                        color = gridConfig.resolveTextColor("TEXT_STRONG"),
                                        itemClicked = itemClicked
                                    )
                                }
                            }
                        }
                    }

                    is Async.Failure -> {
                        // Retry makes the same call as the player retry, with the id taken from
                        // findSelectedItem over the editions, or an empty string when none is
                        // found.
                        ErrorView(
                            error = teamTop10.error,
                            onRetry = {
                                viewModel.loadTop10PlayerAndTeam(viewModel.findSelectedItem(content?.editions)?.id.orEmpty())
                            }
                        )
                    }
                }
            }
        }
    }
}
