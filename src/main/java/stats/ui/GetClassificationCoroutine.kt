/*
 * Loads one preset's classification into the view model's classification map. The entry is first
 * set to loading, then the competition skeleton is fetched; on success its edition id drives the
 * classification fetch, and on failure the skeleton's failure is stored as the entry's result
 * instead.
 */
package stats.ui

import com.google.android.gms.common.api.l_2
import app.domain.grid.FormPreset
import app.async.Async as Result

class GetClassificationCoroutine(
    private val viewModel: StatsViewModel,
    private val game: FormPreset,
) {
    suspend operator fun invoke() {
        viewModel.classification[l_2.m(game)] = StatsViewModel.UiStateClassification(loading = true)
        when (val competition = viewModel.getCompetitionSkeletonUseCase.execute(game)) {
            is Result.Success -> {
                // The classification fetch's result, success or failure, replaces the loading
                // entry whole, so loading returns to its default false.
                viewModel.classification[l_2.m(game)] =
                    StatsViewModel.UiStateClassification(
                        classificationInfo = viewModel.getClassificationUseCase.fetchClassificationForTeam(
                            state = game,
                            editionId = competition.value.edition.id
                        )
                    )
            }
            is Result.Failure -> viewModel.classification[l_2.m(game)] =
                StatsViewModel.UiStateClassification(classificationInfo = competition)
        }
    }
}
