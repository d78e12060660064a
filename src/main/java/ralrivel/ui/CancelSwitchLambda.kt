/*
 * Handles the cancel action on the switch sheet. It hides the sheet through the view model's
 * showSwitchSheet flag, then reports a "cancelar" event under SWITCH_DIGITAL_PASS.
 */
package ralrivel.ui

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import tracking.Destination

private class CancelSwitchLambda(
    private val viewModel: RalriVelViewModel,
    private val analytics: AnalyticsTracker
) : () -> Unit {
    override fun invoke(): Unit {
        // The sheet is hidden before tracking, so an error in the analytics call cannot leave the
        // sheet open.
        viewModel.showSwitchSheet.value = false

        analytics.track(
            AnalyticsEventBuilder(Destination.SWITCH_DIGITAL_PASS)
                .build("category", ""),
            EventDescriptor(
                Destination.SEARCH,
                "cta",
                "cancelar"
            ).toEventData()
        )
    }
}
