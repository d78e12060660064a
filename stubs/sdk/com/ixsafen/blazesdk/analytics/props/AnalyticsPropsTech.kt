// Stands in for the stories SDK's analytics: the device (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.props

data class AnalyticsPropsTech(
    val sdkVersion: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val os: String? = null,
    val osVersion: String? = null,
    val screenResolution: String? = null,
    val networkType: String? = null,
    val deviceId: String? = null,
    val consentData: Any? = null,
)
