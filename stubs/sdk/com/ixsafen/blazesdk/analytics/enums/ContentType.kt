// Stands in for the stories SDK's analytics content type (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.enums

enum class ContentType { STORY, MOMENT }
