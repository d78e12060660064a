/*
 * Steps the referenced WebView forward in its history. It does nothing while the reference is
 * null.
 */
package webview

import android.webkit.WebView
import kotlin.jvm.internal.Ref

class GoForwardAction(
    val webViewRef: Ref.ObjectRef<WebView?>
): Function0<Unit> {
    override fun invoke() {
        webViewRef.element?.run {
            goForward()
        }
    }
}
