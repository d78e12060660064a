package rugby.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import app.common.model.TeamCommon
import app.config.Config as AppConfig
import app.content.model.CommonPlayer
import app.content.model.LinkTarget
import app.content.model.UiRugbyStatsStanding
import app.theme.AppTheme
import app.theme.AppTheme as Theme
import app.ui.components.ProgressBarModule
import relatedcontent.ui.RelatedContentModule
import result.Outcome
import rugby.RugbyGamesItem
import rugby.RugbyTicketButton
import teamdetail.TeamInfoCard
import uistate.OverviewUiState.UiGamesNextPreviousState
import uistate.OverviewUiState.UiRelatedContentState
import uistate.OverviewUiState.UiStatsWidgetsState

@Composable
fun RugbyOverviewTabScreen(
    onClickRelatedContent: (String, String) -> Unit,
    team: TeamCommon?,
    onGameClick: (RugbyGamesItem) -> Unit,
    relatedContent: UiRelatedContentState,
    gamesNextPrevious: UiGamesNextPreviousState,
    statsWidget: UiStatsWidgetsState,
    firstPlayer: CommonPlayer?,
    secondPlayer: CommonPlayer?,
    conversionRate: String,
    tries: String,
    points: String,
    penalties: String?,
    color: Color?,
    config: AppConfig,
    ticketActions: List<(RugbyTicketButton, LinkTarget) -> Unit>? = null,
    onPlayerClick: (String) -> Unit,
    onClickGoToTab: (Int) -> Unit,
    onStadiumClick: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Each section loads on its own: a spinner while loading, nothing on failure, and the
        // sections below still render.
        if (relatedContent.isLoading) {
            ProgressBarModule()
        } else {
            when (val result = relatedContent.data) {
                is Outcome.Success -> {
                    // A success with a null value renders nothing for this section.
                    result.value?.let { uiRelatedContent ->
                        RelatedContentModule(
                            relatedContent = uiRelatedContent.items,
                            onClickRelatedContent = onClickRelatedContent
                        )
                    }
                }

                is Outcome.Failure -> Unit
            }
        }
        if (gamesNextPrevious.isLoading) {
            ProgressBarModule()
        } else {
            when (val result = gamesNextPrevious.data) {
                is Outcome.Success -> {
                    // A null value still shows the drawer, with both matches passed as null.
                    val games = result.value
                    // The color overrides apply only inside this block, not to the other sections.
                    AppTheme(Theme.colorsOverrides) {
                        RugbyGamesNextPreviousDrawer(
                            nextMatch = games?.nextGame,
                            previousMatch = games?.previousGame,
                            onClickGoToPeltavio = remember(onClickGoToTab) {
                                // Remembered per onClickGoToTab, so recompositions pass the same
                                // callback instance and a new one is made only when onClickGoToTab
                                // changes.
                                ConstantOneCallback(onClickGoToTab)
                            },
                            nextmatchconfig = config,
                            ticketActions = ticketActions,
                            onGameClick = onGameClick
                        )
                    }
                }

                is Outcome.Failure -> Unit
            }
        }
        if (statsWidget.isLoading) {
            ProgressBarModule()
        } else {
            when (val result = statsWidget.data) {
                is Outcome.Success -> {
                    val uiStatsWidget = result.value
                    // Standing entry of the team shown on this screen
                    val standingPos: UiRugbyStatsStanding? =
                        uiStatsWidget?.standings?.firstOrNull { it.team?.teamId == team?.teamId }
                    // If team is null, the lookup above compares against null and can match a
                    // standing whose team or teamId is null. With no match, position, streak and
                    // stats all arrive as null.
                    RugbyCurrentPerformanceDrawer(
                        standingPosition = standingPos?.position,
                        color = team?.palette,
                        onClickGoToStats = {
                            onClickGoToTab(3)
                        },
                        triesConsumed = tries,
                        winLossDrawStreak = standingPos?.team?.streakGame,
                        stats = standingPos,
                        points = points,
                        firstPlayer = firstPlayer,
                        conversionRateString = conversionRate,
                        secondPlayer = secondPlayer,
                        color2 = color ?: Theme.colors.brandColors().primary,
                        penaltyRate = penalties,
                        onPlayerClick = onPlayerClick
                    )
                }

                is Outcome.Failure -> Unit
            }
        }
        team?.let {
            // The card is shown only when at least one venue, city or foundation field is
            // non-empty. A team with all of them empty gets no card.
            if (it.venue.name.isNotEmpty() || it.venueName.isNotEmpty() || it.city.isNotEmpty() || it.foundationDate.isNotEmpty()) {
                TeamInfoCard(
                    teamCommon = it,
                    onClickStadiumLink = onStadiumClick
                )
            }
        }
    }
}
