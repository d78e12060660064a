/*
 * Chooses which page layout the player detail screen uses and derives header and branding data
 * from it. The layouts use case is queried with the rugby player page type only. The result is
 * matched against the layout id that GetDetailPlayerInfoCoroutine took from the player. Writes go
 * to selectedLayout and headerCardDesign, or to detailPlayerState when no layout can be used.
 */
package app.rugby.playerdetail

import app.async.Async as Result
import app.domain.grid.PageConfigInfo
import app.repository.AppError
import app.rugby.stats.RugbyPageType

class GetLayoutsCoroutine(
    private val viewModel: RugbyPlayerDetailViewModel,
    private val layoutId: String
) {
    suspend operator fun invoke() {
        val result =
            viewModel.layoutsUseCase(
                RugbyPageType.RUGBY_PLAYER.type
            )
        when (result) {
            is Result.Success<*> -> {
                val pageConfig = result.value as PageConfigInfo
                if (pageConfig.data.isNotEmpty()) {
                    // Fallback order is exact id match, then the layout flagged default, then the
                    // first entry. For example, with layouts [X, Y(default)] and layoutId "Z", Y
                    // is picked. The emptiness check above keeps data[0] in range.
                    viewModel.selectedLayout.value = pageConfig.data.find {
                        it.id == layoutId
                    } ?: pageConfig.data.find { it.default == true } ?: pageConfig.data[0]

                    viewModel.selectedLayout.value?.let {
                        // The sequence stops at the first "rugby_header" module across all grids.
                        // The card design is null when there is none.
                        viewModel.headerCardDesign.value =
                            it.grids.asSequence()
                                .flatMap { it.modules }
                                .firstOrNull {
                                    it.moduleType.type == "rugby_header"
                                }?.moduleConfig?.cardDesign

                        viewModel.getBrandings(it)
                    }
                } else {
                    // An empty config is reported as an AuthError, which replaces the player state
                    // published earlier.
                    viewModel.detailPlayerState.value =
                        RugbyPlayerDetailViewModel.UiStateDetailPlayer(
                            isLoading = false,
                            error = AppError.AuthError("", 0)
                        )
                }
            }

            is Result.Failure -> {
                viewModel.detailPlayerState.value =
                    RugbyPlayerDetailViewModel.UiStateDetailPlayer(
                        isLoading = false,
                        error = result.error
                    )
            }
        }
    }
}
