// Stands in for the stories SDK's analytics: where an event's content was reached from
// (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.props

data class AnalyticsPropsReferring(
    val referringSource: String? = null,
    val widgetType: String? = null,
    val widgetId: String? = null,
    val expression: String? = null,
)
