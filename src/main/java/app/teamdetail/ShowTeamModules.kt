/*
 * Renders one team-detail grid module by choosing a composable from the module's type. A header
 * module gets the team and the link and toggle callbacks. A content module gets nearly every
 * parameter forwarded to drawTeamDetailSingle, and any other type draws nothing. All data and
 * callbacks come from the caller; the function keeps no state of its own and only renames or
 * converts a few values on the way.
 */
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
import app.domain.grid.ModuleType.MODULE_TEAM_DETAIL_CONTENT
import app.domain.grid.ModuleType.MODULE_TEAM_DETAIL_HEADER
import app.football.squad.Player as Player2
import app.format.colorToHexString
import games.GameSlot
import games.GamesItem
import related.RelatedContentItem
import football.model.GamesNextPreviousResultDto
import standings.StatsDto
import teamstats.model.TeamStatsUIModel

@Composable
fun ShowTeamModules(
    module: Module,
    team: TeamCommon,
    categories: List<CategoryModel>,
    onToggle: ((Boolean) -> Unit)? = null,
    openLink: (String) -> Unit,
    onStadiumClick: (String) -> Unit,
    onPlayerClick: (String) -> Unit,
    onSetLanguage: () -> Unit,
    relatedContent: List<RelatedContentItem>?,
    gameSlotHandlers: List<((GameSlot, LinkTarget) -> Unit)?>? = null,
    onGameClick: (GamesItem) -> Unit,
    showHeader: Boolean,
    config: AppConfig,
    gamesNextPrevious: GamesNextPreviousResultDto?,
    stats: StatsDto?,
    lastGameRound: String,
    topScorer: CommonPlayer?,
    topRecoveries: CommonPlayer?,
    selectorOption: SelectorOption?,
    squadByPosition: Map<String, List<Player2>>?,
    onOpenBottomSheetEditions: () -> Unit,
    teamStats: TeamStatsUIModel?,
    teamColor: Long,
    players: List<CommonPlayer>?,
    brandColor: Long,
    color: Color?,
    gridConfig: GridConfig?,
    onRelatedContentClick: (String, String) -> Unit,
    gamesByMonth: Map<String, List<GamesItem>>?,
    resultsByMonth: Map<String, List<GamesItem>>?,
    scrollState: ScrollState,
    showContent: Boolean
) {
    // The choice depends only on moduleType; any type other than the two handled here emits no UI.
    when (module.moduleType) {
        MODULE_TEAM_DETAIL_HEADER -> {
            // Only module, team, openLink and onToggle reach the header; every other parameter
            // goes unused in this branch.
            FootballTeamDetailHeader(
                module = module,
                content = team,
                openLink = openLink,
                onAction = onToggle
            )
        }

        MODULE_TEAM_DETAIL_CONTENT -> {
            // Several names change on the way: the module becomes config, the app Config becomes
            // configState, teamColor becomes secondaryColor, color becomes textColor and
            // scrollState becomes verticalScrollState. brandColor is wrapped in a Compose Color
            // built from its Long value and then formatted by colorToHexString to give
            // colorPrimaryHexDefault.
            drawTeamDetailSingle(
                categories = categories,
                team = team,
                relatedContent = relatedContent,
                config = module,
                onStadiumClick = onStadiumClick,
                onPlayerClick = onPlayerClick,
                onSetLanguage = onSetLanguage,
                onGameClick = onGameClick,
                gameSlotHandlers = gameSlotHandlers,
                configState = config,
                showHeader = showHeader,
                colorPrimaryHexDefault = colorToHexString(Color(brandColor)),
                gamesNextPrevious = gamesNextPrevious,
                stats = stats,
                lastGameRound = lastGameRound,
                topScorer = topScorer,
                topRecoveries = topRecoveries,
                selectorOption = selectorOption,
                squadByPosition = squadByPosition,
                openEditionBottomSheet = onOpenBottomSheetEditions,
                teamStats = teamStats,
                secondaryColor = teamColor,
                players = players,
                gridConfig = gridConfig,
                onRelatedContentClick = onRelatedContentClick,
                gamesByMonth = gamesByMonth,
                resultsByMonth = resultsByMonth,
                verticalScrollState = scrollState,
                textColor = color,
                showContent = showContent
            )
        }

        else -> {}
    }
}
