/*
 * Wraps onClick as a one-argument callback that always passes true.
 */
package news.allnews

import news.News

class NewsClickHandler(
    private val onClick: (News, Boolean) -> Unit
) : (News) -> Unit {
    override fun invoke(newsArticle: News) {
        onClick(newsArticle, true)
    }
}
