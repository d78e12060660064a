/*
 * Builds and sets up the WebView for the OTT screen, starts loading the URL and stores the view in
 * the shared ref that the navigation actions use.
 */
package ott

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.content.AppLocale
import kotlin.jvm.internal.Ref

class WebViewFactory(private val url: String, private val webViewRef: Ref.ObjectRef<WebView?>, private val fullscreenState: MutableState<Boolean>, private val activity: Activity, private val canGoBackState: MutableState<Boolean>, private val canGoForwardState: MutableState<Boolean>):
    Function1<Context, WebView> {
    override fun invoke(context: Context): WebView {
        val webView = WebView(context);
        // -1 is MATCH_PARENT for both width and height.
        webView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
        webView.setWebChromeClient(FullscreenChromeClient(fullscreenState, context, activity))
        webView.setWebViewClient(NavigationStateClient(canGoBackState, canGoForwardState))
        webView.getSettings().setJavaScriptEnabled(true)
        webView.getSettings().setDomStorageEnabled(true)
        // The package name is added to the default user agent only when it is not empty, separated
        // by a space.
        val packageName = AppLocale.appPackageName(context)
        if (packageName.length > 0) {
            val userAgentString = webView.getSettings().getUserAgentString()
            webView.getSettings().setUserAgentString("${userAgentString} ${packageName}")
        }
        // Non-production builds load the same address with basic-auth credentials
        val split = url.split("https://", limit = 2)
        if (buildEnvironment() == "PRE" || buildEnvironment() == "QA") webView.loadUrl("https://USERNAME:PASSWORD@${"${split.get(1)}"}") else webView.loadUrl(url)
        webViewRef.element = webView
        return webView
    }
}
