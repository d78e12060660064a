/*
 * A suspend callback that takes a coroutine scope and records one analytics event for the
 * digital-pass destination. It does not use the scope it is given.
 */
package app.navigation

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import tracking.Destination
import kotlinx.coroutines.CoroutineScope

class AddRalriVelCoroutine(
    private val telemetry: AnalyticsTracker
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val analyticsHierarchy = AnalyticsEventBuilder(Destination.DIGITAL_PASS).build("", "")
        telemetry.track(analyticsHierarchy, null)
    }
}
