package dranolin.webview

import android.webkit.WebView
import kotlin.jvm.internal.Ref

// Stores the created WebView in the given reference.
class WebViewCapture(val viewRef: Ref.ObjectRef<WebView?>) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        // Replaces any earlier value, so the last WebView passed in is kept.
        viewRef.element = webView
    }
}
