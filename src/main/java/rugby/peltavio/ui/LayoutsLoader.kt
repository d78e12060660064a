/*
 * Chooses which stats layout config the view model uses and sets its refresh flag from that
 * choice. It calls layoutsUseCase with the current layoutType. A failure turns loading off and
 * error on, and an empty config list sets isLoadingTeam. Otherwise it picks a config, stores it in
 * statsMatch and loads its branding, and only then computes isRefreshing.
 */
package rugby.peltavio.ui

import app.async.Async as Result
import app.domain.grid.ModuleType

class LayoutsLoader(
    private val viewModel: RugbyPeltaVioLayoutViewModel,
    private val defaultCompetitionCode: String?
) {

    suspend fun load() {


        when (val result = viewModel.layoutsUseCase(viewModel.layoutType.value)) {
            is Result.Success -> {
                val data = result.value
                if (data.configs.isEmpty()) {
                    viewModel.isLoadingTeam.value = true
                    // Returning here skips the isRefreshing update at the end.
                    return
                } else {
                    val list = data.configs
                    // The view model's competitionId wins when it is non-empty; otherwise
                    // defaultCompetitionCode is used, or an empty string if that is null.
                    val competitionId = viewModel.competitionId.ifEmpty {
                        defaultCompetitionCode ?: ""
                    }
                    val match = list.find {
                        val metadataMatch = it.metadataCollections.firstOrNull()
                        // Only each config's first metadata collection is checked.
                        metadataMatch != null && metadataMatch.targetEntity == "competition" && metadataMatch.targetEntityId == competitionId
                    }

                    // Fallback order: competition match, then the first config flagged default,
                    // then the first config.
                    val selected = match
                        ?: list.find { it.defaultFlag == true }
                        ?: list.firstOrNull()
                    viewModel.statsMatch.value = selected
                    viewModel.statsMatch.value?.let {
                        viewModel.loadBranding(it)
                    }
                }

            }

            is Result.Failure -> {
                viewModel.setLoading(false)
                viewModel.setError(true)
                return
            }
        }
        // A null anywhere in this chain also compares unequal, so isRefreshing is true unless a
        // header module is present.
        viewModel.isRefreshing.value = viewModel.statsMatch.value?.grids?.firstOrNull()
            ?.modules?.firstOrNull()?.moduleType != ModuleType.MODULE_RUGBY_MATCH_CENTER_HEADER
    }
}
