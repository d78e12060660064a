package app.navigation

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import tracking.Destination

class RalriVelTicketsCoroutine(
    private val viewModel: AnalyticsTracker,
) {
    suspend fun run() {
        // Only records one analytics event; it navigates nowhere.
        viewModel.track(
            AnalyticsEventBuilder(Destination.TICKETS_DIGITAL_PASS).build("", ""),
            null
        )
    }
}
