/*
 * Shows a rugby team's fixtures and results for one chosen edition (season), with a season picker
 * in a modal bottom sheet. The picked edition id lives in saveable state, and choosing one both
 * updates that id and reports the edition through onEditionSelected, so the caller can load that
 * edition's games into gamesByEdition. The screen first checks the loading flag, then showNoInfo,
 * then the Async result. On success it groups the games by calendar month and draws each month as
 * a heading followed by its game rows.
 */
package app.layout

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import app.config.Config as AppConfig
import app.async.Async
import app.content.model.LinkTarget
import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.bottomsheets.ListModalBottomSheet
import app.layout.StabilityMarker as FixturesResultViewModel
import app.ui.components.ClickableEllipsisText
import ui.error.EmptyView
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import matchcolors.MatchColorsLocal as MatchColorsProvider
import rugby.matches.model.DisplayMode as MatchDisplayMode
import rugby.RugbyEdition
import rugby.RugbyGamesDataInfo
import rugby.RugbyGamesItem
import rugby.RugbyTicketButton
import rugby.matches.ui.ShowRugbyGame as showRugbyGame
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The games themselves come from gamesByEdition, while editions feeds only the season picker and
 * its label; either list may be null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FixturesResultScreen(
    editions: List<RugbyEdition>?,
    viewModel: FixturesResultViewModel = hiltViewModel(),
    scrollState: ScrollState,
    onGameClick: (RugbyGamesItem) -> Unit,
    gamesByEdition: RugbyTeamDetailViewModel.UiStateGamesByEdition,
    showNoInfo: Boolean,
    config: AppConfig,
    ticketActions: List<((RugbyTicketButton, LinkTarget) -> Unit)>? = null,
    onEditionSelected: (RugbyEdition) -> Unit
) {
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded = true makes the season sheet open straight to full height instead of
    // stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Starts as the id of the first edition marked current, or null when editions is null or none
    // is current; rememberSaveable keeps the user's pick across configuration changes.
    var selectedEditionId by rememberSaveable { mutableStateOf(editions?.find { it.current }?.id) }
    // Runs again whenever the editions instance changes, but only fills the id while it is still
    // null. If editions is null at first and arrives later, the current edition gets picked then,
    // and a choice the user already made is never overwritten by a reload.
    LaunchedEffect(editions) {
        if (selectedEditionId == null) selectedEditionId = editions?.find { it.current }?.id
    }
    // Plain remember, not saveable, so an open sheet closes after a configuration change.
    var openModalSeason by remember { mutableStateOf(false) }

    // One map for the whole screen, kept across recompositions and handed to every game row's
    // RootOffsetRecorder below.
    val itemsCache = remember {
        mutableStateMapOf<String, Int>()
    }

    // Label for the picker: the selected edition's season name, or an empty string when no edition
    // matches the id or its season is null.
    val selectedEdition = editions?.find { it.id == selectedEditionId }?.season?.name.orEmpty()

    // The sheet needs both the open flag and a non-null list, since its items and the index lookup
    // both read editions.
    if (openModalSeason && editions != null) {
        ListModalBottomSheet(
            title = stringResource(R.string.ch_season),
            items = editions.map { it.season?.name.orEmpty() },
            itemSelected = selectedEdition,
            bottomSheetState = sheetState,
            openBottomSheet = { openModalSeason = it }
        ) { index ->
            openModalSeason = false
            // The index lines up with editions because the sheet items were built from
            // editions.map in the same order.
            selectedEditionId = editions[index].id
            onEditionSelected(editions[index])
        }
    }


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Order matters: while loading, only the progress bar shows, even if showNoInfo is true or
        // older data is present.
        when {
            gamesByEdition.loading -> {
                ProgressBarModule()
            }

            // The season label stays clickable here, so the user can still switch to another
            // edition when this one has nothing to show.
            showNoInfo -> {
                ClickableEllipsisText(
                    modifier = Modifier
                        .padding(MakerTheme.LocalSpacings.current.size40)
                        .fillMaxWidth()
                    ,
                    text = selectedEdition,
                    onClick = { openModalSeason = true },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                )

                EmptyView(
                    text = stringResource(R.string.rugby_teamdetail_no_info_available),
                )
            }

            else -> {
                // Only Success draws content; a Failure leaves the column empty below the picker.
                when (val matchResult = gamesByEdition.gamesByEdition) {

                    is Async.Success -> {
                        // A null data value draws nothing at all, not even the season label. The
                        // lambda parameter shadows the outer matchResult, so matchResult.data
                        // below is the game list inside RugbyGamesDataInfo.
                        matchResult.data?.let { matchResult: RugbyGamesDataInfo ->

                                ClickableEllipsisText(
                                    modifier = Modifier
                                        .padding(MakerTheme.LocalSpacings.current.size40)
                                        .fillMaxWidth()
                                    ,
                                    text = selectedEdition,
                                    onClick = { openModalSeason = true },
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = true,
                                )

                                MatchColorsProvider(AppTheme.matchColors) {
                                    // groupBy keeps keys in the order they first appear and keeps
                                    // each game's original order within its month. So months are
                                    // listed in data order and are never re-sorted, and games on
                                    // different days of the same month share one yyyy-MM key.
                                    val groupedItems: Map<String, List<RugbyGamesItem>> = matchResult.data.groupBy {
                                        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                                        // A date that is not in yyyy-MM-dd form makes
                                        // LocalDate.parse throw DateTimeParseException while
                                        // composing.
                                        val date = LocalDate.parse(it.date, inputFormatter)
                                        val monthFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
                                        date.format(monthFormatter)
                                    }

                                    groupedItems.forEach { (month, games) ->
                                        Column(
                                            modifier = Modifier.padding(horizontal = AppTheme.spacings.size40),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start
                                        ) {
                                            if (month.isNotEmpty()) {
                                                val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                                                // The key has no day part, so appending -01 rebuilds
                                                // a full date that the yyyy-MM-dd pattern can parse.
                                                val date = LocalDate.parse("$month-01", inputFormatter)

                                                // This is the full month name in the device's
                                                // default locale, with no year. The same month from
                                                // two different years therefore shows the same
                                                // heading, as two separate groups.
                                                val monthName = date.format(DateTimeFormatter.ofPattern("MMMM", Locale.getDefault()))

                                                Text(
                                                    text = monthName,
                                                    style = AppTheme.typography.subtitle,
                                                    textAlign = TextAlign.Start,
                                                    modifier =
                                                        Modifier
                                                            .fillMaxWidth()
                                                            .padding(AppTheme.spacings.size40),
                                                    color = LocalContentColor.current,
                                                )
                                                // spacedBy puts the size40 gap only between game
                                                // rows, not before the first or after the last.
                                                Column(
                                                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.size40),
                                                    horizontalAlignment = Alignment.Start
                                                ) {
                                                    // Each row's onGloballyPositioned gets a
                                                    // RootOffsetRecorder built from the shared
                                                    // itemsCache and this game, and it is invoked
                                                    // whenever the row's layout position changes.
                                                    games.forEach { game ->
                                                        showRugbyGame(
                                                            modifier = Modifier
                                                                .onGloballyPositioned(
                                                                    RootOffsetRecorder(
                                                                        positions = itemsCache,
                                                                        source = game
                                                                    )
                                                                ),
                                                            matchesVariant = MatchDisplayMode.LIST,
                                                            rugbyGamesItem = game,
                                                            config = config,
                                                            rugbyTicketsButton = ticketActions,
                                                            onMatchClick = onGameClick
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // This bottom space sits inside the data let, so it appears only
                                // when success data was drawn.
                                Spacer(modifier = Modifier.padding(top = AppTheme.spacings.size60))
                        }
                    }

                    is Async.Failure -> {
                    }
                }
            }
        }



    }
}
