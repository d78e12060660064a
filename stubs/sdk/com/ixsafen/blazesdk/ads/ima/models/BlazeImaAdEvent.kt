// Stands in for the stories SDK's IMA ad event (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.ads.ima.models

data class BlazeImaAdEvent(val type: Type, val adInfo: AdInfo? = null) {
    data class Type(val value: String)

    data class AdInfo(
        val adId: String? = null,
        val adTitle: String? = null,
        val adDescription: String? = null,
        val adSystem: String? = null,
        val adDuration: Double? = null,
        val isSkippable: Boolean? = null,
        val skipTimeOffset: Double? = null,
        val advertiserName: String? = null,
    )
}
