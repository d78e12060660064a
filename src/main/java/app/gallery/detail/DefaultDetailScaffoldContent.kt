/*
 * Passes the default gallery view's state to ShowGallery inside the scaffold padding. The campaign
 * load result is reduced to its value: only a Success hands a Campaign on, and any other state
 * becomes null.
 */
package app.gallery.detail

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.async.Async as Result
import campaigns.Campaign
import app.content.model.Gallery
import app.content.model.Image
import reactions.ReactionsViewModel
import app.repository.AppError
import kotlinx.coroutines.CoroutineScope

@Composable
fun DefaultDetailScaffoldContent(
        contentPadding: PaddingValues,
        item: Gallery,
        viewModelState: Result<AppError, Campaign>,
        config: GalleryDetailViewModel,
        navigator: ReactionsViewModel,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState,
        snackbarHostState: SnackbarHostState,
        sheetContent: (Image, Int) -> Unit,
        onBack: () -> Unit,
        onClose: () -> Unit,
        collector: AnalyticsTracker
): Unit {
    // The sheet state, snackbar host, coroutine scope and callbacks are forwarded unchanged. This
    // function adds only the padding modifier and the campaign unwrapping.
    ShowGallery(
            Modifier.padding(contentPadding),
            item,
            (viewModelState as? Result.Success)?.value,
            config,
            navigator,
            scope,
            sheetState,
            snackbarHostState,
            sheetContent,
            onBack,
            onClose,
            collector
    )
}
