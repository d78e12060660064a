// Stands in for the stories SDK's analytics: a story interaction (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.props

import com.ixsafen.blazesdk.analytics.enums.AudioState
import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.PlaybackActionMethod

data class AnalyticsPropsInteraction(
    val sessionId: String? = null,
    val contentType: ContentType? = null,
    val storyId: String? = null,
    val pageId: String? = null,
    val storyTitle: String? = null,
    val interactionId: String? = null,
    val interactionType: String? = null,
    val interactionData: String? = null,
    val userAnswer: String? = null,
    val method: PlaybackActionMethod? = null,
    val audioState: AudioState? = null,
    val metadata: Map<String, String>? = null,
)
