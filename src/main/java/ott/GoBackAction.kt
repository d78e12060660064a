/*
 * Steps the WebView back one history entry, and does nothing until the shared ref holds a WebView.
 */
package ott

import android.webkit.WebView
import kotlin.jvm.internal.Ref

class GoBackAction(private val webViewRef: Ref.ObjectRef<WebView?>): Function0<Unit> {
    override fun invoke() {
        val webView = webViewRef.element;
        if (webView != null) {
            webView.goBack()
        }
    }
}
