package app.teamdetail

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.common.model.TeamCommon
import app.config.Config as AppConfig
import app.content.model.CategoryModel
import app.content.model.CommonPlayer
import app.content.model.LinkTarget
import app.content.model.SelectorOption
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.football.squad.Player as Player2
import football.model.GamesNextPreviousResultDto
import games.GameSlot
import games.GamesItem
import related.RelatedContentItem
import standings.StatsDto
import teamstats.model.TeamStatsUIModel

/**
 * The team detail content module under the names [ShowTeamModules] gives its values: the tabs of
 * [TeamDetailSingleDrawer]. [colorPrimaryHexDefault] is the tab strip's colour and [showContent]
 * false shows the overview's related content as loading.
 */
@Composable
fun drawTeamDetailSingle(
    categories: List<CategoryModel>,
    team: TeamCommon,
    relatedContent: List<RelatedContentItem>?,
    config: Module,
    onStadiumClick: (String) -> Unit,
    onPlayerClick: (String) -> Unit,
    onSetLanguage: () -> Unit,
    onGameClick: (GamesItem) -> Unit,
    gameSlotHandlers: List<((GameSlot, LinkTarget) -> Unit)?>?,
    configState: AppConfig,
    showHeader: Boolean,
    colorPrimaryHexDefault: String,
    gamesNextPrevious: GamesNextPreviousResultDto?,
    stats: StatsDto?,
    lastGameRound: String,
    topScorer: CommonPlayer?,
    topRecoveries: CommonPlayer?,
    selectorOption: SelectorOption?,
    squadByPosition: Map<String, List<Player2>>?,
    openEditionBottomSheet: () -> Unit,
    teamStats: TeamStatsUIModel?,
    secondaryColor: Long,
    players: List<CommonPlayer>?,
    gridConfig: GridConfig?,
    onRelatedContentClick: (String, String) -> Unit,
    gamesByMonth: Map<String, List<GamesItem>>?,
    resultsByMonth: Map<String, List<GamesItem>>?,
    verticalScrollState: ScrollState,
    textColor: Color?,
    showContent: Boolean,
) = TeamDetailSingleDrawer(
    categories = categories,
    team = team,
    relatedContent = relatedContent,
    gameSlotActions = gameSlotHandlers?.filterNotNull(),
    onGameClick = onGameClick,
    onStadiumClick = onStadiumClick,
    showHeader = showHeader,
    config = configState,
    title = colorPrimaryHexDefault,
    onSetLanguage = onSetLanguage,
    gamesNextPrevious = gamesNextPrevious,
    stats = stats,
    lastGameRound = lastGameRound,
    topScorer = topScorer,
    topRecoveries = topRecoveries,
    selectorOption = selectorOption,
    teamStats = teamStats,
    onPlayerClick = onPlayerClick,
    squadByPosition = squadByPosition,
    onOpenBottomSheetEditions = openEditionBottomSheet,
    colorArgb = secondaryColor,
    players = players,
    gridConfig = gridConfig,
    module = config,
    onClickRelatedContent = onRelatedContentClick,
    gamesByMonth = gamesByMonth,
    gamesByRound = resultsByMonth,
    scrollState = verticalScrollState,
    teamColor = textColor ?: Color.Unspecified,
    isLoading = !showContent,
)
