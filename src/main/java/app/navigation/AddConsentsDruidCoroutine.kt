/*
 * Sends one analytics event for the profile consents destination through the given tracker. The
 * class wraps that suspend function so it can be passed wherever a suspend block that receives a
 * CoroutineScope is expected.
 */
package app.navigation

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import app.analytics.AnalyticsHierarchy
import tracking.Destination

internal suspend fun addConsentsDruidCoroutine(
    telemetry: AnalyticsTracker
) {
    val hierarchy: AnalyticsHierarchy = AnalyticsEventBuilder(Destination.PROFILE_CONSENTS).build("", "")
    telemetry.track(hierarchy, null)
}

/** [addConsentsDruidCoroutine] as a LaunchedEffect block; the scope is not used. */
internal class AddConsentsDruidCoroutine(
    private val telemetry: AnalyticsTracker
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = addConsentsDruidCoroutine(telemetry)
}
