/*
 * Draws one paged gallery as a full-width GalleryItem whose variant and size come from the card
 * design, and clears the view model's shared initialLoad flag the first time any item is composed.
 */
package app.gallery.allgalleries

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.content.model.Gallery
import app.gallery.ui.GalleryItem
import app.gallery2.GalleryCard
import app.shop.size.ItemSizes

@Composable
fun LazyItemScope.GalleryItemContent(
    index: Int,
    viewModel: AllGalleriesViewModel,
    items: LazyPagingItems<Gallery>,
    uiState: GalleryCard,
    onGalleryClick: (gallery: Gallery) -> Unit,
) {
    // Clear the initial-load flag once an item of the grid is composed.
    if (viewModel.initialLoad.value) {
        viewModel.initialLoad.value = false
    }
    // Reading by index through LazyPagingItems also tells the pager this position was reached,
    // which triggers loading of later pages.
    val item = items[index]!!
    // Details show only when the session holds a user whose id is non-empty.
    GalleryItem(
        gallery = item,
        galleryVariant = uiState,
        modifier = Modifier.fillMaxWidth(),
        size = ItemSizes.dpForSize(uiState).value,
        useDefaultSize = true,
        showDetails = !viewModel.session.user?.id.isNullOrEmpty(),
        onClick = onGalleryClick
    )
}
