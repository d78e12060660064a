/*
 * Turns a news-card click into an id-only callback and drops the isHidden flag.
 */
package app.peltarel.frontpage

import news.News

class NewsClickAdapter(private val onNewsClick: (String) -> Unit) : (News, Boolean) -> Unit {
    override fun invoke(news: News, isHidden: Boolean) {
        onNewsClick(news.id)
    }
}
