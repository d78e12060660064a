/*
 * Shows the news related to an article. RelatedNews starts a load keyed on the article's main
 * category id in the view model, then reads the view model's relatedNewsState. Only a successful,
 * non-empty result is handed to ShowRelatedNews, which stacks one list item per article in a
 * padded, evenly spaced column. Loading, failure and an empty category id draw nothing.
 */
package news.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.news.NewsCardStyle as NewsVariant
import app.theme.AppTheme
import app.ui.components.PaddedContainer
import app.ui.block.BlockVariant as NewsColorsKey
import app.ui.block.ThemedContentBlock as NewsColorsLocal
import app.ui.wrappers.NewsListItem
import kotlinx.coroutines.launch
import news.News

@Composable
fun RelatedNews(
    viewModel: NewsDetailViewModel,
    news: News,
    newsVariant: NewsVariant,
    onNewsClick: (News) -> Unit
) {
    // The Unit key makes this run once, when the composable enters composition, so recompositions
    // do not repeat the request.
    LaunchedEffect(Unit) {
        // With an empty category id no request is made and the section stays hidden.
        if (news.mainCategory.id.isNotEmpty()) {
            val category = news.mainCategory.id
            // Launching in viewModelScope instead of the effect's own scope keeps the request
            // running even if this composable leaves composition first.
            viewModel.viewModelScope.launch {
                getRelatedNewsByCategoryContinuation(viewModel, category)
            }
        }
    }
    // Any state other than Async.Success, such as still loading or failed, yields null here.
    val relatedNews = (viewModel.relatedNewsState.value.news as? Async.Success)?.value
    if (relatedNews != null) {
        ShowRelatedNews(
            relatedNews = relatedNews,
            newsVariant = newsVariant,
            isAuthenticated = viewModel.isUserLoggedIn(),
            onNewsClick = onNewsClick
        )
    }
}

@Composable
fun ShowRelatedNews(
    relatedNews: List<News>,
    newsVariant: NewsVariant,
    isAuthenticated: Boolean,
    onNewsClick: (News) -> Unit
) {
    if (relatedNews.isNotEmpty()) {
        NewsColorsLocal(AppTheme.colors, NewsColorsKey.RELATEDNEWS) {}
        PaddedContainer(
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.spacings.size40,
                    vertical = AppTheme.spacings.size20
                )
        ) {
            // Column
            Column(
                modifier = Modifier
                    .padding(vertical = AppTheme.spacings.size40),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.size40),
                horizontalAlignment = Alignment.Start
            ) {
                // isHighlighted receives the login status, so every item is highlighted alike.
                relatedNews.forEach { news ->
                    app.ui.wrappers.NewsListItem(
                        news = news,
                        newsVariant = newsVariant,
                        isHighlighted = isAuthenticated,
                        onClick = onNewsClick
                    )
                }
            }
        }
    }
}
