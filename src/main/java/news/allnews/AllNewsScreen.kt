package news.allnews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.AnalyticsTracker
import app.domain.grid.FormPreset
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.mapping.findByValueOrDefault
import app.ui.ScreenSetup
import com.google.android.gms.common.api.l_2
import news.News

@Composable
fun AllNewsScreen(
    telemetry: AnalyticsTracker,
    module: Module,
    viewModel: AllNewsViewModel = hiltViewModel(),
    preset: FormPreset?,
    metadataCollection: List<MetadataCollection>,
    onClick: (News, Boolean) -> Unit,
) {
    ScreenSetup()
    // remember has no keys, so the card designs are read once from the first module passed.
    val featured = remember {
        mutableStateOf(
            module.moduleConfig.featuredCardDesign
                .findByValueOrDefault()
        )
    }
    val list = remember {
        mutableStateOf(
            module.moduleConfig.listCardDesign
                .findByValueOrDefault()
        )
    }

    val context = LocalContext.current
    if (preset != null) {
        // Keyed on Unit, so this runs once while in composition; a later preset with other values
        // does not fetch again.
        LaunchedEffect(Unit) {
            viewModel.getTabsCategories(
                preset = preset,
                context = context,
                refresh = preset.refresh ?: false
            )
        }

        AllNewsDrawer(
            telemetry = telemetry,
            preset = preset,
            metadata = metadataCollection,
            featured = featured.value,
            list = list.value,
            config = module.modulePreset,
            uiStateCategories = viewModel.categoryStates[l_2.m(preset)],
            viewModel = viewModel,
            onClick = onClick
        )
    } else {
        ShowNewsTabContent(
            config = module.modulePreset,
            pagerState = viewModel.pagedNews(module.modulePreset, null, metadataCollection),
            featured = featured.value,
            list = list.value,
            context = context,
            telemetry = telemetry,
            onClick = onClick,
            viewModel = viewModel,
        )
    }
}
