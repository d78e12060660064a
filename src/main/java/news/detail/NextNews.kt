/*
 * Shows the highlighted card for the following news item, using the NEXTNEWS color variant. The
 * card appears only when the state is Success with a non-null item. Failure, or Success holding
 * null, renders nothing, and any other state type throws.
 */
package news.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.news.NewsCardStyle as NewsVariant
import app.repository.AppError
import app.theme.AppTheme
import app.ui.components.PaddedContainer
import app.ui.block.BlockVariant as NewsColorsKey
import app.ui.block.ThemedContentBlock as NewsColorsLocal
import app.ui.block.ContentBlock as NewsColorsOverride
import news.News
import news.highlighted.NewsHighlightedItem
import app.async.Async as Result

@Composable
fun NextNews(nextNewsState: Result<AppError, News?>, isCompact: Boolean, onNewsClick: (News) -> Unit, newsVariant: NewsVariant) {
    if (nextNewsState is Result.Success) {
        val nextNews = nextNewsState.value
        if (nextNews != null) {
            // The themed block gets empty content, so it draws nothing of the item itself.
            NewsColorsLocal(colors = AppTheme.colors, variant = NewsColorsKey.NEXTNEWS, content = {})
            PaddedContainer(modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalPadding, vertical = AppTheme.dimens.verticalPadding)) {
                // These overrides apply only to the card inside the padded container.
                NewsColorsOverride(AppTheme.colorsOverrides, NewsColorsKey.NEXTNEWS) {
                    NewsHighlightedItem(news = nextNews, variant = newsVariant, onClick = onNewsClick)
                }
            }
        }
    } else if (nextNewsState !is Result.Failure) {
        throw NoWhenBranchMatchedException()
    }
}
