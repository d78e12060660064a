// Stands in for the stories SDK's analytics start trigger (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.enums

enum class EventStartTrigger { WIDGET }
