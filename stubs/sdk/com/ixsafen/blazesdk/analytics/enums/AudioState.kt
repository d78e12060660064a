// Stands in for the stories SDK's analytics audio state (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.analytics.enums

enum class AudioState { MUTE, UNMUTE }
