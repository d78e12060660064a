package stats.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.content.resolveTextColor
import app.state.Placeholder
import app.theme.AppTheme as Theme
import app.domain.grid.GridConfig
import app.domain.grid.PageRef
import app.domain.grid.ModuleHeaderModel
import app.ui.components.ProgressBarModule
import components.header.moduleHeaderFooter
import app.ui.stats.StatsStyle
import stats.ui.StatsViewModel.UiStateClassification as StatsState
import stats.ui.StatsViewModel.UiStateTeamItem
import stats.ui.StatsViewModel.UiStateGoalsPlayers as GoalLeaders
import stats.ui.StatsViewModel.UiStateAssistsPlayers as AssistLeaders
import stats.ui.StatsViewModel.UiStateSavesPlayers as SaveLeaders
import stats.ui.StatsViewModel.UiStatePreviousGames as GameStatsState
import stats.domain.StatsDto
import games.GamesItem

@Composable
fun StatsDrawer(
    title: String?,
    statsData: UiStateTeamItem?,
    styleSource: GridConfig? = null,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    flag: Boolean?,
    statsModel: StatsDto?,
    leaderModel: GameStatsState?,
    classification: StatsState?,
    first: Float,
    second: Float,
    third: Float,
    goalLeaders: GoalLeaders?,
    assistLeaders: AssistLeaders?,
    saveLeaders: SaveLeaders?,
    teamId: String,
    statsVariant: StatsStyle,
    moduleHeaderModel: ModuleHeaderModel,
    onHeaderButtonClick: (PageRef) -> Unit,
    onClickTeamStatSingle: (summary: String, nameTeam: String, idTeam: String) -> Unit,
    onClickToDetailGame: (GamesItem) -> Unit,
) {
    // Header visibility is held in remembered state so it survives recomposition. It starts shown
    // and collapsed, and both values go to moduleHeaderFooter on each pass.
    var isHeaderShown by remember { mutableStateOf(value = true) }
    var isHeaderExpanded by remember { mutableStateOf(value = false) }

    // The variant content below is wrapped by the shared header/footer. Error and empty
    // placeholders are reported through isErrorOrEmptyModule, not handled here.
    moduleHeaderFooter(
        model = moduleHeaderModel,
        buttonAction = onHeaderButtonClick,
        showContent = isHeaderShown,
        isLoading = isHeaderExpanded,
        onPlaceholderChange = isErrorOrEmptyModule
    ) {
        // A stacks summary, season leaders and classification vertically. B is A without the
        // leaders. C puts summary and classification side by side in a horizontal row. Any other
        // StatsStyle draws nothing inside the header/footer.
        when (statsVariant) {
            StatsStyle.A -> {
                // Padding is applied on all sides of the Column. C instead uses horizontal
                // contentPadding on the row, so items can scroll through the padded edge.
                Column(
                    modifier = Modifier
                        .padding(all = Theme.spacings.size40),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Summary(
                        title = title,
                        statsData = statsData,
                        flag = flag,
                        statsModel = statsModel,
                        leaderModel = leaderModel,
                        teamId = teamId,
                        statsVariant = statsVariant,
                        color = resolveTextColor(styleSource = styleSource, styleType = "TEXT_STRONG"),
                        onClickToDetailGame = onClickToDetailGame
                    )
                    // Only variant A reads goalLeaders, assistLeaders, saveLeaders and
                    // first/second/third; B and C ignore them. Unlike Classification, a null
                    // leader model shows the progress bar here, not empty content.
                    SeasonsLeaders(
                        goals = goalLeaders,
                        assists = assistLeaders,
                        saves = saveLeaders,
                        first = first,
                        second = second,
                        third = third,
                    )
                    // A null classification is not treated as loading. It reaches
                    // StatsClassificationDrawer as null. Only loading == true shows the progress
                    // bar.
                    Classification(
                        classification = classification,
                        teamId = teamId,
                        statsVariant = statsVariant,
                        onClickTeamStatSingle = onClickTeamStatSingle
                    )

                }
            }

            StatsStyle.B -> {
                // This has the same padding and alignment as variant A, so switching between A and
                // B only changes whether the leaders block appears.
                Column(
                    modifier = Modifier
                        .padding(all = Theme.spacings.size40),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Summary(
                        title = title,
                        statsData = statsData,
                        flag = flag,
                        statsModel = statsModel,
                        leaderModel = leaderModel,
                        teamId = teamId,
                        statsVariant = statsVariant,
                        color = resolveTextColor(styleSource = styleSource, styleType = "TEXT_STRONG"),
                        onClickToDetailGame = onClickToDetailGame
                    )
                    // B keeps the same order as A, minus the leaders block, so summary is always
                    // above classification.
                    Classification(
                        classification = classification,
                        teamId = teamId,
                        statsVariant = statsVariant,
                        onClickTeamStatSingle = onClickTeamStatSingle
                    )
                }
            }

            StatsStyle.C -> {
                // LazyRow measures items with unbounded width, so the summary card gets a fixed
                // size below. Items are spaced size20 apart.
                LazyRow(
                    state = rememberLazyListState(),
                    contentPadding = PaddingValues(horizontal = Theme.spacings.size40),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = Theme.spacings.size20
                    ),
                    content = {
                        item {
                            // This is the same "TEXT_STRONG" style that A and B resolve inline, so
                            // the summary text color matches across variants.
                            val textColor = resolveTextColor(
                                styleSource = styleSource,
                                styleType = "TEXT_STRONG"
                            )
                            // Only this variant passes a modifier to Summary. A and B rely on the
                            // default Modifier and the padding of the enclosing Column.
                            Summary(
                                title = title,
                                statsData = statsData,
                                flag = flag,
                                statsModel = statsModel,
                                leaderModel = leaderModel,
                                teamId = teamId,
                                statsVariant = statsVariant,
                                modifier = Modifier
                                    .width(width = 352.dp)
                                    .height(height = 490.dp),
                                color = textColor,
                                onClickToDetailGame = onClickToDetailGame,
                            )
                        }
                        item {
                            Classification(
                                classification = classification,
                                teamId = teamId,
                                statsVariant = statsVariant,
                                onClickTeamStatSingle = onClickTeamStatSingle
                            )
                        }
                    },
                )
            }

            else -> {
            }
        }
    }
}

