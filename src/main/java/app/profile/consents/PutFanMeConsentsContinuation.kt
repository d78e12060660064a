/*
 * Sends the granted and revoked consent ids with the view model's token. It first sets fanMeState
 * to loading, then runs PutFanMeConsentsBlock on the IO dispatcher. Afterwards it replaces the
 * state with the block's result, back on the caller's dispatcher.
 */
package app.profile.consents

import app.authentication.dsp.PutFanMeConsentsBlock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PutFanMeConsentsContinuation(
    private val outerViewModel: ConsentsDspViewModel,
    private val consentIds: List<String>,
    private val revokedConsentIds: List<String>
) {
    suspend fun invoke() {
        outerViewModel.fanMeState.value = ConsentsDspViewModel.FanMeState(isLoading = true)
        // A null token becomes an empty string, so the request is still sent.
        val token = outerViewModel.token.orEmpty()

        val res = withContext(Dispatchers.IO) {
            PutFanMeConsentsBlock(
                outerViewModel.dspRepository,
                token,
                consentIds,
                revokedConsentIds
            ).invoke()
        }
        outerViewModel.fanMeState.value = ConsentsDspViewModel.FanMeState(result = res)
    }
}
