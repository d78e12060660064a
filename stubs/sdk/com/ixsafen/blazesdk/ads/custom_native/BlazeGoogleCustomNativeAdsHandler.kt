// Stands in for the stories SDK's custom native ads hook (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.ads.custom_native

import com.ixsafen.blazesdk.ads.custom_native.models.BlazeGoogleCustomNativeAdModel

interface BlazeGoogleCustomNativeAdsHandler {
    fun onAdEvent(eventType: EventType, adModel: BlazeGoogleCustomNativeAdModel)

    enum class EventType { OPENED_AD, AD_PAGE_START }
}
