package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.content.model.Gallery
import app.content.model.Video
import app.format.NavRoutes
import app.search.ui.SearchScreen
import news.News

/** The search destination: cancel goes back, a found item opens its detail. */
@Composable
fun SearchContent(navController: NavHostController, telemetry: AnalyticsTracker) {
    SearchScreen(
        telemetry = telemetry,
        onClickCancel = PopBackStackLambda(navController),
        onElementClick = SearchElementClickAction(navController),
    )
}

/** Opens the detail of a news item, gallery or video picked from the search results. */
class SearchElementClickAction(private val navController: NavController) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (item) {
            is News -> NavRoutes.navigateToNews(navController, item.id)
            is Gallery -> NavRoutes.navigateToGallery(navController, item.id)
            is Video -> NavRoutes.navigateToVideo(navController, item.id)
        }
    }
}
