/*
 * Builds the tap handler for the dialog image. It hides the dialog and launches the first-time
 * flag update in viewModelScope without waiting for it. It then opens data.url the same way
 * AdLinkClickAction does.
 */
package ads.ui

import ads.model.AdData
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.format.NavRoutes
import kotlinx.coroutines.launch

fun AdDialogLinkClickAction(
    uriHandler: UriHandler,
    navController: NavController?,
    data: AdData,
    viewModel: AdViewModel
): () -> Unit = {
    viewModel.showDialog.value = false
    viewModel.viewModelScope.launch { viewModel.setOnlyShowBannerDialogFirstTime() }
    if (data.target == "_self") {
        // Navigate inside the app
        navController?.let { controller ->
            NavRoutes.navigateToWebView(controller, data.url, "", false)
        }
    } else {
        // Open through the URI handler
        navController?.let { controller ->
            NavRoutes.openExternalUrl(controller, uriHandler, data.url)
        }
    }
}
