/*
 * A WebViewClient for the login web flow that mirrors page state into Compose MutableState values
 * and intercepts some navigations. The loading flag is raised at each navigation decision and
 * cleared when a page finishes or the URL is handled in the app. Navigations with the lltm scheme
 * are consumed: the code and uid query parameters each start a token coroutine, and
 * error=server_error raises the view model's server error flag. Links containing the privacy
 * policy marker fetch content in viewModelScope and store it in the shared holder.
 */
package login.dsp

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LoginWebViewClient(
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val viewModel: LoginViewModel,
    private val privacyPolicyHolder: Ref.ObjectRef<MutableState<String>>,
    private val showSecondPrivacyPolicy: MutableState<Boolean>,
    private val onRedirect: () -> Unit
) : WebViewClient() {

    /**
     * Clears the loading flag that shouldOverrideUrlLoading raised for URLs the WebView loads
     * itself.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        loadingState.value = false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Query parameters may carry auth codes, so they are left out of the log
        val loggedUrl = request?.url?.buildUpon()?.clearQuery()?.build()
        // Failures on lltm URLs are only logged and never set errorState, so they do not bring up
        // the error state; failures on any other scheme do.
        if (request?.url?.scheme != "lltm") {
            errorState.value = true
            println("ERROR URL: $loggedUrl")
        } else {
            println("ERROR URL: $loggedUrl")
        }
    }

    /**
     * Returning true stops the WebView from loading the URL; false lets it load as usual.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Query parameters may carry auth codes, so they are left out of the log
        println("URL: ${request?.url?.buildUpon()?.clearQuery()?.build()}")
        loadingState.value = true
        var handled = false
        val uri = request?.url
        // The state object is read from the holder once here, so later coroutine writes go to this
        // instance even if the holder's element is replaced meanwhile.
        val contentPrivacyPolicy = privacyPolicyHolder.element
        when {
            (viewModel.session.accountDetails?.id?.isNotEmpty() == true && uri?.scheme != "lltm") -> {
                // The marker is matched case-insensitively here, but case-sensitively in the else
                // branch.
                if (uri.toString().lowercase().contains("maker://politica-privacidad")) {
                    // The content coroutine runs in viewModelScope, so the WebView callback
                    // thread is not held while it finishes.
                    viewModel.viewModelScope.launch {
                        val content = coroutineScope(
                            GetPrivacyPolicyContentCoroutine(viewModel = viewModel)
                        ).toString()
                        contentPrivacyPolicy.value = content
                        // Empty content starts GetPrivacyPolicyCoroutine instead of showing the
                        // second privacy policy.
                        if (contentPrivacyPolicy.value.isNotEmpty()) {
                            showSecondPrivacyPolicy.value = true
                        } else {
                            viewModel.viewModelScope.launch(
                                block = GetPrivacyPolicyCoroutine(viewModel = viewModel)
                            )
                        }
                    }
                    // Set before the coroutine finishes, so the WebView never loads the marker
                    // URL.
                    handled = true
                }
            }
            // Any lltm URL counts as handled, even one with no query parameters.
            uri?.scheme == "lltm" -> {
                handled = true
                val error = uri.getQueryParameter("error")
                if (error == "server_error") {
                    viewModel.serverErrorAction.value = true
                }
                val data = uri.getQueryParameter("code")
                val dataUid = uri.getQueryParameter("uid")
                if (data != null) {
                    viewModel.viewModelScope.launch(
                        block = GetTokenUserCoroutine(viewModel = viewModel, dataToken = data)
                    )
                }
                // When both code and uid are present, two independent token coroutines start, with
                // no order between them.
                if (dataUid != null) {
                    viewModel.viewModelScope.launch(
                        block = GetTokenUserCoroutine(viewModel = viewModel, dataToken = dataUid)
                    )
                }
            }
            else -> {
                if (uri.toString().contains("maker://politica-privacidad")) {
                    viewModel.viewModelScope.launch {
                        val content = coroutineScope(
                            GetPrivacyPolicyContentCoroutine(viewModel = viewModel)
                        ).toString()
                        contentPrivacyPolicy.value = content
                        if (contentPrivacyPolicy.value.isNotEmpty()) {
                            showSecondPrivacyPolicy.value = true
                        } else {
                            viewModel.viewModelScope.launch(
                                block = GetPrivacyPolicyCoroutine(viewModel = viewModel)
                            )
                        }
                    }
                    handled = true
                }
            }
        }
        // Handled URLs never reach onPageFinished, so the loading flag is cleared here instead.
        if (handled) loadingState.value = false
        return handled
    }
}
