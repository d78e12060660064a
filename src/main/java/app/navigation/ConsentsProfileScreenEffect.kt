package app.navigation

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import tracking.Destination

/** The consents screen's LaunchedEffect block: sends one profile consents event per run. */
internal class ConsentsProfileScreenEffect(
    private val telemetry: AnalyticsTracker,
) {
    suspend fun run() {
        telemetry.track(AnalyticsEventBuilder(Destination.PROFILE_CONSENTS).build("", ""), null)
    }
}
