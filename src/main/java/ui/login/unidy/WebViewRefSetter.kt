package ui.login.unidy

import android.webkit.WebView
import kotlin.jvm.internal.Ref

/**
 * Uklada WebView do reference.
 */
internal fun webViewRefSetter(ref: Ref.ObjectRef<WebView?>): (WebView) -> Unit = {
    ref.element = it
}

/**
 * The update step of a web view the screen created and holds itself ([webView]): there is no
 * reference left to fill, so nothing changes.
 */
class WebViewRefSetter(private val webView: WebView?) : (WebView) -> Unit {
    override fun invoke(view: WebView) {}
}
