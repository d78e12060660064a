/*
 * Runs onAttached once, on the view's first attach. The listener removes itself first, then throws
 * if widget.h is null, and only then calls back.
 */
package app.stories

import android.view.View
import com.ixsafen.blazesdk.shared.exceptions.BlazeException
import com.ixsafen.blazesdk.widgets.ui.BlazeBaseWidget

private class WidgetAttachListener(
    private val view: View,
    private val widget: BlazeBaseWidget,
    private val onAttached: () -> Unit
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        widget.h ?: throw BlazeException.WidgetNotInitializedException
        onAttached()
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
