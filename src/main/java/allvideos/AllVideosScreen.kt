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
import app.mapping.UiTextHelper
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
    // Computed once, since remember has no keys, so later changes to moduleConfig are not picked
    // up. The key match is case-sensitive, and a null or unmatched key falls back to
    // A_DISTRIBUTION.
    val distribution = remember {
        mutableStateOf(
            moduleConfig.distribution
                ?.let { key ->
                    AppDistribution.values().find {
                        it.key.equals(key, ignoreCase = false)
                    }
                } ?: AppDistribution.A_DISTRIBUTION
        )
    }
    val videLIstCardDesign = remember {
        mutableStateOf(
            UiTextHelper.findModeByValue(moduleConfig.listCardDesign)
        )
    }
    val videoFeaturedCardDesign = remember {
        mutableStateOf(
            UiTextHelper.findModeByValue(moduleConfig.featuredCardDesign)
        )
    }

    if (preset != null) {
        // Keyed on Unit, so this runs once per entry into composition. The work is launched on
        // viewModelScope, so the load keeps running after this screen leaves composition.
        LaunchedEffect(Unit) {
            // A null refresh counts as false.
            val refresh = preset.refresh ?: false
            viewModel.viewModelScope.launch {
                val presetId = l_2.m(preset)
                // This write must use the same l_2.m(preset) key that the drawer reads below, or
                // the drawer never sees the result.
                viewModel.tabsState[presetId] = AllVideosViewModel.UiStateCategories(loading = true)

                val categories = viewModel.getTabsCategories(preset, context, refresh)

                viewModel.tabsState[presetId] =
                    AllVideosViewModel.UiStateCategories(loading = false, categories = categories)
            }
        }

        AllVideosDrawer(
            telemetry = telemetry,
            preset = preset,
            appDistribution = distribution.value,
            designMode = videoFeaturedCardDesign.value,
            listDesignMode = videLIstCardDesign.value,
            viewModel = viewModel,
            formPreset = module.modulePreset,
            uiStateCategories = viewModel.tabsState[l_2.m(preset)],
            metadataCollection = metadataCollection,
            showTitle = showTitle,
            onVideoClick = onVideoClick
        )
    } else {
        // This runs on every recomposition of this branch, and each call builds a new Pager.
        val videos = viewModel.getPagedVideos(module.modulePreset, metadata = metadataCollection)

        ShowVideoTabContent(
            context,
            telemetry,
            videos,
            viewModel,
            module.modulePreset,
            appDistribution = distribution.value,
            designMode = videoFeaturedCardDesign.value,
            listDesignMode = videLIstCardDesign.value,
            showTitle = showTitle,
            onVideoClick = onVideoClick
        )
    }
}
