package ui.login.unidy

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * WebViewClient pro Unidy login nebo edit login / delete login stranku.
 * Sleduje URL a v pripade uspesne editace nebo smazani zavola onDone.
 *
 * @param errorState Stav chyby.
 * @param loadingState Stav nacitani.
 * @param viewModel Reference na LoginViewModel.
 * @param onDone Volitelny callback po uspesne edit/delete logins.
 */
class LoginWebViewClient(
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val viewModel: LoginViewModel,
    private val onDone: (() -> Unit)?
) : WebViewClient() {

    /**
     * Clears the flag that shouldOverrideUrlLoading sets on each navigation.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        loadingState.value = false
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Failures for "lltm" scheme URLs are only logged; any other scheme also sets errorState.
        if (request?.url?.scheme != "lltm") {
            errorState.value = true
            println("ERROR URL: ${request?.url}")
        } else {
            println("ERROR URL: ${request?.url}")
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        println("URL: ${request?.url}")
        loadingState.value = true
        val uri: Uri? = request?.url
        val done = DoneCallback(onDone)
        // A null baseUrl gives the string "null/logins", so the match below then compares against
        // that.
        val baseUrl = viewModel.repository.appConfig?.login?.unidy?.baseUrl
        // Navrat na stranku /logins znamena dokonceni edit/delete akce
        if (uri.toString() == "$baseUrl/logins") {
            // Only "delete" and "edit" consume the /logins navigation by returning true; any other
            // action lets the WebView load it.
            when (viewModel.loginAction) {
                "delete" -> done()
                "edit" -> {
                    // The profile refresh runs in the view model scope, and done() is called
                    // without waiting for it.
                    viewModel.viewModelScope.launch { viewModel.refreshProfile() }
                    done()
                }
                else -> return false
            }
            return true
        }
        return false
    }

    /**
     * Wraps the nullable onDone so it can be called unconditionally; a null callback does nothing.
     */
    private class DoneCallback(
        private val onDone: (() -> Unit)?
    ) : () -> Unit {
        override fun invoke() {
            onDone?.invoke()
        }
    }

}
