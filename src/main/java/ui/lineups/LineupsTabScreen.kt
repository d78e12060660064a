/*
 * Renders the line-ups tab: it unwraps the match events when their Async load succeeded, drops
 * manager entries from each side, and has LineupsViewModel build the pitch formation and bench
 * lists. It also pairs home and away players sharing a shirt number into one row list, with badges
 * and scorer state taken from the same events.
 */
package ui.lineups

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.mappers.isPlayerScorer
import app.mappers.substitutionsOf
import app.mappers.toPositionType
import app.mappers.toSquadPlayer
import app.repository.AppError
import app.async.Async
import app.rugby.players.PlayersItemModel
import rugby.RugbyEventsMatch
import rugby.RugbyLineup
import rugby.RugbyMatch
import rugby.player.image.PlayerImage
import ui.common.NoDataContent

@Composable
fun LineupsTabScreen(
    match: RugbyMatch,
    viewModel: LineupsViewModel = hiltViewModel(),
    events: Async<AppError, RugbyEventsMatch>? = null,
    onPlayerClick: (playerId: String) -> Unit,
    lineup: RugbyLineup?
) {
    // A failed or absent events load is treated like having no events, so every badge, scorer and
    // substitution lookup below receives null.
    val eventsMatch = when (events) {
        is Async.Success -> events.value
        is Async.Failure, null -> null
    }
    // A null lineup emits no UI at all, not even the placeholder below.
    lineup?.let { notNullLineup ->
        val homeStarters = notNullLineup.homeTeam.filter { it.manager == false }
        val awayStarters = notNullLineup.awayTeam.filter { it.manager == false }

        // If either side has no entries, the placeholder shows even when the other side is full.
        if (homeStarters.isNotEmpty() && awayStarters.isNotEmpty()) {
            val homeData = viewModel.buildLineupsState(homeStarters, eventsMatch)
            val awayData = viewModel.buildLineupsState(awayStarters, eventsMatch)
            // associateBy keeps the last entry for a repeated shirt number, so each number yields
            // one row.
            val homeSubs = homeStarters.associateBy { it.shirtNumber }
            val awaySubs = awayStarters.associateBy { it.shirtNumber }
            // Adding the two key sets gives their union: home numbers first, then away-only
            // numbers, each once; e.g. home {1,2,16} and away {1,2,17} give [1,2,16,17].
            val allShirtNumbers = (homeSubs.keys + awaySubs.keys).toList()

            // Each row pairs the home and away player wearing this number; a side without it gets
            // null data.
            val substitutions = allShirtNumbers.map { shirtNumber ->
                PlayersItemModel(
                    playersNumber = shirtNumber.toString(),
                    playerData = homeSubs[shirtNumber]?.let { item ->
                        item.player.toSquadPlayer(
                            toPositionType(item.shirtNumber),
                            PlayerImage.PlayerUrlImage(item.player.imageUrl),
                            item.captain,
                            substitutionsOf(item, eventsMatch),
                            isPlayerScorer(item, eventsMatch),
                            viewModel.getCardBadge(item, eventsMatch),
                            viewModel.getCardBadges(item, eventsMatch)
                        )
                    },
                    rivalData = awaySubs[shirtNumber]?.let { item ->
                        item.player.toSquadPlayer(
                            toPositionType(item.shirtNumber),
                            PlayerImage.PlayerUrlImage(item.player.imageUrl),
                            item.captain,
                            substitutionsOf(item, eventsMatch),
                            isPlayerScorer(item, eventsMatch),
                            viewModel.getCardBadge(item, eventsMatch),
                            viewModel.getCardBadges(item, eventsMatch)
                        )
                    },
                    // Set when a player on either side with this number is not in the starting line-up
                    isSubstitute =
                        (homeSubs[shirtNumber]?.starting == false) ||
                                (awaySubs[shirtNumber]?.starting == false)
                )
            }

            // The bench lists come from buildPlayerItems, which keeps only entries not marked as
            // starting.
            RugbyLineupsTabDrawer(
                match = match,
                homeLineup = homeData,
                awayLineup = awayData,
                homeSubstituteLineup =
                    viewModel.buildPlayerItems(
                        homeStarters,
                        eventsMatch
                    ),
                awaySubstituteLineup =
                    viewModel.buildPlayerItems(
                        awayStarters,
                        eventsMatch
                    ),
                playerList = substitutions,
                onPlayerClick = onPlayerClick
            )
        } else {
            NoDataContent()
        }
    }
}
