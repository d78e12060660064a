// Stands in for the consent SDK's entry point (com.lansano headless SDK, not served here): a plain
// stand-in with no consent server to download from, so starting it reports failure to the callback;
// a purpose's legitimate-interest choice is kept by this instance.
package com.lansano.otpublishers.headless.Public

import android.content.Context
import com.lansano.otpublishers.headless.Public.Response.OTResponse

class OTPublishersHeadlessSDK(private val context: Context) {
    private val legitInterest = mutableMapOf<String, Boolean>()

    fun updatePurposeLegitInterest(purposeId: String, value: Boolean) {
        legitInterest[purposeId] = value
    }

    fun startSDK(domainUrl: String, domainId: String, languageCode: String?, params: Any?, callback: OTCallback) {
        callback.onFailure(OTResponse("OneTrust", 404, "Consent data for $domainId on $domainUrl is not available", ""))
    }
}
