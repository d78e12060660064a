/*
 * Acts as a no-argument click handler that restarts a preview load, repeating the screen's launch
 * effect: reset the view model, launch PagePreviewLoader on its scope, then opt analytics out.
 */
package app.preview

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RetryPagePreviewClick(
    private val viewModel: PreviewAppViewModel,
    private val pageId: String,
    private val pageHash: String,
    private val telemetry: AnalyticsTracker
) : Function0<Unit> {
    override fun invoke() {
        viewModel.reset()
        viewModel.viewModelScope.launch {
            PagePreviewLoader(viewModel, pageId, pageHash).load()
        }
        telemetry.setOptedOut(true)
    }
}
