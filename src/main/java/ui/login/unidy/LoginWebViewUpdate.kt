package ui.login.unidy

import android.webkit.WebView
import kotlin.jvm.internal.Ref

/** Keeps [webViewRef] on the web view the screen shows, for the back handler. */
class LoginWebViewUpdate(private val webViewRef: Ref.ObjectRef<WebView?>) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webViewRef.element = webView
    }
}
