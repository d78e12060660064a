/*
 * Hides the banner at once, while the first-time flag update runs in a separate coroutine.
 */
package ads.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun DismissAdBannerAction(viewModel: AdViewModel): () -> Unit = {
    viewModel.viewModelScope.launch { viewModel.setOnlyShowBannerFirstTime() }
    viewModel.showBanner.value = false
}
