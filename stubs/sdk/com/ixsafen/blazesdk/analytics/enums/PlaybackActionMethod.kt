// Stands in for the stories SDK's analytics playback method (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.enums

enum class PlaybackActionMethod { PRESS, RELEASE }
