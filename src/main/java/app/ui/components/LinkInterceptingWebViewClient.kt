/*
 * Sends every link tap in a WebView to app handlers instead of loading it in the WebView, because
 * the method always returns true.
 */
package app.ui.components

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.platform.UriHandler
import app.config.Config as AppConfig

internal class LinkInterceptingWebViewClient(
    private val privacyAction: (() -> Unit)?,
    private val linkConfig: AppConfig?,
    private val externalLinkHandler: ((String) -> Unit)?,
    private val uriHandler: UriHandler
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request becomes the text "null", which is handled like any other URL.
        val url = request?.url.toString()
        return if (url.contains("maker://politica-privacidad")) {
            privacyAction?.invoke()
            true
        } else {
            // With no config or no legal pages, the URI handler opens the link. Listed pages must
            // match exactly.
            val supportedPages = linkConfig?.legalPages ?: return true.also {
                uriHandler.openUri(url)
            }
            if (supportedPages.contains(url)) externalLinkHandler?.invoke(url) else uriHandler.openUri(url)
            true
        }
    }
}
