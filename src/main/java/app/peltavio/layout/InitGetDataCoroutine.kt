/*
 * Loads a match screen's data in two waves of parallel requests and writes each result into the
 * view model's states. The first wave stores the match and its related data and starts the
 * ticketing loader. Then the competition's layout decides whether branding or stored colours feed
 * SetTeamsColorCoroutine. A second wave needs a loaded match and ends with per-stat player
 * leaders, after which loading is cleared.
 */
package app.peltavio.layout

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import app.content.CampaignTracker
import app.domain.tabs.FootballBarDataStatPlayerModel
import app.stats.StatType as PlayerStatType
import app.domain.tabs.TeamType
import app.teamstats.GameWeekRound
import app.teamstats.Gameweek
import classification.ClassificationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import mapping.findMaxStat
import games.ClassificationTeam

class InitGetDataCoroutine(private val viewModel: PeltaVioLayoutViewModel,
                           private val forceRefresh: Boolean,
) {

    /**
     * An extension on CoroutineScope so the async children belong to the caller's scope; an
     * exception from an awaited child is rethrown here, skipping the final setLoading(false).
     */
    suspend fun CoroutineScope.initGetData() {
        viewModel.setLoading(forceRefresh)
        val matchDeferred = async { viewModel.getMatchGame() }
        // The loader runs in viewModelScope, so awaiting this yields only its Job; the loader may
        // still be running, and can outlive this scope, when later steps execute.
        val ticketingDeferred = async { viewModel.viewModelScope.launch { TicketingPeltaVioLoader(viewModel)() } }
        val eventsDeferred = async { viewModel.getEventsMatch() }
        val lineupsDeferred = async { viewModel.getLineups() }
        val statsDeferred = async {
            viewModel.source
            viewModel.getStatsMatch()
        }
        val commentsDeferred = async { viewModel.getCommentsMatch() }

        // All six requests are already running, so these sequential awaits wait only as long as
        // the slowest one.
        viewModel.match = matchDeferred.await()
        viewModel.garroZaState.value = commentsDeferred.await()
        ticketingDeferred.await()
        viewModel.brandingState.value = eventsDeferred.await()
        viewModel.teamFilterState.value = lineupsDeferred.await()
        viewModel.accumulatedStatsState.value = statsDeferred.await()

        val router = async { viewModel.getLayouts(viewModel.getMatch()?.competition?.id) }
        viewModel.statsState.value = router.await()
        val layout = viewModel.statsState.value

        // themeLaunched is true only when a layout exists and getMatch() returns a match, because
        // the let result is the also result; a layout with no match gives false and the fallback
        // below runs.
        val themeLaunched = layout?.let {
            val brandingDeferred = async { viewModel.updateBrandingForLayout(it) }
            viewModel.branding = brandingDeferred.await()
            viewModel.getMatch()?.also { match ->
                val homePrimary = viewModel.branding?.brandPrimary?.color50?.value?.toLong()
                // Colours pass through their packed value as Long and back to ULong, which keeps
                // the same bits; the branding color50 wins over lineupsState, which defaults to
                // white.
                val defaultColor = (viewModel.lineupsState.value ?: Color.White).value.toLong()
                viewModel.viewModelScope.launch {
                    SetTeamsColorCoroutine(
                        colorA = Color((homePrimary ?: defaultColor).toULong()),
                        colorB = Color((viewModel.matchStats.value ?: Color.Gray).value.toLong().toULong()),
                        colorC = Color((viewModel.teamColor.value ?: Color.White).value.toLong().toULong()),
                        viewModel = viewModel,
                        matchState = match
                    )()
                }
            }
        } != null

        // Without a layout or a loaded match the stored team colours are used instead of the branding palette
        if (!themeLaunched) {
            viewModel.getMatch()?.let { match ->
                viewModel.viewModelScope.launch {
                    SetTeamsColorCoroutine(
                        colorA = Color((viewModel.lineupsState.value ?: Color.White).value.toLong().toULong()),
                        colorB = Color((viewModel.matchStats.value ?: Color.Gray).value.toLong().toULong()),
                        colorC = Color((viewModel.teamColor.value ?: Color.White).value.toLong().toULong()),
                        viewModel = viewModel,
                        matchState = match
                    )()
                }
            }
        }

        // With no match the second wave is skipped, but loading still has to be switched off.
        val match = viewModel.getMatch() ?: run {
            viewModel.setLoading(false)
            return
        }

        val h2hDeferred = async { viewModel.getH2hMatch(viewModel.source, match) }
        val eventsTemporalDeferred = async {
            viewModel.source
            viewModel.getAccumulatedStats(match)
        }
        val statsHomeDeferred = async { viewModel.getGarroZa(viewModel.competitionId, match.homeTeam.id) }
        val statsAwayDeferred = async { viewModel.getGarroZa(viewModel.competitionId, match.awayTeam.id) }
        val metadataDeferred = async { viewModel.getMetadata(match.id) }

        viewModel.lineupState.value = h2hDeferred.await()
        viewModel.eventsMatchState.value = eventsTemporalDeferred.await()

        // Related content is requested only when metadata exists, and layoutsState is set only
        // after tracking finishes; the this passed to track is the inner async's scope.
        metadataDeferred.await()?.let { metadata ->
            async { viewModel.getRelatedContent(metadata.metadataId) }.await()?.also { related ->
                async {
                    CampaignTracker.track(
                        viewModel.campaignUseCase,
                        viewModel.session,
                        this,
                        related
                    )
                }.await()
                viewModel.layoutsState.value = related
            }
        }

        viewModel.relatedContentState.value = statsHomeDeferred.await()
        viewModel.metadataState.value = statsAwayDeferred.await()
        val home = viewModel.relatedContentState.value
        val away = viewModel.metadataState.value
        val homePlayers = home?.players
        val awayPlayers = away?.players

        // Each stat key maps to a home and away leader pair; a side is null when that team's
        // players are null or findMaxStat yields nothing.
        viewModel.campaignState.value = PlayerStatType.entries.map { it.key() }.associateWith {
            val homeEntry = homePlayers?.let { players -> findMaxStat(it, players) }?.let { entry ->
                FootballBarDataStatPlayerModel(entry.value, entry.player, TeamType.HOME)
            }
            val awayEntry = awayPlayers?.let { players -> findMaxStat(it, players) }?.let { entry ->
                FootballBarDataStatPlayerModel(entry.value, entry.player, TeamType.AWAY)
            }
            homeEntry to awayEntry
        }
        // Keeps only items whose team is one of the match's two teams; without a
        // relatedContentState value the result is null.
        viewModel.h2hState.value = viewModel.relatedContentState.value?.items
            ?.filter { it.team.id == viewModel.getMatch()?.homeTeam?.id || it.team.id == viewModel.getMatch()?.awayTeam?.id }
        viewModel.setLoading(false)
    }

}
