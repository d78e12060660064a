// Stands in for the stories SDK's widget click handling choice (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.delegates.models

enum class BlazeWidgetItemClickHandlerState { HANDLED_BY_APP, SDK_SHOULD_HANDLE }
