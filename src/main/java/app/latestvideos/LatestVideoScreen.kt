/*
 * Shows the latest-videos module for one preset. On first composition it starts that preset's load
 * in the view model, then reads the preset's state from the shared map and passes it to
 * LatestVideoDrawer with header, empty-state and click callbacks.
 */
package app.latestvideos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.Video
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.mapping.UiTextHelper.toStatModeGroup
import app.state.Placeholder
import com.google.android.gms.common.api.l_2
import kotlinx.coroutines.launch

@Composable
fun LatestVideoScreen(
    module: Module,
    gridConfig: GridConfig? = null,
    viewModel: LatestVideosViewModel = hiltViewModel(),

    enabled: Boolean,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onHeaderButtonClick: (PageRef) -> Unit,
    onEmptyStateClick: () -> Unit,
    onVideoClick: (Video) -> Unit,
) {
    // Parse List Card Group...

    val listCardGroupType = remember { mutableStateOf(module.moduleConfig.listCardDesign.toStatModeGroup()) }

    // Keyed on Unit, so the load starts once when the screen enters composition and not on each
    // recomposition. It is launched in viewModelScope, so leaving composition does not cancel it.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            viewModel.LoadLatestVideos(module.modulePreset)
        }
    }

    // This key must equal the one LoadLatestVideos builds from the same preset. Reading the
    // snapshot map here recomposes the screen on each write, and the entry is null until the first
    // write.
    val state = viewModel.uiStates[l_2.m(module.modulePreset)]

    // The wrappers drop null values, so the non-null caller callbacks run only when a value is
    // present.
    return LatestVideoDrawer(
        listCardGroupType.value,
        gridConfig,
        state,

        module.moduleHeaderModel,
        enabled,

        { it?.let(isErrorOrEmptyModule) },
        { it?.let(onHeaderButtonClick) },
        onVideoClick,

        module.moduleState?.empty,
        onEmptyStateClick,
    )
}
