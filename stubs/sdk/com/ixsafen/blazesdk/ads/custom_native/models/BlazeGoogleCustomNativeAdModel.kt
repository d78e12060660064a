// Stands in for the stories SDK's custom native ad (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.ads.custom_native.models

data class BlazeGoogleCustomNativeAdModel(
    val adIndex: Int? = null,
    val adInsertionLogicForAnalytics: String? = null,
    val analyticsData: AnalyticsData? = null,
    val trackingPixels: List<BlazeTrackingPixel> = emptyList(),
) {
    /** False once the ad has been shown. */
    var isValid: Boolean = true

    data class AnalyticsData(
        val advertiserId: String? = null,
        val advertiserName: String? = null,
        val campaignId: String? = null,
        val campaignName: String? = null,
        val adServer: String? = null,
    )
}
