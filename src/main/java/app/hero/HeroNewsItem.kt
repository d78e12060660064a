/*
 * Wraps one News value as a HeroItem, with equality following the wrapped news.
 */
package app.hero

import news.News

data class HeroNewsItem(val news: News) : HeroItem()
