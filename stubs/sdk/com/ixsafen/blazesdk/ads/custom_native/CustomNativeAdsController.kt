// Stands in for the stories SDK's custom native ads controller (com.ixsafen.blazesdk, not served
// here): a plain stand-in with no ad server, so there is never an ad to pause or resume.
package com.ixsafen.blazesdk.ads.custom_native

class CustomNativeAdsController {
    fun pause() = Unit

    fun resume() = Unit
}
