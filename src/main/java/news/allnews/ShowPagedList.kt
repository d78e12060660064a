/*
 * Collects a paging flow into lazy items and draws them in a LazyColumn whose first row is a
 * highlighted card and whose other rows are plain list items. The view model's loading flag is
 * shared state. A progress bar shows while it is true, and the code clears it once the empty view
 * is chosen or any row composes. The empty view replaces the list only when no items exist and
 * appending has reached the end. The highlight flag is true when the session's account id is
 * non-empty.
 */
package news.allnews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.news.NewsCardStyle
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.ProgressBarModule
import app.ui.block.ContentBlock as ListContainer
import app.ui.block.BlockVariant as ListType
import app.ui.wrappers.NewsListItem
import com.weldaria.maker.common.R
import kotlinx.coroutines.flow.Flow
import news.News
import news.highlighted.NewsHighlightedItem
import ui.error.EmptyView

@Composable
fun ShowPagedList(
    viewModel: AllNewsViewModel,
    paginatedNews: Flow<PagingData<News>>,
    featuredVariant: NewsCardStyle,
    listVariant: NewsCardStyle,
    onClick: (News, Boolean) -> Unit
) {

    // Remembered so the scroll position survives recomposition.
    val state = rememberLazyListState()
    // Indexing these items with news[it] is what lets paging fetch further pages as rows come into
    // view.
    val news = paginatedNews.collectAsLazyPagingItems()

    // The progress column and the list both get a fixed height equal to the screen height, so
    // their size does not depend on the parent's constraints.
    val height = LocalConfiguration.current.screenHeightDp.dp

    // With no else branch, the progress bar is drawn above the list or empty view, not instead of
    // it.
    if (viewModel.loading.value) {
        Column(
            modifier = Modifier.height(height),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) { ProgressBarModule() }
    }

    // While the first page is still loading, itemCount is 0 but endOfPaginationReached is false,
    // so the zero-row list branch runs and the progress bar stays up. This condition also writes
    // loading during composition.
    if (news.itemCount == 0 && news.loadState.append.endOfPaginationReached) {
        viewModel.loading.value = false
        EmptyView(stringResource(id = R.string.no_results_available))
    } else {

        LazyColumn(
            modifier = Modifier.height(height),
            state = state,
            contentPadding = PaddingValues(
                horizontal = 0.dp, vertical = AppTheme.dimens.spacing
            ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
        ) {

            // Clearing loading in every composed row hides the progress bar as soon as the first
            // row appears.
            items(news.itemCount) {
                viewModel.loading.value = false
                val item = news[it]
                // news[it] can be null for a placeholder, and such a row draws nothing. The lambda
                // parameter named index holds the News item, not a position.
                item?.let { index ->

                    val isFeatured = viewModel.session.accountDetails?.id?.isNotEmpty() == true

                    // Here it is the row position, so only row 0 gets the container, the
                    // highlighted card and true on click.
                    if (it == 0) {
                        ListContainer(
                            MakerTheme.colorsOverrides,
                            ListType.LISTNEWS
                        ) {
                            NewsHighlightedItem(
                                variant = featuredVariant,
                                news = index,
                                selected = isFeatured,
                                onClick = {
                                    onClick(it, true)
                                }
                            )
                        }
                    } else {
                        // Every other row uses listVariant and passes false to onClick.
                        NewsListItem(index, newsVariant = listVariant, isHighlighted = isFeatured,
                            onClick = {
                                onClick(it, false)
                            })
                    }
                }
            }
        }
    }
}
