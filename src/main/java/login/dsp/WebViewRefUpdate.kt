/*
 * Stores each WebView it receives into the shared reference, replacing any earlier one.
 */
package login.dsp

import android.webkit.WebView
import kotlin.jvm.internal.Ref

class WebViewRefUpdate(
    private val webViewRef: Ref.ObjectRef<WebView>
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webViewRef.element = webView
    }
}
