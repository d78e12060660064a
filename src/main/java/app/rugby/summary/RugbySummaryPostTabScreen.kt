/*
 * Renders a rugby match's post-match summary tab as one column: related content, the match events
 * timeline, a team-stats module and a referees module, in that order. Related content is requested
 * once per entry into composition, and only when the match id is not empty. The view model's UI
 * state then drives the progress bar and the related-content module. The timeline and stats come
 * straight from parameters, and a failed or null result draws nothing for that section. The
 * referees module hides itself through local state when the match lists no referees.
 */
package app.rugby.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.domain.grid.ButtonHeader
import app.domain.grid.ButtonPosition
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.repository.AppError
import app.rugby.stats.RugbyMatchStatsMap
import app.rugby.stats.RugbyRenmeViaModel
import app.rugby.stats2.RugbyTeamPossessionAndTerritoryModule as teamPossessionAndTerritoryModule
import app.teamstats.SummaryStatsModule
import app.theme.AppTheme
import app.ui.components.ProgressBarModule
import app.ui.referees.displayReferee
import ads.ui.ThemeColors
import app.async.Async as Result
import components.header.moduleHeaderFooter
import com.weldaria.maker.common.R
import relatedcontent.ui.RelatedContentModule
import relatedcontent.ui.RelatedContentViewModel
import rugby.RugbyEventsMatch
import rugby.RugbyMatch
import rugby.peltavio.matchevents.DisplayTimeline

@Composable
fun RugbySummaryPostTabScreen(
    viewModel: RelatedContentViewModel = hiltViewModel(),
    match: RugbyMatch,
    matchStats: RugbyMatchStatsMap?,
    colorsTeams: Pair<String,String>,
    onClickRelatedContent:(String, String)->Unit,
    onHeaderAction: (PageRef)->Unit,
    eventsResult: Result<AppError, RugbyEventsMatch>?,
) {
    // Starts true so the referees content lambda runs at least once. That lambda sets it to false
    // on an empty referee list, which recomposes the module with showContent false.
    val showReferees = remember { mutableStateOf(true) }
    // Keyed on Unit, so the request runs once per entry into composition. A later change of match
    // id does not fetch again.
    LaunchedEffect(Unit) {
        if (match.id.isNotEmpty()) {
            viewModel.getRelatedContent(match.id)
        }
    }
    // Emitted before the column, so the progress bar sits above the content while loading rather
    // than replacing it.
    if (viewModel.getUiState().loading) {
        ProgressBarModule()
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(AppTheme.spacing.small))
        val relatedContent = viewModel.getUiState().relatedContent
        when (relatedContent) {
            is Result.Success -> {
                // A Success holding a null value draws nothing, the same as Failure.
                relatedContent.value?.let { content ->
                    RelatedContentModule(relatedContent = content.items, onClickRelatedContent = onClickRelatedContent)
                }
            }
            is Result.Failure -> {}
        }
        Spacer(modifier = Modifier.height(AppTheme.spacing.small))
        // A null eventsResult skips the timeline entirely, with no placeholder.
        eventsResult?.let { result ->
            when (result) {
                is Result.Success -> {
                    val eventsMatch = result.value
                    eventsMatch?.let {
                        // A missing home team gives an empty id, while the logo URLs stay nullable
                        // and are passed through as they are.
                        val homeTeamId = match.homeTeam?.id ?:""
                        val homeTeamLogoUrl = match.homeTeam?.getLogoUrl()
                        val awayTeamLogoUrl = match.awayTeam?.getLogoUrl()
                        DisplayTimeline(eventsMatch,homeTeamId,homeTeamLogoUrl,awayTeamLogoUrl)
                    }

                }
                is Result.Failure -> {}
            }
        }

        Spacer(modifier = Modifier.height(AppTheme.spacing.small))
        // The "see all" button carries PageRef.PageRefId(""), which is handed unchanged to
        // onHeaderAction when clicked.
        moduleHeaderFooter(
            model = ModuleHeaderModel(
                headerTitle = stringResource(R.string.rugby_team_stats),
                buttonHeader = ButtonHeader(
                    text = stringResource(R.string.see_all),
                    action = PageRef.PageRefId(""),
                    type = "neutral"
                ),
                headerPosition = ButtonPosition.TOP
            ),
            buttonAction = onHeaderAction,
            showContent = true
        ) {
            // Without stats, both images fall back to empty strings, and RugbyRenmeViaModel
            // receives null.
            val myTeam= matchStats?.homeImage ?: ""
            val opponentTeam = matchStats?.awayImage ?: ""
            val rugbyStatsModel = RugbyRenmeViaModel(matchStats?.combinedMatchTeamStats)
           // The top-stats list uses scoringItems. The nested possession and territory module
           // reads possessionItems from a second RugbyRenmeViaModel built from the same
           // combinedMatchTeamStats, and both modules share colorsTeams.
           SummaryStatsModule(
               modifier = Modifier
                   .background(ThemeColors.background)
                   .padding(horizontal = AppTheme.spacing.small, vertical = AppTheme.spacing.medium),
               leftImage = myTeam,
               rightImage = opponentTeam,
               textModuleName = stringResource(R.string.rugby_top_stats),
               teamStatModelList = rugbyStatsModel.scoringItems,
               colors = colorsTeams,
               content = {
                   teamPossessionAndTerritoryModule(teamStatModelList = RugbyRenmeViaModel(matchStats?.combinedMatchTeamStats).possessionItems, colors = colorsTeams)
               }
           )
        }
        Spacer(modifier = Modifier.height(AppTheme.spacing.small))
        moduleHeaderFooter(
            model = ModuleHeaderModel(
                headerTitle = stringResource(R.string.referees),
                headerPosition = ButtonPosition.TOP
            ),
            buttonAction =  {},
            showContent = showReferees.value,
            content = {
                if (match.referees.isNotEmpty()) {
                    // Receives the whole match, not only its referee list.
                    displayReferee(
                        modifier = Modifier.fillMaxWidth(),
                        match = match,
                    )
                } else
                    showReferees.value = false
            }
        )

    }
}
