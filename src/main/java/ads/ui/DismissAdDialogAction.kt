/*
 * Hides the dialog, then launches the dialog's first-time flag update in viewModelScope without
 * waiting.
 */
package ads.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun DismissAdDialogAction(viewModel: AdViewModel): () -> Unit = {
    viewModel.showDialog.value = false
    viewModel.viewModelScope.launch { viewModel.setOnlyShowBannerDialogFirstTime() }
}
