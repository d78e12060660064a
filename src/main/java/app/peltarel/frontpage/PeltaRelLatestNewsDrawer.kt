/*
 * Draws the latest-news module as a titled top header with an inert button over a news list in
 * card style A. showFull selects featured mode. Each card click is reduced to the news id before
 * it reaches onClickNews.
 */
package app.peltarel.frontpage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.domain.grid.ButtonPosition
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import app.news.NewsCardStyle
import components.header.moduleHeaderFooter
import com.weldaria.maker.common.R
import news.News
import news.allnews.ShowList

@Composable
fun drawLatestNews(
    newsList: List<News>,
    gridConfig: GridConfig,
    showFull:Boolean,
    onClickNews:(String) -> Unit
) {
    moduleHeaderFooter(
        model = ModuleHeaderModel(
            headerTitle = stringResource(R.string.ch_latest_latest_news),
            headerPosition = ButtonPosition.TOP
        ),
        buttonAction = LatestNewsClickNoOp,
        showContent = true,
        gridConfig = gridConfig
    ) {
        // Keying remember on onClickNews reuses one adapter across recompositions and builds a new
        // one only when the callback changes.
        ShowList(
            news = newsList,
            featuredVariant = NewsCardStyle.A,
            isFeatured = showFull,
            listVariant = NewsCardStyle.A,
            onClick = remember(onClickNews) { NewsClickAdapter(onClickNews) }
        )
    }
}
