/*
 * Chooses a highlighted news card layout by style. Style A shows selection as a badge. Every other
 * style uses variant B and shows selection through its exclusive flag.
 */
package news.highlighted

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.news.NewsCardStyle
import news.News

@Composable
fun NewsHighlightedItem(news: News, variant: NewsCardStyle = NewsCardStyle.B, modifier: Modifier = Modifier, selected: Boolean = false, onClick: ((News) -> Unit)? = null) {
    when (variant) {
        NewsCardStyle.A -> {
            NewsHighlightedContentVariantA(modifier = modifier, new = news, onClick = onClick, showBadge = selected)
        }
        else -> {
            // Reached by the default B and by any other style that is not A.
            NewsHighlightedContentVariantB(modifier = modifier, news = news, onClick = onClick, showExclusive = selected)
        }
    }
}
