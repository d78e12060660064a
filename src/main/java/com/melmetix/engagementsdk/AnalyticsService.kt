package com.melmetix.engagementsdk

/** Where the SDK reports what the user does. */
interface AnalyticsService {
    fun trackEvent(name: String, properties: Map<String, Any?> = emptyMap())
}
