package ralrivel.ui

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs the expiration bottom sheet when its recompose scope restarts.
private class RalriVelScreenRecomposer(
    private val analytics: AnalyticsTracker,
    private val viewModel: RalriVelViewModel,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int
) : (Composer?, Int) -> Unit {
    override operator fun invoke(composer: Composer?, changed: Int) {
        // Setting bit 0 of the changed flags forces the restarted call to recompose instead of
        // being skipped.
        val updatedFlags = updateChangedFlags(changedFlags or 0x00000001)
        // The arguments captured from the original call are passed again unchanged.
        DisplayContentExpirationSessionBottomSheet(
            analytics,
            viewModel,
            onDismiss,
            composer,
            updatedFlags
        )
    }
}
