/*
 * Adapts an optional news callback into a no-argument function bound to one item.
 */
package news.highlighted

import news.News

class NewsTapAction(val onClick: ((News) -> Unit)?, val news: News) : () -> Unit {
    override fun invoke() {
        onClick?.invoke(news)
    }
}
