package app.login.druid

import android.webkit.JavascriptInterface

/** The login page's bridge ("JsBridge"): what the page posts is handed to [onValue]. */
class JsToKotlinBridgeDruid(private val onValue: (String) -> Unit) {
    @JavascriptInterface
    fun postMessage(value: String) = onValue(value)
}
