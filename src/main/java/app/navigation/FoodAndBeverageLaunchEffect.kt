/*
 * Suspend effect that tracks one food-and-beverage analytics event, built from two empty strings,
 * with null as the second argument; the scope is ignored.
 */
package app.navigation

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import tracking.Destination

internal class FoodAndBeverageLaunchEffect(
    private val telemetry: AnalyticsTracker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        telemetry.track(AnalyticsEventBuilder(Destination.FOOD_AND_BEVERAGE).build("", ""), null)
    }
}
