/*
 * Builds the WebView used by the Compose host. The view sizes to its content, is slightly
 * translucent, has JavaScript and DOM storage enabled, and keeps links in the same view. Its user
 * agent is the app package name when one is found.
 */
package webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import app.content.AppLocale

class WebViewFactory: Function1<Context, WebView> {

    companion object {
        /**
         * A single stateless instance that callers pass as the AndroidView factory.
         */
        val factory = WebViewFactory()
    }

    override fun invoke(context: Context): WebView {
        return WebView(context).apply {

            // size
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            alpha = 0.99f

            // load urls in place
            webViewClient = LoadInPlaceWebViewClient()

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            // custom user agent, only when one is available
            val packageName = AppLocale.appPackageName(context)
            // An empty package name leaves the default user agent in place. Otherwise the whole
            // string is replaced by the package name, not appended to.
            if(packageName.isNotEmpty()) {
                settings.setUserAgentString(packageName)
            }
        }
    }
}
