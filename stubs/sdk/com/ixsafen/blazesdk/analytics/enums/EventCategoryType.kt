// Stands in for the stories SDK's analytics event category (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.enums

enum class EventCategoryType { AD, INTERACTION, STORY, WIDGET }
