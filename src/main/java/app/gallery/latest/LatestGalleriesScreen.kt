/*
 * Shows the latest-galleries module. On first composition it asks the view model to load galleries
 * for the module's preset. It then hands the drawer the state stored under that preset's key,
 * along with the header, empty-state and grid settings. The screen and the view model must both
 * build the key with l_2.m on modulePreset.
 */
package app.gallery.latest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.model.Gallery
import app.core.fromValue
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.gallery2.GalleryCard
import app.state.Placeholder
import com.google.android.gms.common.api.l_2

@Composable
internal fun LatestGalleriesScreen(
    module: Module,
    gridConfig: GridConfig,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    viewModel: LatestGalleriesViewModel = hiltViewModel(),
    onHeaderButtonClick: (PageRef) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
    onEmptyStateClick: () -> Unit
) {
    val tileStyle = mutableStateOf(fromValue(module.moduleConfig.cardDesign))
    // The effect is keyed on Unit, so the load starts once when the screen enters composition, not
    // on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.getLatestGalleries(module.modulePreset)
    }
    // The state lookup stays null until the first load writes its entry. The drawer is enabled
    // only when the session has a non-empty account name, and null clicks are dropped before they
    // reach the callbacks.
    LatestGalleriesDrawer(
        state = viewModel.states[l_2.m(module.modulePreset)],
        galleryVariant = tileStyle.value,
        moduleHeaderModel = module.moduleHeaderModel,
        isEnabled = !viewModel.session.accountDetails?.name.isNullOrEmpty(),
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        headerButtonClick = { it?.let(onHeaderButtonClick) },
        onGalleryClick = { it?.let(onGalleryClick) },
        emptyState = module.moduleState?.empty,
        gridConfig = gridConfig,
        onEmptyStateClick = onEmptyStateClick
    )
}
