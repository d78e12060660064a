/*
 * Renders the onboarding interests step. It first sets the shared canContinue state to true, then
 * shows the interests drawer when the list has entries, or an empty-results message otherwise.
 */
package onboarding.interests

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import app.onboarding.model.Interest
import ui.error.EmptyView

@SuppressLint("RememberReturnType")
@Composable
fun InterestsScreen(
    interests: List<Interest>,
    canContinue: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    // Enables continuing once, on the first composition.
    remember { canContinue.value = true }

    // The continue flag is set before this check, so it becomes true even when the list is empty.
    if (interests.isNotEmpty()) {

        // The final argument is a literal true, passed as the drawer's last flag.
        InterestDrawer(interests, canContinue, paddingValues, true)
    } else {
        // The message comes from a string resource, so it follows the device locale.
        EmptyView(stringResource(R.string.no_results_available))
    }
}
