/*
 * Renders a news module in one of two modes. With a FormPreset, it loads tab categories through
 * the view model and shows them in AllNewsDrawer. Without one, it shows a single paged list built
 * from the module's own preset. The featured and list card designs are resolved from the module
 * config and passed to both paths. The drawer reads its categories from the view model's
 * categoryStates under the key l_2.m(preset), the same key that getTabsCategories writes.
 */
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
    // The designs are remembered without keys, so they are resolved once and kept even if a later
    // module brings a different moduleConfig.
    val featured = remember {
        mutableStateOf(
            findByValueOrDefault(module.moduleConfig.featuredCardDesign)
        )
    }
    val list = remember {
        mutableStateOf(
            findByValueOrDefault(module.moduleConfig.listCardDesign)
        )
    }

    val context = LocalContext.current
    if (preset != null) {
        // Keyed on the preset, so a later preset with other values fetches again.
        LaunchedEffect(preset) {
            // A null reload flag on the preset is treated as no refresh.
            viewModel.getTabsCategories(
                preset = preset,
                context = context,
                refresh = preset.reload ?: false
            )
        }

        // The category entry is null until the launched coroutine first writes it, so the drawer
        // must handle a missing state.
        AllNewsDrawer(
            telemetry = telemetry,
            tabsConfig = preset,
            metadataCollection = metadataCollection,
            featuredVariant = featured.value,
            listVariant = list.value,
            preset = module.modulePreset,
            tabsCategories = viewModel.categoryStates[l_2.m(preset)],
            viewModel = viewModel,
            onClick = onClick
        )
    } else {
        ShowNewsTabContent(
            preset = module.modulePreset,
            newsState = remember(module.modulePreset, metadataCollection) {
                // Remembered on the preset and metadata, so recompositions reuse one cached flow
                // and a new Pager is built only when either changes.
                viewModel.pagedNews(module.modulePreset, null, metadataCollection)
            },
            featuredVariant = featured.value,
            listVariant = list.value,
            context = context,
            analyticsTracker = telemetry,
            onClick = onClick,
            viewModel = viewModel,
        )
    }
}
