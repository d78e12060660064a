package app.navigation

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import app.analytics.AnalyticsHierarchy
import tracking.Destination

/**
 * Reports one tracking event for the profile consents destination on each call.
 */
internal suspend fun addConsentsDruidCoroutine(
    telemetry: AnalyticsTracker
) {
    val hierarchy: AnalyticsHierarchy = AnalyticsEventBuilder(Destination.PROFILE_CONSENTS).build("", "")
    telemetry.track(hierarchy, null)
}
