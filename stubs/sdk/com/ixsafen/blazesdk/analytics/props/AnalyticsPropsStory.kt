// Stands in for the stories SDK's analytics: a story page view (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.props

import com.ixsafen.blazesdk.analytics.enums.AudioState
import com.ixsafen.blazesdk.analytics.enums.EventExitTrigger
import com.ixsafen.blazesdk.analytics.enums.EventNavigationDirection
import com.ixsafen.blazesdk.analytics.enums.EventNavigationType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.enums.PlaybackActionMethod

data class AnalyticsPropsStory(
    val sessionId: String? = null,
    val storyId: String? = null,
    val storyTitle: String? = null,
    val pageId: String? = null,
    val pageIndex: Int? = null,
    val totalPages: Int? = null,
    val navigationType: EventNavigationType? = null,
    val navigationDirection: EventNavigationDirection? = null,
    val startTrigger: EventStartTrigger? = null,
    val exitTrigger: EventExitTrigger? = null,
    val duration: Number? = null,
    val progress: Number? = null,
    val method: PlaybackActionMethod? = null,
    val audioState: AudioState? = null,
    val metadata: Map<String, String>? = null,
)
