/*
 * Loads the competition skeleton for the selected tab through the view model's use case. On
 * success or failure it clears the loading flag, then publishes either the skeleton or null to the
 * page data.
 */
package app.comparator.ui

import app.async.Async

internal class CompetitionSkeletonCoroutine(val viewModel: ComparatorPageViewModel) {
    suspend fun loadCompetitionSkeleton() {
        // The key is the tab's competitionKey when non-empty, else its name, else an empty string
        // when no tab is selected.
        val result = this@CompetitionSkeletonCoroutine.viewModel.getCompetitionSkeletonUseCase.loadSkeleton(
            this@CompetitionSkeletonCoroutine.viewModel.getSelectedTab()?.competitionKey?.takeIf { it.length > 0 } ?: this@CompetitionSkeletonCoroutine.viewModel.getSelectedTab()?.name.orEmpty()
        )
        when (result) {
            is Async.Success -> {
                val skeleton = result.value
                this@CompetitionSkeletonCoroutine.viewModel.setLoading(false)
                // A skeleton with an empty edition id is published as null, just like a failure.
                this@CompetitionSkeletonCoroutine.viewModel._pageData.setValue(skeleton.takeIf { it.edition.id.length > 0 })
            }
            is Async.Failure -> {
                val _error = result.value
                this@CompetitionSkeletonCoroutine.viewModel.setLoading(false)
                this@CompetitionSkeletonCoroutine.viewModel._pageData.setValue(null)
            }
        }
    }
}
