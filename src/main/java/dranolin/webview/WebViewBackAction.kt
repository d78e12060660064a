/*
 * Handles the top bar's back press for the web screen: it reapplies the app's chosen language to
 * the context resources, then steps back in the WebView's own history or, with no earlier page,
 * pops the navigation stack.
 */
package dranolin.webview

import android.content.Context
import android.content.res.Configuration
import android.webkit.WebView
import androidx.navigation.NavController
import java.util.Locale
import kotlin.jvm.internal.Ref

class WebViewBackAction(
    private val viewModel: DranoLinWebViewViewModel,
    private val context: Context,
    private val webView: Ref.ObjectRef<WebView?>,
    private val navController: NavController
) : Function0<Unit> {

    override fun invoke(){
        // Reapply the selected app language to the context's resources
        val langCode = viewModel.language.code
        val localizedResources = context.resources
        val locale = Locale(langCode)
        val config: Configuration = Configuration(localizedResources.configuration)
        context.createConfigurationContext(localizedResources.configuration)
        Locale.setDefault(locale)
        config.setLocale(locale)
        context.resources.updateConfiguration(
            config,
            localizedResources.displayMetrics
        )
        // Web history comes first, so back walks through earlier portal pages before leaving the
        // screen.
        if (webView.element != null && webView.element!!.canGoBack()) {
            webView.element!!.goBack()
        } else {
            navController.popBackStack()
        }
    }
}
