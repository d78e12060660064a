/*
 * Reports the WebView's content height through the callback, both when the page first becomes
 * visible and when loading finishes, and skips null views.
 */
package app.forms

import android.webkit.WebView
import android.webkit.WebViewClient

class FormWebViewClient(private val onHeightChange: (Int) -> Unit) : WebViewClient() {
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        if (view != null) {
            onHeightChange(view.contentHeight)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (view != null) {
            onHeightChange(view.contentHeight)
        }
    }
}
