// Stands in for the stories SDK's player display modes (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.style.players

enum class BlazePlayerDisplayMode { FIXED_RATIO_9_16, RESIZE_ASPECT_FILL_CENTER_CROP }
