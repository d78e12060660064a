// Stands in for the stories SDK's ad tracking pixel (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.ads.custom_native.models

data class BlazeTrackingPixel(val event: PixelAdsEvents, val url: String) {
    enum class PixelAdsEvents { OPENED_AD, AD_PAGE_START }
}
