/*
 * Shows either a tabbed category drawer or a single paged video list for one module, depending on
 * whether a tab preset is given. The distribution and the featured and list card designs are read
 * from the module config and remembered once, and then passed to either branch. On the tabbed
 * path, the effect writes a loading entry into the view model's tabsState, loads categories, and
 * replaces that entry. The drawer reads the same l_2.m(preset) key, so it recomposes on each
 * write. The other path builds a cached paging flow from the view model.
 */
package allvideos

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.Video
import app.domain.grid.FormPreset
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.mapping.UiTextHelper.toStatModeGroup
import app.videolist.AppDistribution
import com.google.android.gms.common.api.l_2
import kotlinx.coroutines.launch

@Composable
fun AllVideosScreen(
    telemetry: AnalyticsTracker,
    module: Module,
    preset: FormPreset?,
    viewModel: AllVideosViewModel = hiltViewModel(),
    metadataCollection: List<MetadataCollection>,
    showTitle: Boolean,
    onVideoClick: (Video) -> Unit,
) {
    val context = LocalContext.current
    val moduleConfig = module.moduleConfig
    // Finds the AppDistribution whose key matches the config value. A null config or an unmatched
    // key falls back to A_DISTRIBUTION. remember has no keys here, so the value is fixed while
    // this call stays in composition.
    val distribution = remember {
        mutableStateOf(
            moduleConfig.distribution
                ?.let { key ->
                    AppDistribution.values().find {
                        // The match is case-sensitive, so a config value of "abc" does not select
                        // an entry whose key is "ABC".
                        it.getKey().equals(key, ignoreCase = false)
                    }
                } ?: AppDistribution.A_DISTRIBUTION
        )
    }
    // Both card designs are mapped through toStatModeGroup once and reused on every recomposition.
    val videLIstCardDesign = remember {
        mutableStateOf(
            moduleConfig.listCardDesign.toStatModeGroup()
        )
    }
    val videoFeaturedCardDesign = remember {
        mutableStateOf(
            moduleConfig.featuredCardDesign.toStatModeGroup()
        )
    }

    if (preset != null) {
        // Keyed on the preset, so this runs on entry into composition and whenever the preset
        // changes. The work is launched on
        // viewModelScope, so the load keeps running after this screen leaves composition.
        LaunchedEffect(preset) {
            // A null reload flag counts as no refresh.
            val refresh = preset.reload ?: false
            viewModel.viewModelScope.launch {
                val presetId = l_2.m(preset)
                // The loading entry is written before the fetch, so the drawer shows loading until
                // the result below replaces it.
                viewModel.tabsState[presetId] = AllVideosViewModel.UiStateCategories(loading = true)

                // This suspends inside the launched coroutine; the use case is called as a
                // function through its invoke operator.
                val categories = viewModel.getTabsCategories(preset, context, refresh)

                viewModel.tabsState[presetId] =
                    AllVideosViewModel.UiStateCategories(loading = false, categories = categories)
            }
        }

        AllVideosDrawer(
            telemetry = telemetry,
            tabsConfig = preset,
            distribution = distribution.value,
            variantFeatured = videoFeaturedCardDesign.value,
            variantList = videLIstCardDesign.value,
            allVideosViewModel = viewModel,
            preset = module.modulePreset,
            categoriesState = viewModel.tabsState[l_2.m(preset)],
            metadataCollection = metadataCollection,
            enabled = showTitle,
            onVideoClick = onVideoClick
        )
    } else {
        // Remembered per preset and metadata, so a new Pager is built only when those change.
        val videos = remember(module.modulePreset, metadataCollection) {
            viewModel.getPagedVideos(module.modulePreset, metadata = metadataCollection)
        }

        // Arguments up to the preset are positional and must follow ShowVideoTabContent's
        // parameter order.
        ShowVideoTabContent(
            context,
            telemetry,
            videos,
            viewModel,
            module.modulePreset,
            distribution = distribution.value,
            variantFeatured = videoFeaturedCardDesign.value,
            variantList = videLIstCardDesign.value,
            enabled = showTitle,
            onClick = onVideoClick
        )
    }
}
