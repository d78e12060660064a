/*
 * Suspend effect that tracks a single analytics event for the competition destination; the given
 * coroutine scope is not used.
 */
package app.navigation

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import tracking.Destination

internal class PeltaRelLaunchEffect(
    private val telemetry: AnalyticsTracker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        telemetry.track(AnalyticsEventBuilder(Destination.COMPETITION).build("", ""), null)
    }
}
