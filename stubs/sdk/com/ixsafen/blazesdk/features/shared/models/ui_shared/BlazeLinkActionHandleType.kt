// Stands in for the stories SDK's link handling choice (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.features.shared.models.ui_shared

enum class BlazeLinkActionHandleType { DEEPLINK, NONE }
