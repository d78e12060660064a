/*
 * Renders an HTML fragment inside an Android WebView embedded in Compose, with the body text
 * colored by the given color or the theme's primary text color. The factory builds and configures
 * the WebView once, passes link handling to LinkInterceptingWebViewClient along with the privacy,
 * config, link and URI-handler callbacks, then loads the wrapped markup. A lifecycle observer
 * tears down the captured WebView on ON_DESTROY.
 */
package app.ui.components

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.logging.AppLogger
import app.config.Config as AppConfig
import app.content.AppLocale
import app.format.colorToHexRgb
import app.module.common.LifecycleEffect
import app.theme.MakerTheme
import webview.FormWebViewModel

@Composable
fun WebViewText(
    html: String,
    style: TextStyle? = null,
    viewModel: FormWebViewModel = hiltViewModel(),
    appConfig: AppConfig? = null,
    onPrivacy: (() -> Unit)? = null,
    onLink: ((String) -> Unit)? = null,
    color: Color? = null
) {
    val uriHandler = LocalUriHandler.current

    // An explicit color wins over the theme color; the result becomes a hex RGB string for the
    // body style.
    val containerColor = if (color != null) color else MakerTheme.colors.text.primary
    var webView : WebView? = null

    AndroidView(
        factory = { ctx ->
            WebView(ctx).apply {
                // Captured so the lifecycle handler below can reach the view the factory created.
                webView = this
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                alpha = 0.99f
                setBackgroundColor(Color.Transparent.hashCode())
                alpha = 0.99f
                webViewClient = LinkInterceptingWebViewClient(onPrivacy, appConfig, onLink, uriHandler)
                settings.domStorageEnabled = true
                val packageName = AppLocale.appPackageName(ctx)
                if (packageName.isNotEmpty())
                    // Set only when a package name was found, so an empty result keeps the
                    // WebView's default user agent.
                    settings.userAgentString = packageName
                // Empty html skips loading, leaving the transparent view blank.
                if (html.isNotEmpty()) {
                    loadDataWithBaseURL(null, wrapWithBodyStyle(html, colorToHexRgb(containerColor)), "text/html", "UTF-8", null)
                }
                viewModel.clearCache(ctx)
            }
        },
        modifier = Modifier.fillMaxSize()
    )

    // Release the WebView once the lifecycle is destroyed
    LifecycleEffect { _, event ->
        webView?.apply {
            when (event) {
                // Only ON_DESTROY acts: children are removed before destroy() releases the
                // WebView.
                Lifecycle.Event.ON_DESTROY -> {
                    AppLogger.log("WEBVIEW: Destroy")
                    webView?.removeAllViews()
                    webView?.destroy()
                }
                else -> {}
            }
        }
    }
}

/**
 * Puts html unescaped into the body, so its markup renders; colorString goes as given into the CSS
 * color property.
 */
fun wrapWithBodyStyle(html: String, colorString: String): String {
    return """<body style="
    color: $colorString;
">$html</body>"""
}
