// Stands in for the stories SDK's analytics navigation direction (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.enums

enum class EventNavigationDirection { BACKWARD, CLOSE, FORWARD }
