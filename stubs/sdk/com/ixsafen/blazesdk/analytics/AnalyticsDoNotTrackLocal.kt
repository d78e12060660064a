// Stands in for the stories SDK's stored anonymous analytics event (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics

data class AnalyticsDoNotTrackLocal(val id: Long, val json: String, val createdAt: String, val sentAt: String)
