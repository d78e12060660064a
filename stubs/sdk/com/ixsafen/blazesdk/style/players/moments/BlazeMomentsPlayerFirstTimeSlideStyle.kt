// Stands in for the stories SDK's moments first-time hints (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.style.players.moments

data class BlazeMomentsPlayerFirstTimeSlideStyle(val isEnabled: Boolean = true)
