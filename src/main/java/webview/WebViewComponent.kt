/*
 * Hosts a WebView in Compose, created by the shared WebViewFactory. On every update it loads the
 * given URL or inline HTML, then asks the view model to clear its cache.
 */
package webview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun WebViewComponent(
    url: String,
    loadAsData: Boolean? = false,
    modifier: Modifier = Modifier,
    viewModel: FormWebViewModel = hiltViewModel()
) {

    val context = LocalContext.current

    AndroidView(
        factory = WebViewFactory.factory,
        modifier = modifier,
        update = { view ->
            // load the url, or the given html itself when loadAsData is set
            if (url.isNotEmpty()) {
                // loadAsData is nullable, and null is treated like false, so the string is loaded
                // as a URL. An empty string loads nothing in either mode.
                if (loadAsData == true)
                    // Here the string itself is the page's HTML content.
                    view.loadData(url, "text/html", "utf-8")
                else view.loadUrl(url)
            }

           viewModel.clearCache(context)
        },
    )
}
