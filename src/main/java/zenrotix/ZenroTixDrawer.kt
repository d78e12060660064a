/*
 * Composable that wraps a paged carousel of teams for the current edition in a module header and
 * footer. Two remembered flags, title visibility and error, decide whether the header shows its
 * content. When the edition result succeeds with a non-empty id, a paging flow is built from the
 * view model's use case, cached in the view model scope and rendered, unless the view model's
 * error entry for this preset is flagged. A loading flag adds a progress bar whichever branch ran.
 */
package zenrotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.async.Async as Result
import com.google.android.gms.common.api.l_2
import app.ui.components.ProgressBarModule
import config.ConfigMode
import app.domain.grid.FormPreset
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import components.header.moduleHeaderFooter
import app.state.Placeholder
import football.teams.ItemConsumer

@Composable
internal fun ZenroTixDrawer(
    viewModel: ZenroTixViewModel,
    gridConfig: GridConfig? = null,
    preset: FormPreset,
    editionCurrent: ZenroTixViewModel.UiStateEditionCurrent?,
    moduleHeaderModel: ModuleHeaderModel,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit,
    onTeamClick: (String) -> Unit,

    ) {
    // Set to false when the edition id is empty, and writable by the carousel through
    // SetBooleanStateLambda.
    val titleSectionVisibility: MutableState<Boolean> = remember { mutableStateOf(true) }
    // Set to true on a Failure or a flagged paged error; nothing here resets it to false, so the
    // error stays for the life of this composition.
    val errorState: MutableState<Boolean> = remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        moduleHeaderFooter(
            model = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            showContent = titleSectionVisibility.value && !errorState.value,
            onPlaceholderChange = isErrorOrEmptyModule,
            gridConfig = gridConfig
        ) {
            // A null edition state renders nothing inside the content block, not even the progress
            // bar.
            editionCurrent?.let { editionCurrentResult ->
                when (val editionCurrent = editionCurrentResult.zenroTixEditionCurrent) {
                    is Result.Success -> {
                        val content = editionCurrent.value
                        // A null value inside a Success renders nothing and leaves both flags as
                        // they are.
                        content?.let {
                            if (it.id.isEmpty()) {
                                titleSectionVisibility.value = false
                            } else {

                                // Built once per edition id and preset; cachedIn
                                // keeps loaded pages in the view model's scope across
                                // recompositions.
                                val pagingFlow = remember(it.id, preset) {
                                    // The paging source is chosen by the preset's config mode; unmatched modes fall back to MASTER
                                    val config = when (preset.mode) {
                                        ConfigMode.MASTER -> ConfigMode.MASTER
                                        // CLIENT and MIXED share one source, so a MIXED preset
                                        // pages from CLIENT.
                                        ConfigMode.CLIENT, ConfigMode.MIXED -> ConfigMode.CLIENT
                                        else -> ConfigMode.MASTER
                                    }
                                    // The mode's type is what getPaged receives as its source.
                                    val configMode = config.type
                                    val errorHandler = ZenroTixErrorHandler(viewModel, preset)
                                    // Paging errors reach ZenroTixErrorHandler through this
                                    // consumer, which is built with the view model and preset.
                                    val consumer = ItemConsumer(errorHandler)
                                    val databasePagingFlow =
                                        viewModel.getTeamsCarouselByEditionUseCase.getPaged(
                                            source = configMode,
                                            edition = it.id,
                                            onError = consumer
                                        )
                                    val newFlow = databasePagingFlow
                                        .cachedIn(viewModel.viewModelScope)

                                    newFlow

                                }

                                // Looks up the error entry keyed by l_2.m(preset); a missing entry
                                // counts as no error, so the carousel renders.
                                val state = viewModel.pagedErrorStates[l_2.m(preset)]
                                if (state?.error == true) {
                                    errorState.value = true
                                } else {
                                    // Both lambdas are remembered so the carousel gets stable
                                    // instances; TeamClickLambda is rebuilt only when onTeamClick
                                    // changes.
                                    ShowTeamsCarouselEditionPagedList(
                                        pagingFlow,
                                        remember { SetBooleanStateLambda(titleSectionVisibility) },
                                        remember(onTeamClick) { TeamClickLambda(onTeamClick) }
                                    )
                                }
                            }
                        }
                    }
                    is Result.Failure -> {
                        // A failed edition load only raises the error flag, which hides the header
                        // content through showContent.
                        errorState.value = true
                    }
                }
                // Drawn after whichever branch ran, whenever the loading flag is true.
                if (editionCurrentResult.loading) {
                    ProgressBarModule()
                }

            }
        }
    }
}
