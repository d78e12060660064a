/*
 * Binds a tracker and a view model so the switch bottom sheet can be shown later with a
 * no-argument composable call.
 */
package ralrivel.ui

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable

private class RalriVelScreenLambda(
    private val telemetry: AnalyticsTracker,
    private val viewModel: RalriVelViewModel,
) {
    @Composable
    operator fun invoke() {
        DisplayContentSwitchRalriVelBottomSheet(
            analytics = telemetry,
            viewModel = viewModel,
        )
    }
}
