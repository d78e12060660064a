/*
 * Copies whether the WebView can go back or forward into Compose states that enable the top bar
 * buttons.
 */
package ott

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class NavigationStateClient(private val canGoBackState: MutableState<Boolean>, private val canGoForwardState: MutableState<Boolean>): WebViewClient() {
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // A null view counts as having no history, so both buttons become disabled.
        val canGoBack = view?.canGoBack() ?: false;
        canGoBackState.value = canGoBack
        canGoForwardState.value = view?.canGoForward() ?: false;
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    /**
     * Refreshes only the back flag and leaves the forward flag to doUpdateVisitedHistory.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        val canGoBack = view.canGoBack();
        canGoBackState.value = canGoBack
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Deferring to the default lets the WebView load every link itself.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