/**
 * Compose function that displays the stats summary component of a team.
 *
 * This function acts as a wrapper around [StatsSummaryDrawer].
 *
 * @param title The title passed to the summary.
 * @param statsData [UiStateTeamItem] model containing summary statistics of the team.
 * @param flag Optional flag passed to the summary.
 * @param statsModel [StatsDto] model containing general team statistics.
 * @param leaderModel [GameStatsState] model passed to the summary.
 * @param teamId The unique identifier of the team.
 * @param statsVariant The variant of the stats component.
 * @param onClickToDetailGame Callback triggered when a specific game is selected.
 * @param modifier Modifier for customizing the layout and appearance of the component.
 * @param color Optional color passed to the summary.
 *
 */
@Composable
fun Summary(
    title: String?,
    statsData: UiStateTeamItem?,
    flag: Boolean?,
    statsModel: StatsDto?,
    leaderModel: GameStatsState?,
    teamId: String,
    statsVariant: StatsStyle,
    modifier: Modifier = Modifier,
    color: Color? = null,
    onClickToDetailGame: (GamesItem) -> Unit
) {
    // Every argument is forwarded unchanged, including a null color, so any default text color is
    // decided by StatsSummaryDrawer.
    StatsSummaryDrawer(
        playerId = title,
        teamItem = statsData,
        loading = flag,
        stats = statsModel,
        gameStats = leaderModel,
        teamId = teamId,
        statsVariant = statsVariant,
        modifier = modifier,
        color = color,
        onClickToDetailGame = onClickToDetailGame,
    )
}

/**
 * A composable that displays team classification information.
 *
 * This component checks whether the classification data is currently
 * loading. If so, a progress indicator is shown. Otherwise,
 * it renders the [StatsClassificationDrawer] with the provided data.
 *
 * @param classification [StatsState] model containing the classification data.
 * @param teamId The unique identifier of the team.
 * @param statsVariant The variant of the stats displayed.
 * @param onClickTeamStatSingle Callback invoked when a team is selected from the classification list.
 * @param modifier Modifier to customize layout and styling of the composable.
 */
@Composable
fun Classification(
    classification: StatsState?,
    teamId: String,
    statsVariant: StatsStyle,
    onClickTeamStatSingle: (summary: String, nameTeam: String, idTeam: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // 1 Validate loading state
    if (classification?.loading == true) {
        // 2 Preconditions not met → show loading placeholder
        ProgressBarModule()
    } else {
        // 3 Preconditions are met → show the real content
        StatsClassificationDrawer(
            state = classification,
            teamId = teamId,
            statsVariant = statsVariant,
            onClickTeamStatSingle = onClickTeamStatSingle,
            modifier = modifier
        )
    }
}

/**
 * A composable that displays league leaders statistics
 * (goals, assists, and saves) if all provided data is fully loaded.
 *
 * This component verifies that all leader models are non-null and
 * not in a loading state before rendering the [SeasonsLeadersCards].
 * If any data is missing or still loading, a loading placeholder is shown.
 *
 * ## Behavior:
 * - If all leader data is available and not loading:
 *   - Displays season leaders cards
 * - Otherwise:
 *   - Displays a progress indicator
 *
 * @param goals [GoalLeaders] model containing top goal scorers.
 * @param assists [AssistLeaders] model containing top assist providers.
 * @param saves [SaveLeaders] model containing top goalkeepers by saves.
 * @param first Value representing the first position metric.
 * @param second Value representing the second position metric.
 * @param third Value representing the third position metric.
 */
@Composable
fun SeasonsLeaders(
    goals: GoalLeaders?,
    assists: AssistLeaders?,
    saves: SaveLeaders?,
    first: Float,
    second: Float,
    third: Float,
) {
    // 1 Validate that all leader models are available and not in loading state
    if (goals == null || assists == null || saves == null || goals.loading || assists.loading || saves.loading) {
        // 2 Preconditions not met → show loading placeholder
        ProgressBarModule()
    } else {
        // 3 Preconditions are met → show the real content
        SeasonLeadersCards(
            goals = goals,
            assists = assists,
            saves = saves,
            goalsValue = first,
            assistsValue = second,
            savesValue = third
        )
    }
}
