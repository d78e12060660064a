/*
 * An action that calls refresh on the widget's view model each time it is invoked.
 */
package app.stories

import com.ixsafen.blazesdk.widgets.ui.BlazeBaseWidget

internal class WidgetViewModelRefreshAction(private val widget: BlazeBaseWidget) : () -> Unit by {
    widget.viewModel.refresh()
}
