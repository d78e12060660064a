/*
 * Loads one competition's classification into the view model's uiStates entry for competitionId,
 * first publishing a loading state and then replacing it with the fetched result.
 */
package ui.classification.competition

import app.domain.grid.FormPreset

class CompetitionClassificationInfoLoader(
    private val viewModel: ClassificationCompetitionViewModel,
    private val competitionId: String,
    private val request: FormPreset
) {
    /**
     * Suspends during the fetch. If fetchCompetitionClassification throws, the loading state stays
     * in uiStates because the second assignment is never reached.
     */
    suspend fun load() {
        // (1) indico loading
        viewModel.uiStates[competitionId] =
            ClassificationCompetitionViewModel.UiState(loading = true)

        // (2) eseguo la request
        val response = viewModel.getClassificationCompetitionUseCase.fetchCompetitionClassification(request)

        // (3) aggiorno con i dati
        viewModel.uiStates[competitionId] =
            ClassificationCompetitionViewModel.UiState(
                classificationInfo = response
            )
    }
}
