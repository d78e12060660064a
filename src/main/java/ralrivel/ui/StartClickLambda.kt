/*
 * Handles a start click. It turns off loading, opens the expiration sheet and tracks an "iniciar"
 * event under TIMEOUT_DIGITAL_PASS with the SEARCH descriptor.
 */
package ralrivel.ui

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import tracking.Destination

private class StartClickLambda(
    private val viewModel: RalriVelViewModel,
    private val analytics: AnalyticsTracker
) : () -> Unit {
    override fun invoke(): Unit {
        // Loading is cleared before the sheet opens, so the two are not shown at once.
        viewModel.setLoading(false)
        viewModel.showExpirationSheet.value = true

        analytics.track(
            AnalyticsEventBuilder(Destination.TIMEOUT_DIGITAL_PASS)
                .build("category", ""),
            EventDescriptor(
                Destination.SEARCH,
                "cta",
                "iniciar"
            ).toEventData()
        )
    }
}
