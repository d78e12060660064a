/*
 * Loads an edition skeleton and publishes it along with the gameweeks to list. Gameweeks are set
 * only when the skeleton has exactly one round whose groups list is empty; otherwise they are
 * null. On failure, only the loading flag is reset, so earlier state stays.
 */
package classification.drawer

import app.async.Async

// ========== Edition skeleton loader ==========

internal class EditionSkeletonLoader(
    private val viewModel: PeltaRelTabClassificationViewModel,
    private val editionId: String
) {
    suspend fun load() {
        viewModel.isLoading.value = true

        when (val result = viewModel.editionRepository.getEditionSkeleton(editionId)) {
            is Async.Success -> {
                val skeleton = result.value
                viewModel.isLoading.value = false
                viewModel.clearState()

                val rounds = skeleton.rounds
                // A null groups list fails this test, because the list must be non-null and empty.
                val singleRoundNoGroups = rounds != null &&
                    rounds.isNotEmpty() &&
                    rounds.size == 1 &&
                    (rounds[0].groups?.isEmpty() == true)

                val gameweeks = when {
                    !singleRoundNoGroups -> null
                    skeleton.currentGameweek != null &&
                        skeleton.currentGameweek!!.id.isNotEmpty() ->
                        skeleton.currentGameweek!!.let { current ->
                            val gws = rounds!![0].gameweeks
                            // Example with 10 gameweeks: current week 10 keeps all 10, week 4
                            // keeps gameweeks numbered below 4, and week 1 keeps those numbered 1
                            // or lower.
                            when {
                                current.week == gws.size -> gws
                                current.week != 1 -> gws.filter { it.week < current.week }
                                else -> gws.filter { it.week <= current.week }
                            }
                        }
                    else -> rounds!![0].gameweeks
                }

                viewModel.gameweeks.value = gameweeks?.toList()
                viewModel.skeleton.value = skeleton
            }
            is Async.Failure -> {
                val error = result.value
                viewModel.isLoading.value = false
            }
        }
    }
}
