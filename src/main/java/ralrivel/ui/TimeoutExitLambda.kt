/*
 * Handles the exit action. It calls the supplied onDismiss, then tracks a "salir" event under
 * TIMEOUT_DIGITAL_PASS with the SEARCH descriptor.
 */
package ralrivel.ui

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import tracking.Destination

private class TimeoutExitLambda(
    private val onDismiss: () -> Unit,
    private val analytics: AnalyticsTracker
) : () -> Unit {
    override fun invoke(): Unit {
        // Dismissal runs before tracking, so an analytics error cannot keep the screen open.
        onDismiss()
        analytics.track(
            AnalyticsEventBuilder(Destination.TIMEOUT_DIGITAL_PASS)
                .build("category", ""),
            EventDescriptor(
                Destination.SEARCH,
                "cta",
                "salir"
            ).toEventData()
        )
    }
}
