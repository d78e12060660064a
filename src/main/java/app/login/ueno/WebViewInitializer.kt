/*
 * Acts as a view factory that configures the WebView already held in the shared Ref rather than
 * creating one. It attaches a WebViewRedirectClient, enables JavaScript and DOM storage, and loads
 * the account-action URL built by the view model. The Ref must be filled before invoke runs, for
 * example by WebViewCapture, or the non-null assertion throws.
 */
package app.login.ueno

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.content.AppLocale
import kotlin.jvm.internal.Ref

internal class WebViewInitializer(
    private val webViewRef: Ref.ObjectRef<WebView?>,
    private val viewModel: WebViewUenoViewModel,
    private val loadingState: MutableState<Boolean>,
    private val onPageFinished: () -> Unit
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        val webView = webViewRef.element!!
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Attach a dedicated client for this WebView
        webView.webViewClient = WebViewRedirectClient(
            loadingState = loadingState,
            viewModel = viewModel,
            onClose = onPageFinished,
            webView = webView
        )

        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            val packageName = AppLocale.appPackageName(context)
            // The default user agent is replaced only when a non-empty package name is available.
            if (packageName.isNotEmpty()) {
                userAgentString = packageName
            }
        }

        // Building the URL also records the endpoint's redirect parameter in
        // viewModel.redirectUrl.
        val redirectUrl = viewModel.buildRedirectUrl()
        if (redirectUrl.isNotEmpty()) {
            webView.loadUrl(redirectUrl)
        }

        return webView
    }
}
