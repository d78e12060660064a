/*
 * Shows a web page in a Compose screen, either a given URL or a login page built from a stored
 * template, with a top bar for back, forward and leaving. A WebChromeClient handles HTML5
 * fullscreen views on the activity's decor view, and a WebViewClient feeds the saveable
 * back/forward states that drive the top bar and the back handler. A URL with the "lltm" scheme
 * ends the login: its code is saved through the view model, then onLoginRedirect and
 * onSuccessLogin run. Leaving by the top bar, or by system back with no web history, calls
 * onLoginRedirect before onBack.
 */
package webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.AppLocale
import app.theme.MakerTheme
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import topappbar.WebViewTopBar
import app.mappers2.AppMappers.findActivity

@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter", "UnusedMaterial3ScaffoldPaddingParameter")
fun WebViewScreen(
    onBack:()->Unit,
    viewModel: FormWebViewModel = hiltViewModel(),
    onSuccessLogin:()->Unit,
) {
    val ctx = LocalContext.current
    // ctx is passed to onLoginRedirect, while the view's context is used to look up the activity
    // whose window the fullscreen handling needs.
    val ctx2 = LocalView.current.context
    val activity = ctx2?.findActivity()
    // rememberSaveable keeps these flags across configuration changes, such as the rotations
    // forced by the fullscreen handling.
    val fullscreen = rememberSaveable { mutableStateOf(false) }
    val canGoBackState = rememberSaveable { mutableStateOf(false) }
    val canGoForwardState = rememberSaveable { mutableStateOf(false) }
    // A plain local set by the AndroidView factory and update; the top bar and back handler
    // lambdas read it to move through history.
    var webView: WebView? = null
    var title = ""
    // The value "login" leaves the title empty; any other value is URL-decoded, so
    // "Terms+%26+Conditions" becomes "Terms & Conditions".
    if ("login" != viewModel.encodedTitle) {
        val decodedStr: String = URLDecoder.decode(viewModel.encodedTitle, StandardCharsets.UTF_8.toString())
        title = decodedStr
    }
    // On API 35 and newer the content is padded down by the status bar height; older versions get
    // no padding.
    val modifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        Modifier.padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
    } else {
        Modifier.padding(vertical = 0.dp)
    }
    // contentWindowInsets are zeroed so the Scaffold adds no inset padding of its own, and the top
    // bar is left out while viewModel.isLoading is true.
    Scaffold(
        modifier = modifier,
        topBar = {
            if( ! viewModel.isLoading)
            WebViewTopBar(
                title = title,
                onBack = {
                    viewModel.onLoginRedirect(ctx)
                    onBack()
                },
                onWebViewBack = { webView?.goBack() },
                onWebViewForward = { webView?.goForward() },
                backEnabled = canGoBackState.value,
                forwardEnabled = canGoForwardState.value
            )
        },
        containerColor = MakerTheme.LocalDesignSystem.current.backgroundColor(),
        contentWindowInsets = WindowInsets(
            left = 0, top = 0, right = 0, bottom = 0
        )
    ) {
        // No WebView is created when no activity is found, because the fullscreen handling needs
        // activity.window.
        if( activity != null )
        AndroidView(
            factory = { context ->
                webView = WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Shows fullscreen web content by adding the supplied view over the whole
                    // decor view, then reverses this on hide; customView records which view is
                    // showing.
                    webChromeClient = object : WebChromeClient() {
                        private var customView: View? = null

                        override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
                            super.onShowCustomView(view, callback)
                            fullscreen.value = true
                            // A second show request while a view is up hides the current one and
                            // returns without adding the new view.
                            if (customView != null) {
                                onHideCustomView()
                                return
                            }
                            customView = view
                            // Requires the AndroidView context to be an Activity; otherwise this
                            // cast throws.
                            val act = context as Activity
                            act.requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            val decor = activity.window.decorView as FrameLayout
                            decor.addView(
                                customView,
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT
                                )
                            )
                            // The status bar is hidden only for a non-null view, and a swipe
                            // brings it back for a moment.
                            if (view != null) {
                                val controller =
                                    WindowInsetsControllerCompat(
                                        activity.window,
                                        activity.window.decorView
                                    )
                                controller.hide(WindowInsetsCompat.Type.statusBars())
                                controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                            }
                        }

                        override fun onHideCustomView() {
                            super.onHideCustomView()
                            fullscreen.value = false
                            // Removes the view, forces portrait orientation, and shows the status
                            // bar again only if a view was being shown.
                            val decor = activity.window.decorView as FrameLayout
                            decor.removeView(customView)
                            (context as Activity).requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            if (customView != null) {
                                val controller =
                                    androidx.core.view.WindowInsetsControllerCompat(
                                        activity.window,
                                        activity.window.decorView
                                    )
                                controller.show(WindowInsetsCompat.Type.statusBars())
                            }
                            // Clearing customView lets the next show request add a view instead of
                            // taking the early return.
                            customView = null
                        }
                    }
                    // Keeps the back/forward flags in step with the WebView's history.
                    webViewClient = object : WebViewClient() {
                        override fun doUpdateVisitedHistory(
                            view: WebView?,
                            url: String?,
                            isReload: Boolean
                        ) {
                            // A null view counts as having no history in either direction.
                            canGoBackState.value =
                                view?.canGoBack() ?: false
                            canGoForwardState.value =
                                view?.canGoForward() ?: false
                            super.doUpdateVisitedHistory(view, url, isReload)
                        }

                        override fun onPageStarted(
                            view: WebView,
                            url: String?,
                            favicon: Bitmap?
                        ) {
                            // Only the back flag is refreshed when a page starts; the forward flag
                            // keeps its value from the last history update.
                            canGoBackState.value = view.canGoBack()
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            // The login page hands the login code back through the "lltm" scheme
                            val scheme = request?.url?.scheme
                            // A missing code query parameter is saved as an empty string.
                            if ("lltm" == scheme) {
                                val code = request?.url?.getQueryParameter("code") ?: ""
                                // Blocks until the code is stored, so it is saved before the
                                // redirect and success callbacks run.
                                runBlocking {
                                    viewModel.saveLoginCode(code)
                                }
                                viewModel.onLoginRedirect(context)
                                onSuccessLogin()
                                // Returning true stops the WebView from loading the custom-scheme
                                // URL itself.
                                return true
                            }
                            // URLs with any other scheme get the default handling.
                            return super.shouldOverrideUrlLoading(view, request)
                        }
                    }
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true

                    // A non-empty package name is appended to the default user agent after a
                    // space, so pages can identify the app.
                    val appendedUserAgentString = AppLocale.appPackageName(context)
                    if( appendedUserAgentString.length > 0 ){
                        val baseUserAgentString = this.settings.userAgentString
                        this.settings.userAgentString = baseUserAgentString + " " + appendedUserAgentString
                    }
                    // When viewModel.url is "login", the stored template has its placeholders
                    // filled: with locale code "en" and uuid "abc", "login?l=%lang%&g=%guestid%"
                    // becomes "login?l=en&g=abc".
                    var url: String? = null
                    if ("login" == viewModel.url) {
                        runBlocking(EmptyCoroutineContext) {
                            url = viewModel.getLoginCode()
                        }
                        if (!url.isNullOrEmpty() ) {
                            var guestUserUuid: String? = null
                            runBlocking(EmptyCoroutineContext) {
                                guestUserUuid = viewModel.getGuestUserUuid()
                            }
                            // replace swaps every occurrence of the placeholder, not just the
                            // first.
                            url = url!!.replace("%lang%", viewModel.locale.code.toString())
                            // Without a guest user the URL becomes null and nothing is loaded.
                            url = if( guestUserUuid != null){
                                url!!.replace("%guestid%", guestUserUuid!!)
                            } else {
                                null
                            }
                        }
                    } else {
                        url = viewModel.url
                    }
                    // A null or empty URL leaves the WebView blank.
                    if( ! url.isNullOrEmpty() )
                    loadUrl( url!! )
                }
                webView!!

            },
            update = { webView = it }
        )

        // Active only while the last history update reported back history; otherwise system back
        // passes to outer handlers. If the live WebView has no page to go back to, it leaves
        // through onLoginRedirect and onBack like the top bar does.
        BackHandler(canGoBackState.value) {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                viewModel.onLoginRedirect(ctx)
                onBack()
            }
        }

    }
}
