package app.torbero

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import kotlin.jvm.internal.Ref

/**
 * The food and beverage store's page at [webUrl]. Back goes back inside the page while it can,
 * then leaves through [onBack].
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun FoodAndBeverageWebView(webUrl: String, onBack: () -> Unit) {
    val webViewRef = remember { Ref.ObjectRef<WebView>() }
    BackHandler {
        if (webViewRef.element?.canGoBack() == true) WebViewGoBackAction(webViewRef)() else onBack()
    }
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = WebViewClient()
                webViewRef.element = this
                loadUrl(webUrl)
            }
        },
        update = { if (it.url != webUrl) it.loadUrl(webUrl) }
    )
}
