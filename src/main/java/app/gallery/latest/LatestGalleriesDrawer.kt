/*
 * Shows a module of latest galleries inside a header/footer frame. Depending on the view model's
 * gallery state, it draws a horizontal list, a single full-width card, an empty-state block, or
 * nothing. LatestGalleriesDrawer reads the Async result and passes non-empty lists to
 * ShowGalleries, which picks a layout from the list size. Two remembered flags are set during
 * composition from inside the frame's content, and they feed back into the frame's showContent
 * argument on the next recomposition. A loading spinner is added below whatever the state produced
 * whenever state.loading is true.
 */
package app.gallery.latest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import components.header.moduleHeaderFooter
import app.content.model.Gallery
import app.async.Async
import app.domain.grid.EmptyStateContent
import app.domain.grid.GridConfig
import app.domain.grid.ModuleEmptyState
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.errors.EmptyListMessage
import app.gallery2.GalleryCard
import app.gallery.ui.GalleryItem
import app.shop.size.ItemSizes
import app.state.Placeholder
import app.theme.AppTheme
import app.ui.components.ProgressBar

/**
 * A null state leaves the frame's content empty and both flags at their starting values.
 */
@Composable
internal fun LatestGalleriesDrawer(
    state: LatestGalleriesViewModel.UiState?,
    galleryVariant: GalleryCard,
    moduleHeaderModel: ModuleHeaderModel,
    isEnabled: Boolean,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    headerButtonClick: (PageRef?) -> Unit,
    onGalleryClick: (gallery: Gallery?) -> Unit,
    emptyState: ModuleEmptyState? = null,
    gridConfig: GridConfig? = null,
    onEmptyStateClick: () -> Unit
) {
    // Starts true and only ever changes to false. That happens when an empty list or an empty-list
    // failure arrives and no emptyState was supplied. Nothing here sets it back, so it stays false
    // even if galleries arrive later.
    val showHeader = remember { mutableStateOf(true) }
    // Set to true by any failure whose message does not match the latest-galleries empty message.
    // Like showHeader, nothing here resets it.
    val showError = remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // showContent is true only while showHeader is true and showError is false. For example,
        // showHeader=true with showError=true gives false.
        moduleHeaderFooter(
            model = moduleHeaderModel,
            buttonAction = headerButtonClick,
            showContent = showHeader.value && !showError.value,
            onPlaceholderChange = isErrorOrEmptyModule,
            gridConfig = gridConfig
        ) {
            if (state != null) {
                // A Success with an empty list and a Failure carrying the empty-list message are
                // treated the same way: draw the supplied empty state, or hide the header.
                when (val galleriesState = state.galleries) {
                    is Async.Success -> {
                        val galleries = galleriesState.value
                        // A null value inside a Success draws nothing and leaves both flags
                        // unchanged.
                        galleries?.let { galleriesList ->
                            if (galleriesList.isEmpty()) {
                                // Empty list of latest galleries
                                val rendered = emptyState?.let {
                                    EmptyStateContent(
                                        emptyState = it,
                                        onEmptyStateClick = onEmptyStateClick
                                    )
                                    // The let block returns true once the empty state has been
                                    // drawn, so rendered is false only when emptyState is null.
                                    true
                                } ?: false

                                if (!rendered) {
                                    showHeader.value = false
                                }
                            } else {
                                Column {
                                    ShowGalleries(
                                        galleriesList = galleriesList,
                                        galleryVariant = galleryVariant,
                                        isEnabled = isEnabled,
                                        onGalleryClick = { gallery -> onGalleryClick(gallery) }
                                    )
                                }
                            }
                        }
                    }

                    is Async.Failure -> {
                        val error = galleriesState.error
                        val eventError = error.message
                        // An empty list can also arrive as a failure, detected by exact message
                        // comparison. Any message that differs even slightly falls through to the
                        // error branch below.
                        val isLatestEmpty = eventError == EmptyListMessage.LATEST_GALLERIES.message
                        if (isLatestEmpty) {
                            // Error reporting that there are no latest galleries
                            val rendered = emptyState?.let {
                                EmptyStateContent(
                                    emptyState = it,
                                    onEmptyStateClick = onEmptyStateClick
                                )
                                // Same rule as the Success branch: rendered is false only when no
                                // emptyState was passed in.
                                true
                            } ?: false

                            if (!rendered) {
                                showHeader.value = false
                            }
                        } else {
                            // Marks the module as errored, so the next composition passes
                            // showContent=false to the frame.
                            showError.value = true
                        }
                    }
                }

                // Renders Module Progress Bar
                if (state.loading) {
                    // This sits after the when, so the spinner appears alongside galleries, the
                    // empty state, or nothing, whenever loading is true.
                    ProgressBar.ProgressBarModule()
                }
            }
        }
    }
}

/**
 * Lays out a list of galleries: exactly one gallery fills the row width, and any other count
 * scrolls horizontally with fixed-width cards.
 */
@Composable
fun ShowGalleries(
    galleriesList : List<Gallery>,
    galleryVariant: GalleryCard,
    isEnabled: Boolean,
    onGalleryClick: ((gallery: Gallery?) -> Unit)?
) {
    // Only a size of exactly 1 takes the full-width branch. LatestGalleriesDrawer calls this only
    // with a non-empty list, so here the row branch means two or more items.
    if (galleriesList.size != 1) {
        // The row height comes from the card variant, and the same dp value is passed to each item
        // as its size, so the items and the row agree on height.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(ItemSizes.dpForSize(galleryVariant))
                .semantics {
                    contentDescription = "galleryLazyRowTestTag"
                },
            contentPadding = PaddingValues(
                horizontal = AppTheme.dimens.contentPadding
            ),
            horizontalArrangement = Arrangement.spacedBy(
                AppTheme.dimens.spacing
            ),
        ) {
            // Each card is 320.dp wide and shows details only when isEnabled is true. The trailing
            // false is passed positionally in the slot that the single-item call names
            // useDefaultSize.
            items(
                items = galleriesList,
                itemContent = { gallery ->
                    GalleryItem(
                        gallery,
                        galleryVariant,
                        Modifier.width(320.dp),
                        isEnabled,
                        ItemSizes.dpForSize(galleryVariant).value,
                        false,
                        onClick = onGalleryClick,
                    )
                }
            )
        }
    } else {
        // displays a filled box showcasing the single item.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.spacing)
                .semantics {
                    contentDescription = "galleryItem0TestTag"
                },
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
            verticalAlignment = Alignment.Top
        ) {
            // Uses the same card, with details tied to isEnabled and useDefaultSize false, but
            // stretched to the full row width instead of a fixed 320.dp.
            GalleryItem(
                gallery = galleriesList[0],
                galleryVariant = galleryVariant,
                modifier = Modifier.fillMaxWidth(),
                showDetails = isEnabled,
                size = ItemSizes.dpForSize(galleryVariant).value,
                useDefaultSize = false,
                onClick = onGalleryClick
            )
        }
    }
}
