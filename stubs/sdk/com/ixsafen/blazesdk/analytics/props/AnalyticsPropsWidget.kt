// Stands in for the stories SDK's analytics: a widget click (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.props

import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.ThumbnailFormat

data class AnalyticsPropsWidget(
    val widgetId: String? = null,
    val widgetType: String? = null,
    val widgetSize: Any? = null,
    val widgetTotalItemsCount: Int? = null,
    val contentId: String? = null,
    val contentType: ContentType? = null,
    val index: Int? = null,
    val thumbnailSize: Any? = null,
    val thumbnailAspectRatio: Any? = null,
    val thumbnailType: Any? = null,
    val contentIds: List<String>? = null,
    val extraInfo: Map<String, String>? = null,
    val animatedThumbnailEnabled: Boolean? = null,
    val thumbnailFormat: ThumbnailFormat? = null,
)
