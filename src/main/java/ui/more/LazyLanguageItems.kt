/*
 * Renders the social network at a lazy-list index as an icon that reports to the analytics tracker
 * and, when clicked, opens that network's URL.
 */
package ui.more

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.content.model.SocialNetwork

internal class LazyLanguageItems(
    private val items: List<SocialNetwork>,
    private val itemContent: AnalyticsTracker,
    private val navController: NavController,
    private val uriHandler: UriHandler
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside items throws, so callers must pass indices below items.size.
        val item = items[index]
        // Each composition builds a new OpenUrlAction for this item, and that action does nothing
        // when the item's URL is empty.
        DrawSocialNetworkIcon(
            socialNetwork = item,
            telemetry = itemContent,

            onClick = OpenUrlAction(item, navController, uriHandler)
        )
    }
}
