/*
 * Forwards an ad load failure to onError as Placeholder.Loading, then to the base callback.
 */
package app.ads

import adsdk.AdLoadCallback
import adsdk.AdLoadFailure
import app.state.Placeholder

class AdErrorListener(
    val onError: (isError: Placeholder) -> Unit,
) : AdLoadCallback() {
    override fun onAdFailedToLoad(adError: AdLoadFailure) {
        onError(Placeholder.Loading)
        super.onAdFailedToLoad(adError)
    }
}
