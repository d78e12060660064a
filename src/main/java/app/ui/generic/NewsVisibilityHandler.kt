/*
 * Opens a news article by id and picks which of the module's card designs to pass based on the
 * Boolean flag.
 */
package app.ui.generic

import androidx.navigation.NavController
import app.domain.grid.Module
import app.format.NavRoutes
import news.News

private class NewsVisibilityHandler(
    private val navController: NavController?,
    private val screen: Module
) : (News, Boolean) -> Unit {
    override fun invoke(news: News, visible: Boolean) {
        // A null controller skips the navigation.
        navController?.let {
            // True selects the featured card design, false the list card design.
            val source = when (visible) {
                true -> screen.moduleConfig.featuredCardDesign
                else -> screen.moduleConfig.listCardDesign
            }
            NavRoutes.navigateToNews(it, news.id, source)
        }
    }
}
