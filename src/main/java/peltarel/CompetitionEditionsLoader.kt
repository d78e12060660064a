/*
 * Fetches the editions of one competition and writes them to the view model's editions state,
 * clearing the busy flag once the call returns.
 */
package peltarel

import app.async.Async

class CompetitionEditionsLoader(
    private val viewModel: PeltaRelViewModel,
    private val competitionId: String,
) {
    suspend fun load() {
        val result = viewModel.getEditionsByCompetitionUseCase.getEditionsByCompetition(competitionId)
        // A failed fetch is not flagged as an error; it shows the same empty content as a
        // competition with no editions.
        if (result is Async.Failure) {
            viewModel.setLoading(false)
            viewModel.editions.value = PeltaRelContent(0, emptyList())
            return
        }
        val data = (result as Async.Success).value
        viewModel.setLoading(false)
        if (data.editions.isNotEmpty()) {
            viewModel.editions.value = data
        } else {
            viewModel.editions.value = PeltaRelContent(0, emptyList())
        }
    }
}
