/*
 * Composes the OTT screen: a top bar with leave, back and forward controls over a WebView that
 * loads urlOtt. WebViewFactory creates the WebView and puts it in webViewRef, which the back and
 * forward actions read. The navigation client writes history flags into states that set which bar
 * buttons are enabled. rememberSaveable keeps the fullscreen and history flags when the activity
 * is recreated.
 */
package ott

import android.app.Activity
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.MakerTheme
import app.mappers2.AppMappers.findActivity
import kotlin.jvm.internal.Ref
import topappbar.WebViewTopBar
import webview.FormWebViewModel

@Composable
fun OttWebView(urlOtt: String, viewModel: FormWebViewModel = hiltViewModel(), onBack: () -> Unit) {
    val context = LocalContext.current
    val view = LocalView.current
    val activity: Activity? = (view.context.findActivity())
    val fullscreenState = rememberSaveable { mutableStateOf(false) }
    val canGoBackState = rememberSaveable {mutableStateOf(false)}
    val canGoForwardState = rememberSaveable {mutableStateOf(false)}
    val webViewRef = Ref.ObjectRef<WebView?>()
    // The bar's own back button always leaves the screen and clears the cache, without stepping
    // through page history.
    Scaffold(
        topBar = {
            WebViewTopBar(
                title = "OTT",
                onBack = ClearCacheAction(viewModel, context, onBack),
                onWebViewBack = GoBackAction(webViewRef),
                onWebViewForward = GoForwardAction(webViewRef),
                backEnabled = canGoBackState.value,
                forwardEnabled = canGoForwardState.value,
            )
        },
        containerColor = MakerTheme.LocalDesignSystem.current.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) {
        // The WebView is left out when no Activity is found, because the fullscreen client needs
        // one.
        if(activity != null) {
            // update stores the WebView on display back into webViewRef.
            AndroidView(
                factory = WebViewFactory(urlOtt, webViewRef, fullscreenState, activity, canGoBackState, canGoForwardState),
                update = WebViewRefSetter(webViewRef)
            )
        }
        // Always enabled, so leaving the screen with system back also goes through BackAction.
        BackHandler(enabled = true, onBack = BackAction(webViewRef, viewModel, context, onBack))
    }

}

// Derives the environment from the second segment of the application id
fun buildEnvironment(): String {
    val str = "com.example.club"
    val split = str.split(".")
    // With the fixed id, the second dot-separated part is "example", which matches neither "ts"
    // nor "qa", so the empty string is returned.
    if ("${split.get(1)}" == "ts") return "PRE" else if ("${split.get(1)}" == "qa") return "QA"
    return ""
}
