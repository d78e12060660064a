// Stands in for the stories SDK's analytics thumbnail type (no values are named by the app) (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.enums

enum class ThumbnailType
