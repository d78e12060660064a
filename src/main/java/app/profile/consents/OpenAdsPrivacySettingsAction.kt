/*
 * A () -> Unit callback that launches a coroutine in the given scope. On each call, that coroutine
 * runs a new OpenAdsPrivacySettingsContinuation, which hides the sheet and opens the ads privacy
 * settings.
 */
package app.profile.consents

import android.content.Context

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenAdsPrivacySettingsAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val context: Context
) : () -> Unit {
    override fun invoke() { scope.launch { OpenAdsPrivacySettingsContinuation(sheetState, context).invoke() } }
}
