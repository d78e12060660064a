package ralrivel.ui

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor

/**
 * Logs a sheet action as two events: the one on the sheet the user leaves (when given), then the
 * one on the screen the user lands on. Each goes to the screen its descriptor names.
 */
internal object EventLogUtils {
    fun track(telemetry: AnalyticsTracker, navStartDesc: EventDescriptor?, navEndDesc: EventDescriptor) {
        listOfNotNull(navStartDesc, navEndDesc).forEach { descriptor ->
            descriptor.category?.let { screen ->
                telemetry.track(AnalyticsEventBuilder(screen).build("category", ""), descriptor.toEventData())
            }
        }
    }
}
