package app.login.druid

import android.net.Uri
import android.webkit.JavascriptInterface

/**
 * The login page's bridge ("JsBridge"): what a page of the login page's origin (scheme, host and port of [loginUrl])
 * posts is handed to [onValue]; what another page ([pageUrl], the page on screen) posts is dropped.
 */
class JsToKotlinBridgeDruid(private val onValue: (String) -> Unit) {
    @Volatile var loginUrl: String? = null
    @Volatile var pageUrl: String? = null

    @JavascriptInterface
    fun postMessage(value: String) {
        val login = loginUrl?.let(Uri::parse) ?: return
        val page = pageUrl?.let(Uri::parse) ?: return
        if (login.host != null && page.scheme.equals(login.scheme, true) && page.host.equals(login.host, true) && page.port == login.port) onValue(value)
    }
}
