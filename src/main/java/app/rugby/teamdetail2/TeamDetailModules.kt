/*
 * Chooses which rugby team detail screen to draw for a grid module, keyed only on its module type.
 * The header type gets the module, team, state-change callback and link opener. The content type
 * gets the team, editions, view model UI states, stat strings and the click callbacks. Any other
 * type draws nothing, so this can be called for every module in a grid.
 */
package app.rugby.teamdetail2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.common.model.TeamCommon
import app.config.Config as AppConfig
import app.content.model.CommonPlayer
import app.content.model.LinkTarget
import app.domain.grid.Module
import app.domain.grid.ModuleType.MODULE_RUGBY_TEAM_DETAIL_CONTENT
import app.domain.grid.ModuleType.MODULE_RUGBY_TEAM_DETAIL_HEADER
import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import teamheader.RugbyTeamDetailHeaderScreen
import rugby.teamdetail.content.RugbyTeamDetailContentScreen
import rugby.RugbyEdition
import rugby.RugbyGamesItem
import rugby.RugbyTicketButton

/**
 * Emits UI only for the two team detail module types; the optional onStateChange and onClickStats
 * default to null and are passed through unchanged.
 */
@Composable
fun showTeamDetailModules(
    module: Module,
    editionId: String,
    editions: List<RugbyEdition>?,
    team: TeamCommon?,
    onStateChange: ((Boolean) -> Unit)? = null,
    onClickRelatedContent: (String, String) -> Unit,
    competitionId: String,
    onPlayerClick: (String) -> Unit,
    scrollState: ScrollState,
    onGameClick: (RugbyGamesItem) -> Unit,
    relatedContent: RugbyTeamDetailViewModel.UiRelatedContentState,
    gamesNextPrevious: RugbyTeamDetailViewModel.UiGamesNextPreviousState,
    statsWidget: RugbyTeamDetailViewModel.UiStatsWidgetsState,
    firstPlayer: CommonPlayer?,
    secondPlayer: CommonPlayer?,
    conversionRate: String,
    tries: String,
    points: String,
    teamStat: String?,
    gamesByEdition: RugbyTeamDetailViewModel.UiStateGamesByEdition,
    showCompetitionTab: Boolean,
    staffSquadItemState: RugbyTeamDetailViewModel.UiStateRugbySquadTab,
    uiState: RugbyTeamDetailViewModel.UiState?,
    config: AppConfig,
    onClickStats: List<(RugbyTicketButton, LinkTarget) -> Unit>? = null,
    selectedRugbyEdition: (RugbyEdition) -> Unit,
    selectedRugbyEditionFixturesAndResult: (RugbyEdition) -> Unit,
    pageBackgroundColor: Color?,
    openLink: (String) -> Unit,
    onStadiumClick: (String) -> Unit
) {
    // Any module type other than the two below reaches the else branch and renders nothing.
    when (module.moduleType) {
        // Arguments are positional, so their order must match the header screen's parameter list.
        MODULE_RUGBY_TEAM_DETAIL_HEADER -> RugbyTeamDetailHeaderScreen(
            module, team,
            onStateChange,
            openLink
        )

      // Several arguments are renamed here: teamStat becomes pph, onClickStats becomes
      // enableTicketWaterfall and pageBackgroundColor becomes color. The loading flag is read from
      // gamesByEdition, so it always matches that games state. Both edition callbacks are wrapped
      // so a null edition is dropped and the caller's function runs only with a non-null one.
      MODULE_RUGBY_TEAM_DETAIL_CONTENT -> RugbyTeamDetailContentScreen(
            onClickRelatedContent = onClickRelatedContent,
            team = team,
            editions = editions,
            scrollState = scrollState,
            onGameClick = onGameClick,
            relatedContent = relatedContent,
          gamesNextPrevious = gamesNextPrevious,
          statsWidget = statsWidget,
          player1 = firstPlayer,
          player2 = secondPlayer,
          conversionRate = conversionRate,
          tries = tries,
          points = points,
          pph = teamStat,
          gamesByEdition = gamesByEdition,
          loading = gamesByEdition.loading,
          staffSquadItemState = staffSquadItemState,
          uiState = uiState,
          selectedRugbyEdition = { it?.let(selectedRugbyEdition) },
          selectedRugbyEditionFixturesAndResult = { it?.let(selectedRugbyEditionFixturesAndResult) },
          color = pageBackgroundColor,
          config = config,
          enableTicketWaterfall = onClickStats,
          onPlayerClick = onPlayerClick,
            onStadiumClick = onStadiumClick,
        )

        else -> {}
    }
}
