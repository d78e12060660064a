/*
 * Stores each WebView it is given into a shared Ref for other holders to read.
 */
package app.login.ueno

import android.webkit.WebView
import kotlin.jvm.internal.Ref

internal class WebViewCapture(
    private val webViewRef: Ref.ObjectRef<WebView?>
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webViewRef.element = webView
    }
}
