/*
 * Opens a news article by its id and always passes the module's list card design as the third
 * argument.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.domain.grid.Module
import app.format.NavRoutes
import news.News

private class NewsNavigator(
    private val navController: NavController?,
    private val screen: Module
) : (News) -> Unit {
    override fun invoke(news: News) {
        // A null controller skips the navigation.
        navController?.let {
            val prioritize = screen.moduleConfig.listCardDesign
            NavRoutes.navigateToNews(it, news.id, prioritize)
        }
    }
}
