/*
 * Picks the page layout for the competition held by the view model, stores it as the selected
 * edition, then starts the editions load. The hub-type layout list is searched for the
 * competition's pageId, falling back to the first entry; a match is fetched in full and rebuilt as
 * a PageConfig, while the fallback is used as listed. Both paths set the header flag from the
 * chosen layout and run CompetitionEditionsLoader in a new coroutine, so getCompetition() must
 * already be set, as loadCompetition does.
 */
package peltarel

import androidx.lifecycle.viewModelScope
import app.async.Async
import app.navigation.CompetitionTypeEnum
import app.domain.grid.AccessControl
import app.domain.grid.AccessStatus
import app.domain.grid.ModuleType
import app.domain.grid.PageConfig
import app.domain.grid.PageType
import kotlinx.coroutines.launch

class LayoutByTypeLoader(
    private val viewModel: PeltaRelViewModel,
) {
    suspend fun load() {
        val result = viewModel.getLayoutsUseCase.getLayouts(CompetitionTypeEnum.COMPETITION_HUB.getValue())
        if (result is Async.Failure) {
            viewModel.setLoading(false)
            viewModel.setError(true)
            return
        }
        val data = (result as Async.Success).value
        // Example: with layouts [a, b] and pageId b, layoutId is b; with pageId c it falls back to
        // a; an empty list gives null.
        val layoutId =
            data.data.find { it.id == viewModel.getCompetition()?.pageId }?.id
                ?: data.data.firstOrNull()?.id
        if (layoutId == null) {
            viewModel.setLoading(false)
            viewModel.setError(true)
            return
        }
        val currentPageId = viewModel.getCompetition()?.pageId
        // Only the fallback can differ from pageId, so this branch shows the first listed layout
        // without fetching it and marks the view ready.
        if (layoutId != currentPageId) {
            viewModel.selectedEdition.value = data.data.firstOrNull()
            viewModel.isReady.value = true
            updateHeaderAndLoadEditions(viewModel)
            viewModel.setLoading(false)
            return
        }
        val layoutResult = viewModel.getLayoutByIdUseCase(layoutId)
        if (layoutResult is Async.Success) {
            val layout = layoutResult.value
            // A fully fetched layout leaves isReady false, unlike the fallback branch.
            viewModel.isReady.value = false
            viewModel.selectedEdition.value =
                PageConfig(
                    id = layout.id,
                    name = layout.name,
                    branding = layout.branding,
                    type = PageType.FOOTBALL_MATCH,
                    grids = layout.grids,
                    hideTitle = layout.hideTitle,
                    accessControl =
                        AccessControl(
                            AccessStatus.PUBLIC,
                            "title",
                            "subtitle",
                            "10-10-2023",
                            true,
                            "expired",
                        ),
                    brandingEntity = layout.brandingEntity,
                    metadataCollections = layout.metadataCollection,
                )
            viewModel.brandingEntity = viewModel.selectedEdition.value?.brandingEntity
            updateHeaderAndLoadEditions(viewModel)
        } else {
            viewModel.setError(true)
        }
        viewModel.setLoading(false)
    }

    private fun updateHeaderAndLoadEditions(viewModel: PeltaRelViewModel) {
        val moduleType =
            viewModel.selectedEdition.value
                ?.grids
                ?.firstOrNull()
                ?.modules
                ?.firstOrNull()
                ?.moduleType
        // The header is hidden only when the first module of the first grid is the hub header
        // module; any missing grid or module leaves it shown.
        viewModel.showHeader.value = moduleType != ModuleType.MODULE_COMPETITION_HUB_HEADER
        val comp = viewModel.getCompetition() ?: return
        // A blank title falls back to the name as the id sent to the editions query.
        val competitionId = comp.title.takeIf { it.isNotEmpty() } ?: comp.name
        viewModel.setLoading(true)
        viewModel.viewModelScope.launch {
            CompetitionEditionsLoader(viewModel, competitionId).load()
        }
    }
}
