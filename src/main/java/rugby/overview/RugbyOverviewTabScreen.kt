/*
 * Renders a rugby team's overview tab as one top-aligned column with up to four sections: related
 * content, next and previous games, current performance, and a team info card. The first three
 * sections share one rule. While their state is loading they show a progress bar. On a successful
 * result with a non-null value they draw their content. On failure they draw nothing. The team's
 * own standing entry is found by matching team ids. All clicks go back to the caller through the
 * callback parameters.
 */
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
import app.content.model.CommonStandingsItem
import app.theme.AppTheme
import app.theme.AppTheme as Theme
import app.ui.components.ProgressBarModule
import relatedcontent.ui.RelatedContentModule
import app.async.Async as Outcome
import rugby.RugbyGamesItem
import rugby.RugbyTicketButton
import teamdetail.TeamInfoCardDrawer
import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel.UiGamesNextPreviousState
import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel.UiRelatedContentState
import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel.UiStatsWidgetsState

/**
 * The function holds no state of its own: data comes in through the parameters and every
 * interaction goes out through a callback. ticketActions defaults to null and is handed unchanged
 * to the games drawer.
 */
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

        // The loading flag takes priority, so while it is true any stored result is not looked at,
        // even a successful one.
        if (relatedContent.loading) {
            ProgressBarModule()
        } else {
            when (val result = relatedContent.relatedContent) {
                is Outcome.Success -> {
                    // A Success whose value is null renders nothing, the same as a Failure.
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
        if (gamesNextPrevious.loading) {
            ProgressBarModule()
        } else {
            when (val result = gamesNextPrevious.gamesNextPrevious) {
                is Outcome.Success -> {
                    val games = result.value
                    // Only the games drawer is wrapped in the theme with colorsOverrides, while
                    // the other sections keep the surrounding theme.
                    AppTheme(Theme.colorsOverrides) {
                        RugbyGamesNextPreviousDrawer(
                            nextGame = games?.nextGame,
                            lastGame = games?.previousGame,
                            onClickHeaderButton = remember(onClickGoToTab) {
                                ConstantOneCallback(onClickGoToTab)
                            },
                            config = config,
                            ticketButtons = ticketActions,
                            onGameClick = onGameClick
                        )
                    }
                }

                is Outcome.Failure -> Unit
            }
        }
        if (statsWidget.loading) {
            ProgressBarModule()
        } else {
            when (val result = statsWidget.statsWidget) {
                is Outcome.Success -> {
                    val uiStatsWidget = result.value
                    // Standing entry of the team shown on this screen
                    val standingPos: CommonStandingsItem? =
                        uiStatsWidget?.standings?.firstOrNull { it.team?.id == team?.id }
                    // If no standings entry matches, standingPos is null and position, streak and
                    // standings are all passed as null, but the drawer is still shown. For
                    // example, with entries for team ids 5 and 7 and a team id of 7, the second
                    // entry supplies the position and streak. valueColor falls back to the brand
                    // primary colour when color is null.
                    RugbyCurrentPerformanceDrawer(
                        position = standingPos?.position,
                        palette = team?.palette,
                        onClickHeaderButton = {
                            onClickGoToTab(3)
                        },
                        tries = tries,
                        streak = standingPos?.team?.streakGame,
                        standings = standingPos,
                        points = points,
                        highestScorer = firstPlayer,
                        bestConversionRate = conversionRate,
                        bestConversion = secondPlayer,
                        valueColor = color ?: Theme.colors.brandColors().primary,
                        onPlayerClick = onPlayerClick
                    )
                }

                is Outcome.Failure -> Unit
            }
        }
        // The info card is shown only when team is non-null and at least one of venue.name,
        // venueName, city or foundationDate is non-empty. When all four are empty, the section is
        // left out entirely.
        team?.let {
            if (it.venue.name.isNotEmpty() || it.venueName.isNotEmpty() || it.city.isNotEmpty() || it.foundationDate.isNotEmpty()) {
                TeamInfoCardDrawer(
                    team = it,
                    stadiumClick = onStadiumClick
                )
            }
        }
    }
}
