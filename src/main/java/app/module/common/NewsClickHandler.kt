/*
 * Navigates to a clicked news item's route, passing the module's featured card design as the
 * source for featured clicks and its list card design otherwise; without a NavController the click
 * does nothing.
 */
package app.module.common

import androidx.navigation.NavController
import app.domain.grid.Module
import app.format.NavRoutes
import news.News

/**
 * Standard handler for news item clicks.
 */
internal class NewsClickHandler(
    private val navController: NavController?,
    private val config: Module,
) : (News, Boolean) -> Unit {
    override fun invoke(news: News, isFeatured: Boolean) {
        navController?.let {
            val source =
                if (isFeatured) {
                    config.moduleConfig.featuredCardDesign
                } else {
                    config.moduleConfig.listCardDesign
                }
            NavRoutes.navigateToNews(it, news.id, source)
        }
    }
}
