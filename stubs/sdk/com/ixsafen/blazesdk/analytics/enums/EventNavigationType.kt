// Stands in for the stories SDK's analytics navigation type (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.enums

enum class EventNavigationType { AUTOMATIC, MANUAL }
