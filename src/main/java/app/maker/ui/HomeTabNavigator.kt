/*
 * Handles a tap on the home tab. It first records an analytics screen event and a tab-bar event,
 * then navigates to the route of the onComplete item.
 */
package app.maker.ui

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import androidx.navigation.NavHostController
import app.format.NavRoutes
import navbar.NavBarScreenItem
import tracking.Destination

internal class HomeTabNavigator(private val navigator: AnalyticsTracker, private val navController: NavHostController,
    private val onComplete: NavBarScreenItem) : () -> Unit {
    override fun invoke() {
        // The screen is named HOME with an empty second value, and both events use
        // Destination.SINGLE.
        navigator.track(AnalyticsEventBuilder(Destination.SINGLE).buildScreen("HOME", ""),
            EventDescriptor(Destination.SINGLE, "tab-bar", "home").toEventData())
        NavRoutes.navigateFromNavBar(navController, onComplete)
    }
}
