/*
 * Moves the referenced web view forward one page, and does nothing when the reference holds no
 * view.
 */
package app.torbero

import android.webkit.WebView
import kotlin.jvm.internal.Ref

class WebViewGoForwardAction(
    private val webViewRef: Ref.ObjectRef<WebView>
) : () -> Unit {
    override fun invoke() {
        webViewRef.element?.goForward()
    }
}
