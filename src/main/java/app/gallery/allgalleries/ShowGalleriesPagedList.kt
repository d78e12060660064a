/*
 * Renders a paged list of galleries from a Paging flow and shows a progress bar while the view
 * model's initialLoad flag is set. The flow is collected into lazy paging items, whose item count
 * and append state choose between an empty-results view and a scrolling list. The empty branch is
 * where this function clears initialLoad, so the flag is shared state between this screen and the
 * view model.
 */
package app.gallery.allgalleries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.content.model.Gallery
import app.gallery2.GalleryCard
import app.theme.AppTheme
import app.ui.components.ProgressBarModule
import ui.error.EmptyView
import com.weldaria.maker.common.R
import kotlinx.coroutines.flow.Flow

@Composable
fun ShowGalleriesPagedList(
    viewModel: AllGalleriesViewModel,
    paginatedGallery: Flow<PagingData<Gallery>>,
    galleryVariant: GalleryCard,
    onClick: (Gallery) -> Unit,
) {
    // Show ProgressBar only during the initial load
    if (viewModel.initialLoad.value) {
        // Sizing the column to the screen height in dp keeps the progress bar at the top-start of
        // a full-screen area.
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            ProgressBarModule()
        }
    }

    // Each new PagingData or load-state change recomposes this function, which re-evaluates the
    // branches below.
    val galleries = paginatedGallery.collectAsLazyPagingItems()

    // Check if the data is empty and it has been fully loaded
    if (galleries.itemCount == 0 && galleries.loadState.append.endOfPaginationReached) {
        // Only an empty, fully paged result clears the flag here, which hides the progress bar on
        // the next recomposition; the check skips writing false when it is already false.
        if (viewModel.initialLoad.value) {
            viewModel.initialLoad.value = false
        }

        EmptyView(
            text = stringResource(R.string.no_results_available)
        )
    } else {
        // Uses the same full-screen height as the loading column, so the list area fills the
        // screen.
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
                contentPadding = PaddingValues(vertical = AppTheme.dimens.spacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The whole paging items object and the index are passed on, so looking up each
                // entry happens inside GalleryItemContent.
                items(galleries.itemCount) { index ->
                    GalleryItemContent(
                        index = index,
                        viewModel = viewModel,
                        items = galleries,
                        uiState = galleryVariant,
                        onGalleryClick = onClick
                    )
                }

                when {

                    // Check if data is still loading
                    galleries.loadState.refresh is LoadState.Loading || galleries.loadState.append is LoadState.Loading -> {
                    }
                    galleries.loadState.append is LoadState.Error -> {
                    }
                }
            }
        }
    }
}
