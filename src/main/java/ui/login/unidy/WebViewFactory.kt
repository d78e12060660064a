package ui.login.unidy

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.content.appPackageName
import kotlin.jvm.internal.Ref

/**
 * Factory pro vytvoreni a konfiguraci WebView (Unidy login nebo edit login / delete login).
 * Nastavuje WebViewClient, JS, DOM storage, user agent a nacita URL.
 *
 * @param ref Reference, ze ktere se vezme WebView.
 * @param viewModel Reference na LoginViewModel.
 * @param errorState Stav chyby.
 * @param loadingState Stav nacitani.
 * @param onDone Volitelny callback po uspesne edit/delete logins.
 */
internal fun webViewFactory(
    ref: Ref.ObjectRef<WebView?>,
    viewModel: LoginViewModel,
    errorState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    onDone: (() -> Unit)?
): (Context) -> WebView = { context ->
    ref.element!!.apply {
        // The WebView must already be stored in ref; it is reused, and a null element throws.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        // The client is set before loading so page errors and finish events update the states.
        webViewClient = LoginWebViewClient(errorState, loadingState, viewModel, onDone)
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // The app package name replaces the whole user agent; an empty name keeps the default.
        val userAgent = context.appPackageName()
        if (userAgent.isNotEmpty()) {
            settings.userAgentString = userAgent
        }
        // An empty login URL loads nothing and leaves errorState unchanged.
        val loginUrl = viewModel.loginUrl()
        if (loginUrl.isNotEmpty()) {
            if (loginUrl != "") {
                loadUrl(loginUrl)
            } else {
                errorState.value = true
            }
        }
    }
}

/**
 * [webViewFactory] for a web view the screen holds itself: [errorState] is set when a page fails
 * and [loadingState] follows page loads.
 */
class WebViewFactory(
    private val webView: WebView?,
    private val viewModel: LoginViewModel,
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val onDone: (() -> Unit)?,
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        val ref = Ref.ObjectRef<WebView?>()
        ref.element = webView ?: WebView(context)
        return webViewFactory(ref, viewModel, errorState, loadingState, onDone)(context)
    }
}
