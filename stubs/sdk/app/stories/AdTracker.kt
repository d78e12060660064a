// Stands in for the stories SDK's tracking of an ad's pixels (the SDK is not served here): the ad
// on screen ([b]), how many of its pixels fired ([a]); with no ad server, a fired pixel is kept in
// [fired] instead of being requested.
package app.stories

import com.ixsafen.blazesdk.ads.custom_native.models.BlazeGoogleCustomNativeAdModel
import com.ixsafen.blazesdk.ads.custom_native.models.BlazeTrackingPixel

class AdTracker {
    var a: Int = 0
    var b: BlazeGoogleCustomNativeAdModel? = null
    val fired: MutableList<BlazeTrackingPixel> = mutableListOf()

    /** The shown ad's pixel for [event], null when it has none. */
    fun a(event: BlazeTrackingPixel.PixelAdsEvents): BlazeTrackingPixel? = b?.trackingPixels?.firstOrNull { it.event == event }

    /** Fires [pixel]. */
    fun d(pixel: BlazeTrackingPixel) {
        fired.add(pixel)
        a++
    }
}
