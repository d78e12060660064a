/*
 * Renders one competition's current gameweek matches as a carousel inside the shared header/footer
 * wrapper. The drawer reads the competition result, picks the gameweek and edition from the module
 * preset or from the competition, then starts CarouselPresetLoader and, once a round arrives,
 * CarouselMatchesLauncher. The loaders and the drawer share data through the view model's
 * roundStates and matchResults maps, which are read under l_2.m(modulePreset). Round data then
 * passes to ShowGamesCurrentWeek, which picks a layout by variant, and on to ShowTypeA, which
 * draws either one centered card or a scrolling row. Header visibility, the error flag and the
 * title are local state that the content lambda writes while it composes.
 */
package calendar.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.state.Placeholder
import app.async.Async as Result
import app.theme.AppTheme
import app.ui.components.ProgressBarModule
import com.google.android.gms.common.api.l_2
import components.header.moduleHeaderFooter
import games.CalendarCompetition
import games.GamesItem
import quavilor.QuaviLor
import app.domain.grid.ModuleType as EventIcons

/**
 * The drawer returns nothing of its own. Failures and empty data reach the wrapper only through
 * the showHeader and isErrorModule flags. isErrorOrEmptyModule is passed to moduleHeaderFooter
 * unchanged as isErrorPlaceHolder.
 */
@Composable
fun CalendarCompetitionMatchesCarouselDrawer(
    module: Module,
    gridConfig: GridConfig? = null,
    viewModel: CalendarCompetitionMatchesCarouselViewModel,
    calendarVariant: EventIcons,
    competitionState: CalendarCompetitionMatchesCarouselViewModel.CompetitionState?,
    moduleHeaderModel: ModuleHeaderModel,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onMatchClick: (GamesItem) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit
) {
    // These flags start as visible header, no error and empty title. The content lambda changes
    // them as results arrive; a new competition or round state starts them over.
    val roundState = viewModel.roundStates[l_2.m(module.modulePreset)]
    val (showHeader, setHeader) = remember(competitionState, roundState) { mutableStateOf(true) }
    val (isErrorModule, setIsErrorModule) = remember(competitionState, roundState) { mutableStateOf(false) }
    // Unlike the two flags above, label is remembered without keys. The last gameweek name written
    // therefore survives new competition or round states until another name replaces it.
    val (label, setLabel) = remember { mutableStateOf("") }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        moduleHeaderFooter(
            model = moduleHeaderModel,
            gridConfig = gridConfig,
            onActionClick = onHeaderActionClick,
            showHeader = showHeader,
            isErrorOrEmptyModule = isErrorModule,
            isErrorPlaceHolder = isErrorOrEmptyModule,
            title = label,
            content = {
                competitionState?.let { competition ->
                    val modulePreset = module.modulePreset
                    // Matches are drawn only for a Success with a non-null value. A Success
                    // holding null leaves the content empty, apart from the loading bar at the
                    // end.
                    when (val result = competition.competition) {
                        is Result.Success -> {
                            result.value?.let { coreCompetition ->
                                val selectedRoundId = modulePreset.round
                                // If no round's id equals the preset's round, the gameweek falls
                                // back to the competition's own. For example, a preset round r2
                                // against rounds r1 and r3 yields null here, so
                                // coreCompetition.currentGameweek is used.
                                val roundForAction = coreCompetition.rounds
                                    .firstOrNull { it.id == selectedRoundId }

                                val gameWeek =
                                    roundForAction?.currentGameweek ?: coreCompetition.currentGameweek

                                val gameWeekId = gameWeek.id
                                // An edition set on the preset takes priority over the
                                // competition's edition. The competition's edition id is used only
                                // when the preset's edition is null.
                                val editionId = modulePreset.edition ?: coreCompetition.edition.id
                                // If either id is empty, no load starts and the header is hidden.
                                // The only thing that can still appear is the competition-level
                                // loading bar.
                                if (editionId.isEmpty() || gameWeekId.isEmpty()) {
                                    // These setters run during composition. showHeader is set
                                    // back to true when a new competition or round state arrives.
                                    setHeader.invoke(false)
                                } else {
                                    // Keyed on editionId and gameWeekId, so the preset load
                                    // restarts whenever either id changes.
                                    LaunchedEffect(editionId, gameWeekId) {
                                        CarouselPresetLoader(
                                            viewModel, module, editionId, gameWeekId
                                        ).load()
                                    }
                                    // The gameweek name becomes the title only when the header
                                    // model has no title of its own. A non-empty headerTitle
                                    // leaves label untouched.
                                    if (moduleHeaderModel.headerTitle.isEmpty()) {
                                        setLabel.invoke(gameWeek.name)
                                    }

                                    // Round and match states are stored under the key of the module's preset
                                    val state =
                                        viewModel.roundStates[l_2.m(modulePreset)]
                                    // Until the loader stores a state under this key, this block
                                    // draws nothing. The competition-level loading bar is then the
                                    // only visible feedback.
                                    if (state != null) {
                                        when (val roundResult = state.calendarCompetition) {
                                            is Result.Success -> {
                                                // This LaunchedEffect is keyed on the games list, so
                                                // CarouselMatchesLauncher runs again whenever that
                                                // list changes. The launcher is a callable object,
                                                // run through its invoke operator.
                                                roundResult.value?.let { calendarCompetition ->
                                                    LaunchedEffect(calendarCompetition.games) {
                                                        CarouselMatchesLauncher(
                                                            viewModel = viewModel,
                                                            matchesData = calendarCompetition,
                                                            state = module
                                                        )()
                                                    }
                                                    // An empty games list hides the header and draws no
                                                    // carousel. The launcher effect above has still been
                                                    // started for it.
                                                    if (calendarCompetition.games.isEmpty()) {
                                                        setHeader.invoke(false)
                                                    } else {
                                                        // Per-match results are read under the same key as
                                                        // the round state. Their list is matched to games by
                                                        // gameId in ShowTypeA.
                                                        val matchesResult =
                                                            viewModel.matchResults[l_2.m(modulePreset)]
                                                                ?.matches

                                                        // Failure and a missing result both draw the same
                                                        // carousel with gameId set to null. In both cases
                                                        // every card gets a null quaviLor, while Success
                                                        // supplies the list.
                                                        matchesResult?.let { matchesResult ->
                                                            when (matchesResult) {
                                                                is Result.Success -> ShowGamesCurrentWeek(
                                                                    calendarVariant = calendarVariant,
                                                                    gamesCurrentWeekInfo = calendarCompetition,
                                                                    gameId = matchesResult.value,
                                                                    onMatchClick = onMatchClick
                                                                )

                                                                is Result.Failure -> {
                                                                    val error = matchesResult.error
                                                                    ShowGamesCurrentWeek(
                                                                        calendarVariant = calendarVariant,
                                                                        gamesCurrentWeekInfo = calendarCompetition,
                                                                        gameId = null,
                                                                        onMatchClick = onMatchClick
                                                                    )
                                                                }
                                                            }
                                                        } ?: ShowGamesCurrentWeek(
                                                            calendarVariant = calendarVariant,
                                                            gamesCurrentWeekInfo = calendarCompetition,
                                                            gameId = null,
                                                            onMatchClick = onMatchClick
                                                        )
                                                    }
                                                }
                                            }

                                            is Result.Failure -> {
                                                val error = roundResult.error
                                                // A failed round load marks the module as an error
                                                // for the header/footer wrapper. The flag stays
                                                // set until a new round state arrives.
                                                setIsErrorModule.invoke(true)
                                            }
                                        }
                                        // The round's loading bar is drawn below whatever the
                                        // round result produced, so it can appear next to cards
                                        // already shown.
                                        if (state.loading) {
                                            ProgressBarModule()
                                        }
                                    }
                                }
                            }
                        }

                        is Result.Failure -> {
                            val error = result.error
                            // A failed competition load raises the error flag and draws no
                            // matches. The flag stays raised until a new competition or round
                            // state resets it.
                            setIsErrorModule.invoke(true)
                        }
                    }
                    // This bar depends on the competition's own loading flag. It can therefore
                    // appear together with the round-level bar above.
                    if (competition.loading) {
                        ProgressBarModule()
                    }
                }
            }
        )
    }
}

