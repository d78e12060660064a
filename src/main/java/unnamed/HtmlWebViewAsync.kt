/*
 * Shows HTML in a single WebView that is kept across recompositions and destroyed when the
 * composable leaves composition. Each new htmlContent goes from a worker thread to a main-looper
 * Handler and then into processedHtml. AndroidView's update reads that state, so each new value
 * reloads the page. Before loading, the HTML is wrapped with a body style built from a colour.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.format.toHexRgb
import app.theme.MakerTheme
import app.ui.components.wrapWithBodyStyle
import webview.FormWebViewModel

/**
 * viewModel is used only to call clearCache on each update.
 */
@Composable
fun HtmlWebViewAsync(
    viewModel: FormWebViewModel = hiltViewModel(),
    htmlContent: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color? = null
) {
    val context = LocalContext.current

    // Without remember, each recomposition would create a new WebView and lose the loaded page.
    val webView = remember {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }
    // Keyed on the remembered instance, so destroy runs once when the composable leaves
    // composition.
    DisposableEffect(webView) {
        onDispose { webView.destroy() }
    }
    // Stays null until the first post lands, so update loads nothing before then.
    val processedHtml = remember { mutableStateOf<String?>(null) }

    // Each post goes to the main looper, so processedHtml is always written on the main thread.
    val handler = Handler(Looper.getMainLooper())
    // The content last passed in; a worker of older content posts nothing.
    val latestHtml by rememberUpdatedState(htmlContent)

    // Restarts whenever htmlContent changes. Example: content A arrives, then B; if A's post runs
    // after latestHtml has become B, the check A == B fails and A is dropped.
    LaunchedEffect(htmlContent) {
        // A worker thread posts the content back to the main thread
        Thread(
            Runnable { handler.post { if (htmlContent == latestHtml) processedHtml.value = htmlContent } }
        ).start()
    }
    // An explicit backgroundColor wins; otherwise the theme's primary colour is used. The colour
    // goes into the wrapped HTML as hex RGB, not onto the view.
    var primary: Color
    if (backgroundColor == null){
        val theme = MakerTheme.LocalDesignSystem.current
        primary = theme.palette.primary
    }else{
        primary = backgroundColor

    }

    AndroidView(
        factory = {
            webView.apply {
                this.setBackgroundColor(Color.Transparent.hashCode())
            }
        },
        modifier = modifier,
        update = { view ->
            processedHtml.value?.let {
                // The base URL is null. clearCache below also runs on updates where processedHtml
                // is still null.
                view.loadDataWithBaseURL(
                    null,
                    wrapWithBodyStyle(it, primary.toHexRgb()),
                    "text/html",
                    "UTF-8",
                    null
                )
            }

            viewModel.clearCache(context)
        }
    )
}
