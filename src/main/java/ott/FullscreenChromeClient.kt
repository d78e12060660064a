/*
 * Shows a page's fullscreen view, such as a video, by laying it over the activity window in
 * landscape with the status bars hidden, and undoes all of this when fullscreen ends. customView
 * holds the overlay between the show and hide callbacks, and fullscreenState tells Compose whether
 * fullscreen is active.
 */
package ott

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class FullscreenChromeClient(private val fullscreenState: MutableState<Boolean>, private val context: Context, private val activity: Activity): WebChromeClient() {
    private var customView: View? = null

    override fun onHideCustomView() {
        super.onHideCustomView()
        fullscreenState.value = false;
        // The decor view must be a FrameLayout and the context an Activity, or these casts throw.
        val view = activity.window.decorView;
        (view as FrameLayout).removeView(customView)
        (context as Activity).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // The status bars are shown again only if a view was actually being displayed.
        customView?.let {WindowInsetsControllerCompat(
            activity.window, activity.window.decorView).show(WindowInsetsCompat.Type.statusBars()) }
        customView = null
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        fullscreenState.value = true;
        // A second show while one view is already displayed hides that view instead, so the state
        // set just above ends up false.
        if (customView != null) {
            onHideCustomView();
        } else {
            customView = view
            (context as Activity).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            val view2 = activity.window.decorView;
            (view2 as FrameLayout).addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            view?.let {
                val windowInsetsController = WindowInsetsControllerCompat(
                    activity.window, activity.window.decorView);
                windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
                windowInsetsController.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE); }
        }
    }
}
