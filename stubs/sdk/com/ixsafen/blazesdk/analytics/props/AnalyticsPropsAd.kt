// Stands in for the stories SDK's analytics: an ad view (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.props

import com.ixsafen.blazesdk.analytics.enums.AudioState
import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.analytics.enums.PlaybackActionMethod

data class AnalyticsPropsAd(
    val sessionId: String? = null,
    val contentId: String? = null,
    val contentTitle: String? = null,
    val adId: String? = null,
    val adTitle: String? = null,
    val adDuration: Number? = null,
    val advertiserName: String? = null,
    val contentType: ContentType? = null,
    val metadata: Map<String, String>? = null,
    val exitTrigger: EventExitTrigger? = null,
    val progress: Number? = null,
    val method: PlaybackActionMethod? = null,
    val audioState: AudioState? = null,
    val advertiserId: String? = null,
    val campaignId: String? = null,
    val campaignName: String? = null,
    val adServer: String? = null,
    val adInsertionLogic: String? = null,
    val adIndex: Int? = null,
)
