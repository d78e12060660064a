package ralrivel.ui

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import tracking.Destination

// Acción (onClick) que abre el bottom sheet de cambio de pase digital y registra el evento
private class SwitchPassClickAction(
    private val viewModel: RalriVelViewModel,
    private val telemetry: AnalyticsTracker,
) : () -> Unit {
    override fun invoke() {
        // Clears the session expiration flag before the switch sheet is shown.
        viewModel.showExpirationSheet.value = false
        viewModel.showSwitchSheet.value = true
        // The path names the switch destination with an empty category, while the event data
        // reports the SEARCH screen.
        telemetry.track(
            AnalyticsEventBuilder(Destination.SWITCH_DIGITAL_PASS)
                .build("category", ""),
            EventDescriptor(
                Destination.SEARCH,
                "cta",
                "cambiar",
            ).toEventData(),
        )
    }
}
