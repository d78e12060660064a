/*
 * Calls onListScrolled on the widget for every scroll callback of the RecyclerView, after the base
 * handling.
 */
package app.stories

import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.blazesdk.widgets.ui.BlazeBaseWidget

internal class BlazeWidgetScrollListener(private val widget: BlazeBaseWidget) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        widget.onListScrolled()
    }
}
