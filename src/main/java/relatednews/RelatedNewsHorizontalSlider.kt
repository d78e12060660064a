/*
 * Shows a titled, horizontally scrolling row of related news cards for a stadium, fed by
 * RelatedNewsHorizontalViewModel. On first composition it asks the view model to load news for
 * stadiumId, then reads newsState on every recomposition. A null list is reported upward as
 * Placeholder.Loading and an empty list as Placeholder.Empty. Only a non-empty list draws the
 * header and cards, and a card tap passes that news item's id to onNewsClick.
 */
package relatednews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.domain.grid.Module
import app.news.NewsCardStyle
import app.state.Placeholder
import app.theme.AppTheme
import news.highlighted.NewsHighlightedItemNoColor

@Composable
fun RelatedNewsHorizontalSlider(
    stadiumId: String,
    module: Module,
    viewModel: RelatedNewsHorizontalViewModel = hiltViewModel(),
    onNewsClick: (String) -> Unit,
    isErrorOrEmptyModule: (Placeholder?) -> Unit
) {
    // The key is a constant, so the load starts once when this composable enters composition and
    // does not restart on recomposition; a changed stadiumId alone does not trigger a reload.
    LaunchedEffect(null) {
        viewModel.getNews(stadiumId)
    }

    // Reading the MutableState value here subscribes this composable, so it recomposes whenever
    // the view model assigns a new list.
    val newsState = viewModel.newsState.value

    newsState?.let { state ->

        val screenWidth = LocalConfiguration.current.screenWidthDp
        // A single item takes almost the full screen width
        val percentWidth = if (state.size == 1) 0.92f else 0.80f
        // Card width in dp: on a 400dp-wide screen a single item gets 368dp, while several items
        // get 320dp each.
        val width = screenWidth * percentWidth

        if (state.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = module.moduleInfo.title,
                    modifier = Modifier.padding(AppTheme.spacing.medium),
                    color = androidx.compose.runtime.snapshots.a(),
                    style = AppTheme.typography.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                LazyRow(
                    contentPadding = PaddingValues(horizontal = AppTheme.spacing.small),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)
                ) {
                    items(state.size) { index ->
                        val news = state[index]

                        // The value is the same for every card: each one is marked selected
                        // whenever the session has account details with a non-empty id.
                        val hasAccount =
                            viewModel.session.accountDetails?.id.isNullOrEmpty().not()

                        NewsHighlightedItemNoColor(
                            modifier = Modifier
                                .width(
                                    width = width.dp
                                ),
                            variant = NewsCardStyle.A,
                            news = news,
                            onClick = {
                                onNewsClick(it.id)
                            },
                            selected = hasAccount
                        )
                    }
                }
            }
        } else
            isErrorOrEmptyModule(Placeholder.Empty)
    } ?: isErrorOrEmptyModule(Placeholder.Loading)
}
