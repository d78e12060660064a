/*
 * Wraps a News callback as a function object that forwards each call unchanged.
 */
package app.slider.cta

import news.News

class ModuleClickHandler(
    private val onModuleAction: (News) -> Unit,
) : (News) -> Unit {
    override fun invoke(news: News) {
        onModuleAction(news)
    }
}