/**
 * Only MODULE_A has a layout; every other variant composes nothing. The drawer never passes
 * isPreview, so it is always true on that path.
 */
@Composable
fun ShowGamesCurrentWeek(
    calendarVariant: EventIcons,
    gamesCurrentWeekInfo: CalendarCompetition,
    isPreview: Boolean = true,
    gameId: List<QuaviLor>?,
    onMatchClick: (GamesItem) -> Unit
) {
    when (calendarVariant) {
        EventIcons.MODULE_A -> ShowTypeA(
            gamesCurrentWeekInfo = gamesCurrentWeekInfo,
            isPreview = isPreview,
            gameId = gameId,
            onMatchClick = onMatchClick
        )

        else -> {}
    }
}

/**
 * Chooses the layout from the number of games. One game gets a centered fixed 120 by 154 dp card,
 * and two or more get a horizontally scrolling row spaced by AppTheme.dimens.d.
 */
@Composable
fun ShowTypeA(
    gamesCurrentWeekInfo: CalendarCompetition,
    isPreview: Boolean = true,
    gameId: List<QuaviLor>?,
    onMatchClick: (GamesItem) -> Unit
) {
    val games = gamesCurrentWeekInfo.data
    when (val size = games.size) {
        1 -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                val game = games.first()
                // Keeps the first entry whose gameId equals this game's id. With no such entry, or
                // a null list, quaviLor is null; further entries for the same game are ignored.
                val quaviLor = gameId?.filter { it.gameId == game.id }?.getOrNull(0)
                gamesCurrentWeekItem(
                    match = game,
                    modifier = Modifier
                        .width(120.dp)
                        .height(154.dp),
                    isPreview = isPreview,
                    quaviLor = quaviLor,
                    onMatchClick = onMatchClick
                )
            }
        }

        else -> {
            // An empty games list also lands in this else branch. It fails this check, so nothing
            // is drawn.
            if (size > 1) {
                LazyRow(
                    contentPadding = PaddingValues(
                        horizontal = AppTheme.dimens.d,
                    ),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.d)
                ) {
                    items(
                        count = games.size
                    ) {
                        // GamesRowItem gets the whole games list plus the item index, not a single
                        // game. Any per-index lookup happens inside it.
                        GamesRowItem(games, gameId, isPreview, onMatchClick, it)
                    }
                }
            }
        }
    }
}
