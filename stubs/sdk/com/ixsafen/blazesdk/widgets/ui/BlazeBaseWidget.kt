// Stands in for the stories SDK's view-based widget (com.ixsafen.blazesdk, not served here): with
// no stories server it never holds content.
package com.ixsafen.blazesdk.widgets.ui

import android.content.Context
import android.widget.FrameLayout

open class BlazeBaseWidget(context: Context) : FrameLayout(context) {
    /** The widget's set-up state; null until the app initializes the widget. */
    @JvmField
    var h: Any? = null

    val viewModel = WidgetViewModel()

    /** Called as the widget's list scrolls. */
    open fun onListScrolled() = Unit

    class WidgetViewModel internal constructor() {
        var isVisible: Boolean = false
            private set

        /** Reloads the widget's content: there is none in this stand-in. */
        fun refresh() = Unit

        /** Records whether the widget is on screen. */
        fun e(visible: Boolean) {
            isVisible = visible
        }
    }
}
