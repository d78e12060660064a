package app.navigation

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.format.NavRoutes
import app.search.ui.SearchScreen
import matchsummary.PlayerSearchItem
import search.SearchElement

/** The search destination: cancel goes back, a found item opens its detail. */
@Composable
fun SearchContent(navController: NavHostController, telemetry: AnalyticsTracker) {
    SearchScreen(
        telemetry = telemetry,
        onClickCancel = PopBackStackLambda(navController),
        onElementClick = SearchElementClickAction(navController),
    )
}

/** Opens the detail of a news item, gallery, video or player picked from the search results. */
class SearchElementClickAction(private val navController: NavController) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (item is PlayerSearchItem) NavRoutes.navigateToPlayerDefault(navController, item.id)
        else if (item is SearchElement) when (item.kind) {
            "news" -> NavRoutes.navigateToNews(navController, item.id)
            "gallery" -> NavRoutes.navigateToGallery(navController, item.id)
            "video" -> NavRoutes.navigateToVideo(navController, item.id)
        }
    }
}
