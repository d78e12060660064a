package ralrivel.ui

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable

// Re-runs the expiration bottom sheet when its recompose scope restarts.
private class RalriVelScreenRecomposer(
    private val analytics: AnalyticsTracker,
    private val viewModel: RalriVelViewModel,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments captured from the original call are passed again unchanged.
        DisplayContentExpirationSessionBottomSheet(
            analytics,
            viewModel,
            onDismiss,
        )
    }
}
