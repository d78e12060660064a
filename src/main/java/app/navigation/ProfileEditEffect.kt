/*
 * Builds a coroutine body that tracks one Destination.PROFILE_EDIT analytics event each time it
 * runs.
 */
package app.navigation

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import tracking.Destination

fun ProfileEditEffect(telemetry: AnalyticsTracker): suspend CoroutineScope.() -> Unit = {
    telemetry.track(AnalyticsEventBuilder(Destination.PROFILE_EDIT).build("", ""), null)
}
