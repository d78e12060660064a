/*
 * Fetches the player's tracks for one track and season id through the view model's use case and
 * stores them in its tracks state.
 */
package playerdetail2

import app.async.Async as Result

class PlayerTrackFetcher(
    private val viewModel: PlayerDetailLayoutViewModel,
    private val trackId: String?,
    private val seasonId: String?
) {
    suspend fun fetch() {
        when (val tracksResult = viewModel.getTracksPlayerUseCase.getTracksPlayer(
            trackId = trackId,
            seasonId = seasonId
        )) {
            is Result.Success -> {
                viewModel.tracks.value = tracksResult.value
            }

            is Result.Failure -> {
                // A failure clears earlier tracks rather than keeping them.
                viewModel.tracks.value = null
            }
        }
    }
}
