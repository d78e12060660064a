/*
 * Reloads the WebView with the redirect URL, which the view model builds anew on each call.
 */
package app.login.ueno

import android.webkit.WebView

internal class RedirectReloadAction(
    private val webView: WebView,
    private val viewModel: WebViewUenoViewModel
) : () -> Unit {
    override fun invoke() {
        webView.loadUrl(viewModel.buildRedirectUrl())
    }
}
