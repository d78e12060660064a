/*
 * Renders an HTML string in a WebView embedded in Compose. The HTML is wrapped with body styling
 * in the given color, or in the design system's primary text color when no color is given. Nothing
 * is drawn if no Activity can be found from the view's context, because the fullscreen chrome
 * client needs one. Content is loaded only inside the factory, so a later change to content or
 * color does not reload an existing WebView.
 */
package app.widgets.script

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.format.colorToHexRgb
import app.theme.LocalDesignSystem
import app.ui.components.wrapWithBodyStyle
import app.mappers2.AppMappers.findActivity
import webview.FormWebViewModel

@Composable
fun ScriptWebView(
    content: String,
    viewModel: FormWebViewModel = hiltViewModel(),
    color: Color? = null
) {
    val context = LocalView.current.context

    val activity = context.findActivity()

    // Saved across recreation; the chrome client writes to it when fullscreen starts and ends.
    val isFullscreen = rememberSaveable { mutableStateOf(false) }

    var webView: WebView? = null

    val finalColor = color ?: LocalDesignSystem.current.textColors.primary

    if(activity != null) {
        AndroidView(
            factory = { ctx ->
                WebView(ctx).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    webChromeClient = FullscreenWebChromeClient(isFullscreen, ctx, activity)
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true

                    // Empty content skips loading, which leaves the WebView blank.
                    if (content.isNotEmpty()) {
                        loadDataWithBaseURL(null, wrapWithBodyStyle(content, colorToHexRgb(finalColor)), "text/html", "UTF-8", null)
                    }

                    webView = this
                    // The cache is cleared once for each created WebView, after the load call has
                    // been made.
                    viewModel.clearCache(ctx)
                }
            },
            update = { view ->
                webView = view
            }
        )
    }
}
