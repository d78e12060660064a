/*
 * Tracks the TICKETS_DETAIL_DIGITAL_PASS destination through the AnalyticsTracker, with levels 3
 * and 4 set to empty strings and with null content.
 */
package app.navigation

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import tracking.Destination
import kotlinx.coroutines.CoroutineScope

class TicketDetailPassFlow(val telemetry: AnalyticsTracker) {
    suspend operator fun invoke(scope: CoroutineScope) {
        telemetry.track(
            hierarchy = AnalyticsEventBuilder(Destination.TICKETS_DETAIL_DIGITAL_PASS)
                .withLevels(
                    lvl3 = "",
                    lvl4 = ""
                ),
            content = null
        )
    }
}
