// Stands in for the stories SDK's stored analytics event (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics

data class AnalyticsTrackLocal(val id: Long, val json: String, val createdAt: String, val sentAt: String)
