package app.gallery.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.content.model.Gallery
import app.content.model.Image
import app.core.Async
import app.page.PageContent
import app.repository.AppError
import app.repository.ContentTarget
import analytics.AnalyticsTracker
import app.data.coroutines.j0_2
import reactions.GalleryDetailNavigator
import reactions.ReactionsModalBottomSheet

/**
 * Scaffold content of the default gallery detail drawer. It shows the gallery detail
 * inside the reactions bottom sheet of the gallery.
 *
 * @property navigator Passed to the reactions bottom sheet and to the detail content.
 * @property sheetState The state of the bottom sheet.
 * @property detail The gallery data to show at the screen.
 * @property pageState The state of the page (single content).
 * @property viewModel The viewModel to handle screen state.
 * @property tracker The scope handed on to the detail content.
 * @property snackbarState The snackbar state reference.
 * @property contentSlot The image click event.
 * @property onBackPress The back press click event.
 * @property onLoginClick The login click event.
 * @property telemetry The analytics tracker.
 **/
@OptIn(ExperimentalMaterialApi::class)
class GalleryDefaultDetailDrawerContent(
    private val navigator: GalleryDetailNavigator,
    private val sheetState: ModalBottomSheetState,
    private val detail: Gallery,
    private val pageState: Async<AppError, PageContent>,
    private val viewModel: GalleryDetailViewModel,
    private val tracker: j0_2,
    private val snackbarState: SnackbarHostState,
    private val contentSlot: (Image, Int) -> Unit,
    private val onBackPress: () -> Unit,
    private val onLoginClick:() -> Unit,
    private val telemetry: AnalyticsTracker
): @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(paddingValues: PaddingValues){
        // The sheet gets the GALLERIES content type and detail.id, which ties it to this gallery.
        // The detail content is drawn as the sheet's content.
        ReactionsModalBottomSheet(navigator, sheetState, ContentTarget.ContentType.GALLERIES, detail.id) {
            // These arguments are positional and in a different order from the constructor, so
            // they must follow DefaultDetailScaffoldContent's parameter order.
            DefaultDetailScaffoldContent(paddingValues, detail, pageState, viewModel,  navigator, tracker,
                    sheetState, snackbarState, contentSlot, onBackPress, onLoginClick, telemetry)
        }
    }
}
