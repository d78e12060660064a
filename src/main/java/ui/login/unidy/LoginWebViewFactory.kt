package ui.login.unidy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Builds the sign-in web view: the Unidy sign-in page with JavaScript and DOM storage. A redirect
 * carrying the Unidy token signs the account in through [viewModel]; with [openExternally] any
 * other page outside the Unidy site opens in the browser. [isLoading] follows page loads and
 * [hasError] is set when a page fails.
 */
class LoginWebViewFactory(
    private val webViewRef: Ref.ObjectRef<WebView?>,
    private val openExternally: Boolean,
    private val viewModel: LoginScreenViewModel,
    private val hasError: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val onClose: () -> Unit,
) : (Context) -> WebView {

    override fun invoke(context: Context): WebView {
        val webView = webViewRef.element ?: WebView(context).also { webViewRef.element = it }
        val signInUrl = viewModel.signInUrl()
        val signInHost = Uri.parse(signInUrl).host
        return webView.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    isLoading.value = false
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    if (request?.isForMainFrame == true) {
                        hasError.value = true
                        isLoading.value = false
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val uri = request?.url ?: return false
                    if (viewModel.onSignInRedirect(uri)) return true
                    if (openExternally && uri.host != null && uri.host != signInHost) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        onClose()
                        return true
                    }
                    isLoading.value = true
                    return false
                }
            }
            if (signInUrl.isNotEmpty()) loadUrl(signInUrl) else hasError.value = true
        }
    }
}
