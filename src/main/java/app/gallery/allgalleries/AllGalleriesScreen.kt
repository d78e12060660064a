package app.gallery.allgalleries

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.AnalyticsTracker
import app.content.model.Gallery
import app.core.fromValue
import app.domain.grid.FormPreset
import app.domain.grid.Module
import app.domain.grid.MetadataCollection
import clicks.rememberClickHandler
import com.google.android.gms.common.api.l_2

/**
 * `@Composable` entry point for "all galleries" screens.
 * Renders either:
 * - a **category-aware drawer layout** ([preset] non-null), or
 * - a single **flat paged grid** for the whole module ([preset] null).
 *
 * Data comes from [AllGalleriesViewModel]; [onGalleryClick] is invoked
 * when a gallery is selected.
 */
@Composable
fun AllGalleriesScreen(
    telemetry: AnalyticsTracker,
    module: Module,
    preset: FormPreset?,
    metadataCollection: List<MetadataCollection>,
    viewModel: AllGalleriesViewModel = hiltViewModel(),
    onGalleryClick: (gallery: Gallery) -> Unit,
) {
    val themeExtras = rememberClickHandler()
    val context = LocalContext.current
    // The view type is read from the module config and read again when the card design changes.
    val uiState = remember(module.moduleConfig.cardDesign) { mutableStateOf(fromValue(module.moduleConfig.cardDesign)) }

    /**
     * With a preset in hand, load its category tabs on first composition
     * and show them in [AllGalleriesDrawer].
     */
    if (preset != null) {
        // lazy load when composable is first launched
        LaunchedEffect(preset) {
            // Keyed on the preset, so a new preset passed later loads its tabs. A null
            // formMetadata counts as false.
            val reload = preset.reload ?: false
            viewModel.getTabsCategories(preset, context, reload)
        }

        // The categoriesState entry is null until getTabsCategories writes it, so the drawer first
        // receives null.
        AllGalleriesDrawer(
            telemetry,
            preset,
            viewModel.categoriesState[l_2.m(preset)],
            viewModel,
            module.modulePreset,
            themeExtras,
            uiState.value,
            metadataCollection,
            onGalleryClick
            )
    } else {
        // Single flat grid: paged galleries filtered by the caller's
        // metadata collection.
        ShowGalleryTabContent(
            context,
            telemetry,
            module.modulePreset,
            remember(viewModel, module.modulePreset, metadataCollection) {
                viewModel.createPagedGalleries(module.modulePreset, null, metadataCollection)
            },
            viewModel,
            uiState.value,
            onGalleryClick
            )
    }
}
