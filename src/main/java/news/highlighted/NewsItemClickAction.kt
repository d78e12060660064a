/*
 * Click handler that forwards its stored News to onClick; a null onClick does nothing.
 */
package news.highlighted

import news.News

class NewsItemClickAction(
    private val onClick: ((News) -> Unit)?,
    private val news: News,
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke(news)
    }
}
