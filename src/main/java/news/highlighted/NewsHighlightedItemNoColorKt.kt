/*
 * Draws the uncoloured highlighted news card for style A only, passing selection as its exclusive
 * flag; other styles draw nothing.
 */
package news.highlighted

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.news.NewsCardStyle
import news.News

@Composable
fun NewsHighlightedItemNoColor(news: News, variant: NewsCardStyle = NewsCardStyle.B, selected: Boolean, modifier: Modifier = Modifier, onClick: ((News) -> Unit)? = null) {
    // With the default variant B, nothing is rendered unless callers pass A.
    when (variant) {
        NewsCardStyle.A -> {
            NewsHighlightedContentVariantANoColor(modifier = modifier, new = news, onClick = onClick, showExclusive = selected)
        }
        else -> {}
    }
}
