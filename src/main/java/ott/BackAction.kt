/*
 * Handles a back press by stepping back in the WebView's history when there is an earlier page,
 * and otherwise clearing the view model's cache and leaving through onBack.
 */
package ott

import android.content.Context
import android.webkit.WebView
import kotlin.jvm.internal.Ref
import webview.FormWebViewModel

class BackAction(private val webViewRef: Ref.ObjectRef<WebView?>, private val viewModel: FormWebViewModel, private val context: Context, private val onBack: () -> Unit): Function0<Unit> {

    override fun invoke() {
        val webView = webViewRef.element;
        if (webView != null && webView.canGoBack()) {
            val webView2 = webViewRef.element;
            if (webView2 != null) {
                webView2.goBack()
            }
        } else {
            // Reached when the ref is still empty or the history has no earlier page.
            viewModel.clearCache(context)
            onBack()
        }
    }
}
