/*
 * Callback that hides the bottom sheet and then opens the system ads privacy settings through an
 * implicit intent action. Both steps run in one coroutine, so the activity starts only after
 * hide() returns.
 */
package app.consents

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class LaunchAdsPrivacyAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            sheetState.hide()
            val intent = Intent("com.google.android.gms.settings.ADS_PRIVACY")
            try {
                // If no handler exists, the exception is swallowed, leaving the sheet hidden and
                // nothing opened.
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No activity on this device handles the ads privacy settings.
            }
        }
    }

}
