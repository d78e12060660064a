/*
 * Opens the news screen for a clicked news id; nothing happens while the NavController is null.
 */
package peltarel.content

import androidx.navigation.NavController
import app.format.NavRoutes

class NewsClickHandler(
    private val navController: NavController?
) : (String) -> Unit {
    override fun invoke(newsId: String) {
        navController?.let {
            NavRoutes.navigateToNews(navController, newsId)
        }

    }
}
