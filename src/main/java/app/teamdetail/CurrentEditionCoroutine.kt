/*
 * Fetches the editions of a navigation target's competition and writes the outcome into the view
 * model's state. On failure it clears the fixtures choice and records the error. On success it
 * publishes the matchweeks, picks one to show and passes its name on to selectEdition.
 */
package app.teamdetail

import peltarel.PeltaRelContent as EditionModel
import fixtures.MatchweekFixture as Matchweek
import app.navigation.ComparatorNavigation
import app.async.Async as Result

internal suspend fun CurrentEditionCoroutine(
    edition: ComparatorNavigation?,
    viewModel: TeamDetailSingleViewModel,
) {
    // An empty competition id falls back to the plain id
    val url: String = edition?.competitionId?.ifEmpty { edition.id }.orEmpty()
    // With a null target, or with both ids empty, nothing is fetched and no state changes.
    if (url.isEmpty()) return

    when (val result =
        viewModel.getEditionsByCompetitionUseCase.getEditionsByCompetition(url)) {
        is Result.Failure -> {
            viewModel.fixturesState.value = null

            viewModel.errorState.value =
                result.error
            viewModel.setFetching(true)
        }

        is Result.Success -> {
            val editionModel: EditionModel = result.value
            val results: List<Matchweek> = editionModel.matchweeks
            viewModel.resultsState.value = results
            // The matchweek flagged as selected wins, else the last one. An empty list leaves
            // fixturesState null, so selectEdition is skipped.
            val firstResult: Matchweek? = results.firstOrNull { it.isSelected }
            viewModel.fixturesState.value =
                firstResult?.name ?: results.lastOrNull()?.name
            viewModel.fixturesState.value?.let { fixturesState: String ->
                viewModel.selectEdition(edition, fixturesState)
            }
        }
    }
}
