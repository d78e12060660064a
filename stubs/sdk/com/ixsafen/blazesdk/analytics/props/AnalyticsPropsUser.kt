// Stands in for the stories SDK's analytics: the user (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.props

data class AnalyticsPropsUser(
    var external_user_id: String? = null,
    val session_id: String? = null,
    val locale: String? = null,
    var generated_user_id: String? = null,
)
