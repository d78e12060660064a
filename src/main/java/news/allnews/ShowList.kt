/*
 * Lays out a list of news items in a vertical column with theme spacing. The first item is wrapped
 * in a content block and drawn as a highlighted card using featuredVariant. Every later item is
 * drawn as a plain list item using listVariant. Clicks go to onClick with a flag that tells the
 * caller whether the lead item was tapped.
 */
package news.allnews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.news.NewsCardStyle
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.block.ContentBlock as ListContainer
import app.ui.block.BlockVariant as ListType
import app.ui.wrappers.NewsListItem
import news.News
import news.highlighted.NewsHighlightedItem

@Composable
fun ShowList(
    news: List<News>,
    featuredVariant: NewsCardStyle,
    isFeatured: Boolean,
    listVariant: NewsCardStyle,
    onClick: (News, Boolean) -> Unit
) {
    // Padding is horizontal only, and the gap between items uses the same theme spacing value.
    Column(
        modifier = Modifier
            .padding(
                horizontal = AppTheme.dimens.spacing, vertical = 0.dp
            ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list draws an empty column, and a one-item list shows only the highlighted
        // card.
        news.forEachIndexed { index, item ->
            if (index == 0) {
                ListContainer(
                    MakerTheme.colorsOverrides, ListType.LISTNEWS
                ) {
                    // The only path that passes true to onClick.
                    NewsHighlightedItem(
                        variant = featuredVariant,
                        news = item,
                        selected = isFeatured,
                        onClick = {
                            onClick(it, true)
                        }
                    )
                }
            } else {
                // isFeatured feeds both selected above and isHighlighted here, so every row shares
                // one flag.
                NewsListItem(
                    item, newsVariant = listVariant, isHighlighted = isFeatured, onClick = {
                        onClick(it, false)
                    })
            }
        }
    }
}
