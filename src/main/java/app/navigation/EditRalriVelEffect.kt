/*
 * Suspend effect that tracks one analytics event for the edit digital pass destination; the
 * coroutine scope argument goes unused.
 */
package app.navigation

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import tracking.Destination

internal class EditRalriVelEffect(
    private val telemetry: AnalyticsTracker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        telemetry.track(AnalyticsEventBuilder(Destination.EDIT_DIGITAL_PASS).build("", ""), null)
    }
}
