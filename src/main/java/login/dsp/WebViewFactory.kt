/*
 * Prepares the login WebView in the shape of a (Context) -> WebView factory. It reuses the WebView
 * already stored in webViewRef instead of building one from the context, sizes it to fill its
 * parent, and attaches a LoginWebViewClient that shares the same state objects. It also enables
 * JavaScript and DOM storage and loads one of two privacy policy URLs from the view model.
 */
package login.dsp

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.content.AppLocale
import kotlin.jvm.internal.Ref

class WebViewFactory(
    private val webViewRef: Ref.ObjectRef<WebView>,
    private val usePrivacyPolicyUrl: Boolean,
    private val viewModel: LoginViewModel,
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val privacyPolicyHolder: Ref.ObjectRef<MutableState<String>>,
    private val showSecondPrivacyPolicy: MutableState<Boolean>,
    private val onClose: () -> Unit
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        // The reference must already hold a WebView when this runs; the context is used only to
        // build the user agent.
        val webView = webViewRef.element
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.webViewClient = LoginWebViewClient(
            errorState = errorState,
            loadingState = loadingState,
            viewModel = viewModel,
            privacyPolicyHolder = privacyPolicyHolder,
            showSecondPrivacyPolicy = showSecondPrivacyPolicy,
            onRedirect = onClose
        )
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // The package name replaces the user agent only when it is non-empty; otherwise the
        // WebView keeps its default.
        val userAgent = AppLocale.appPackageName(context)
        if (userAgent.isNotEmpty()) {
            webView.settings.userAgentString = userAgent
        }
        // When true, an empty raw or resolved privacyPolicyUrl sets errorState. Otherwise an empty
        // resolved second URL sets errorState, but an empty raw second URL leaves the view blank
        // without an error.
        if (usePrivacyPolicyUrl) {
            if (viewModel.privacyPolicyUrl().isNotEmpty()) {
                val data = viewModel.resolveUrl(viewModel.privacyPolicyUrl())
                if (data.isNullOrEmpty()) {
                    errorState.value = true
                } else {
                    webView.loadUrl(viewModel.resolveUrl(viewModel.privacyPolicyUrl()).orEmpty())
                }
            } else {
                errorState.value = true
            }
        } else {
            if (viewModel.secondPrivacyPolicyUrl().isNotEmpty()) {
                val data = viewModel.resolveUrl(viewModel.secondPrivacyPolicyUrl())
                if (data.isNullOrEmpty()) {
                    errorState.value = true
                } else {
                    webView.loadUrl(viewModel.resolveUrl(viewModel.secondPrivacyPolicyUrl()).orEmpty())
                }
            }
        }
        return webView
    }
}
