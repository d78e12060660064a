/*
 * Shows the ad modal only while the view model's showDialog flag is true, and ignores dismiss
 * requests from outside the dialog content.
 */
package ads.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import ads.model.AdData as AdData2

@Composable
fun AdDialog(navController: NavController, data: AdData2, viewModel: AdViewModel) {
    val uriHandler = LocalUriHandler.current
    val showDialog = viewModel.showDialog.value
    if (showDialog) {
        // The empty lambda means back presses and outside taps leave the dialog open.
        Dialog(onDismissRequest = {}) {
            AdDialogContent(uriHandler, navController, data, viewModel)()
        }
    }
}
