package target

import android.graphics.drawable.Drawable
import android.view.View

/**
 * An image target bound to a view: the view it draws into and the drawable that view shows now.
 */
interface ViewAdapter {
    fun getView(): View

    fun getDrawable(): Drawable?
}
