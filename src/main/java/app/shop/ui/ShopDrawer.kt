/*
 * Renders one shop module inside the header/footer wrapper, choosing from the Async shopInfo in
 * uiState whether to draw the item list or the empty-state content, or to only update flags. The
 * remembered isLoading and isEmpty flags feed the wrapper's isLoading and showContent, and the
 * content block writes them back, so each change recomposes the wrapper. A null uiState leaves the
 * wrapper's content blank. Async states other than Success and Failure draw nothing here apart
 * from the progress bar.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.domain.grid.EmptyStateContent
import app.domain.grid.GridConfig
import app.domain.grid.ModuleEmptyState
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.errors.EmptyListMessage
import app.state.Placeholder
import app.ui.components.ProgressBar
import app.async.Async
import components.header.moduleHeaderFooter
import app.video.model.ShopItem
import variant.ShopVariant

@Composable
internal fun ShopDrawer(
    moduleHeaderModel: ModuleHeaderModel,
    variant: ShopVariant,
    uiState: GetShopInfoViewModel.UiState?,
    gridConfig: GridConfig? = null,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit,
    onItemShopClick: (ShopItem) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit
) {

    // Starts false (the wrapper composes the content, which sets the flags, only while it is
    // false) and is set false when the list is empty and no empty-state model is given.
    val isLoading = remember { mutableStateOf(false) }
    // Set true only by a failure other than the store empty-list message, which turns showContent
    // off for the wrapper.
    val isEmpty = remember { mutableStateOf(false) }


    Column {
        moduleHeaderFooter(
            model = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            isLoading = isLoading.value,
            showContent = !isEmpty.value,
            onPlaceholderChange = isErrorOrEmptyModule,
            gridConfig = gridConfig
        ) {

            // The uiState lambda parameter shadows the function parameter of the same name, so
            // everything below reads that non-null value.
            uiState?.let { uiState ->
                when (val shopInfo = uiState.shopInfo) {
                    is Async.Success -> {

                        // A Success whose data is null draws nothing and changes no flags.
                        shopInfo.data?.also { sI ->

                            if (sI.items.isNotEmpty()) {
                                ShowList(variant, sI, onItemShopClick)
                            } else {
                                // With no empty-state model, an empty list draws nothing and only
                                // sets isLoading.
                                if (emptyState != null) {
                                    EmptyStateContent(emptyState = emptyState) {
                                        onEmptyStateClick()
                                    }
                                } else
                                    isLoading.value = false
                            }
                        }
                    }

                    is Async.Failure -> {
                        val error = shopInfo.error
                        // A failure carrying the store empty-list message is handled exactly like
                        // a successful empty list.
                        if (error.message == EmptyListMessage.STORE.message) {
                            if (emptyState != null) {
                                EmptyStateContent(emptyState = emptyState) {
                                    onEmptyStateClick()
                                }
                            } else
                                isLoading.value = false
                        } else {
                            // Any other failure hides the wrapper's content instead of showing an
                            // error here.
                            isEmpty.value = true
                        }
                    }
                }

                // Checked after the when block, so the bar is drawn below whatever the branch
                // drew, even alongside a list.
                if (uiState.loading) {
                    ProgressBar.ProgressBarModule()
                }
            }
        }
    }
}
