/*
 * Shows a WebView's fullscreen content, such as video, by attaching it over the whole activity
 * decor view. While it is shown, the screen switches to landscape and the status bar is hidden;
 * hiding removes the view, forces portrait and shows the status bar again. The shared Compose
 * state becomes true on show and false on hide. Show and hide are expected to alternate.
 */
package app.widgets.script

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class FullscreenWebChromeClient(
    val state: MutableState<Boolean>,
    val context: Context,
    val activity: Activity
) : WebChromeClient() {

    /**
     * The fullscreen view currently attached, or null when none is shown; hide shows the status
     * bar again only when this is non-null.
     */
    private var customView: View? = null

    override fun onHideCustomView() {
        super.onHideCustomView()
        state.value = false
        val decor = activity.window.decorView as FrameLayout
        decor.removeView(customView)
        (context as Activity).requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        if (customView != null) {
            val insetsController = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            insetsController.show(WindowInsetsCompat.Type.statusBars())
        }
        customView = null
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        state.value = true
        // If a view is already attached, a second show acts as a toggle. The state set to true
        // above is reset to false by the hide path, and the new view is never added.
        if (customView != null) {
            onHideCustomView()
            return
        }
        customView = view
        (context as Activity).requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
        val decor = activity.window.decorView as FrameLayout
        decor.addView(customView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        // Swiping from the edge brings the hidden status bar back for a short time without leaving
        // fullscreen.
        if (view != null) {
            val insetsController = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            insetsController.hide(WindowInsetsCompat.Type.statusBars())
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
