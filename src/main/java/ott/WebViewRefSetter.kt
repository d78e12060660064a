/*
 * Compose update callback that stores the current WebView in the shared ref.
 */
package ott

import android.webkit.WebView
import kotlin.jvm.internal.Ref

class WebViewRefSetter(private val webViewRef: Ref.ObjectRef<WebView?>): Function1<WebView, Unit> {
    override fun invoke(it: WebView) {
        webViewRef.element = it
    }
}
