/*
 * Fills the view model's venue name and venue id for one match, keyed by match id. It first copies
 * both values from the match, then looks up the venue list only when the name is empty or the id
 * is empty while the team has a name. Gaps are filled from the venue whose team name matches the
 * match's team, and a still-empty id falls back to the team id.
 */
package app.summary

import app.venue.Venue
import app.domain.match.MatchDetail
import app.async.Async as Result

class VenueIdsLoader(
    private val match: MatchDetail,
    private val viewModel: SummaryViewModel
) {

    suspend fun load() {
        viewModel.venueNames[match.id] = match.venueName
        viewModel.venueIds[match.id] = match.venueId

        // Example: name "Arena" with id "" and team name "" skips the fetch and falls to the last
        // branch, which sets the id to the team id.
        if (viewModel.venueNames[match.id]?.isEmpty() == true ||
            (viewModel.venueIds[match.id]?.isEmpty() == true && match.team.name.isNotEmpty())) {

            when (val venues = viewModel.getVenuesListUseCase()) {
                is Result.Success -> {
                    val list = venues.value
                    if (list.any { v -> v.teamName == match.team.name && v.teamName.isNotEmpty() }) {
                        // The any check above guarantees a venue with this team name exists, so
                        // firstOrNull cannot return null here.
                        val venue: Venue = list.firstOrNull { v -> v.teamName == match.team.name }!!
                        if (viewModel.venueNames[match.id]?.isEmpty() == true) {
                            viewModel.venueNames[match.id] = venue.name
                        }
                        if (viewModel.venueIds[match.id]?.isEmpty() == true) {
                            viewModel.venueIds[match.id] = venue.id
                        }
                    } else {
                        // No venue matches the team, so the name stays as copied and only an empty
                        // id is replaced with the team id.
                        if (viewModel.venueIds[match.id]?.isEmpty() == true) {
                            viewModel.venueIds[match.id] = match.team.id
                        }
                    }
                }

                is Result.Failure -> {
                    // Without the venue list, the team id stands in as the venue id.
                    if (viewModel.venueIds[match.id]?.isEmpty() == true) {
                        viewModel.venueIds[match.id] = match.team.id
                    }
                }
            }
        } else if (viewModel.venueIds[match.id]?.isEmpty() == true) {
            viewModel.venueIds[match.id] = match.team.id
        }
    }
}
