// Stands in for the stories SDK's analytics exit trigger (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.enums

enum class EventExitTrigger { APP_CLOSE, BACK_BUTTON, SWIPE }
