/*
 * Renders the latest-news module inside moduleHeaderFooter, choosing between the news list, an
 * empty state, an error flag and a progress bar from the UiState. Two remembered flags, showHeader
 * and isError, are written during composition from the news result and passed to
 * moduleHeaderFooter, so changing them recomposes the header. Result is the Async type under
 * another name.
 */
package app.news.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import app.async.Async as Result
import app.domain.grid.EmptyStateContent
import app.domain.grid.GridConfig
import app.domain.grid.ModuleEmptyState
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.errors.EmptyListMessage
import app.news.NewsCardStyle
import app.state.Placeholder
import app.ui.components.ProgressBarModule
import components.header.moduleHeaderFooter
import news.News
import news.allnews.ShowList

@Composable
fun LatestNewsDrawer(
    uiState: LatestNewsViewModel.UiState?,
    featuredVariant: NewsCardStyle,
    listVariant: NewsCardStyle,
    gridConfig: GridConfig? = null,
    showHighlight: Boolean,
    moduleHeaderModel: ModuleHeaderModel,
    isErrorOrEmptyModule: (Placeholder?) -> Unit,
    onHeaderAction: (PageRef) -> Unit,
    onClick: (News, Boolean) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
) {
    // Set to false only when the news turn out empty and no emptyState was given.
    var showHeader by remember { mutableStateOf(true) }
    // Set to true only for failures other than the latest-news empty-list error.
    var isError by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        moduleHeaderFooter(
            moduleHeaderModel,
            onHeaderAction,
            showHeader,
            isError,
            isErrorOrEmptyModule, gridConfig = gridConfig
        ) {
            uiState?.apply {
                when (news) {
                    is Result.Success -> {
                        val newsList = news.value
                        // A successful result holding a null list renders nothing here.
                        newsList?.apply {
                            if (newsList.isNotEmpty()) {
                                ShowList(newsList, featuredVariant, showHighlight, listVariant, onClick)
                            } else {
                                // Without an empty state to show, the module header is hidden
                                var vacio = false
                                emptyState?.let { EmptyStateContent(it, onEmptyStateClick = onEmptyStateClick); vacio = true }
                                if (!vacio) { showHeader = false }
                            }
                            }
                        }
                    is Result.Failure -> {
                        // A failure whose message equals the latest-news empty-list message is
                        // treated like an empty list rather than as an error.
                        if (news.error.message == EmptyListMessage.LATEST_NEWS.message) {
                            var vacio = false
                            emptyState?.let { EmptyStateContent(it, onEmptyStateClick = onEmptyStateClick); vacio = true }
                            if (!vacio) { showHeader = false }
                        } else {
                            isError = true
                        }
                    }
                }
                // The progress bar is drawn after, not instead of, whatever the news branch
                // rendered, so both can show at once.
                if (loading) {
                    ProgressBarModule()
                }
            }
        }
    }
}
