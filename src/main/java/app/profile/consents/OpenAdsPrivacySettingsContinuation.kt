/*
 * Suspends until the bottom sheet is hidden, then starts the ads privacy settings activity. An
 * ActivityNotFoundException propagates to the calling coroutine.
 */
package app.profile.consents

import android.content.Context
import android.content.Intent

import androidx.compose.material.ModalBottomSheetState

class OpenAdsPrivacySettingsContinuation(
    private val sheetState: ModalBottomSheetState,
    private val context: Context
) {
    suspend fun invoke() {
        sheetState.hide()
        val intent = Intent("com.google.android.gms.settings.ADS_PRIVACY")
        context.startActivity(intent)
    }
}
