package webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps every link navigation inside the same WebView.
 */
class LoadInPlaceWebViewClient: WebViewClient() {

    // don't intercept link requests,
    // the existing webview loads them itself
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return false
    }
}
