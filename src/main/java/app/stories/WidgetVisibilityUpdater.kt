/*
 * Holds a widget and a flag, and passes the flag to widget.viewModel.e when invoked.
 */
package app.stories

import com.ixsafen.blazesdk.widgets.ui.BlazeBaseWidget

private class WidgetVisibilityUpdater(
    private val widget: BlazeBaseWidget,
    private val visible: Boolean
) : () -> Unit {
    override fun invoke() {
        widget.viewModel.e(visible)
    }
}
