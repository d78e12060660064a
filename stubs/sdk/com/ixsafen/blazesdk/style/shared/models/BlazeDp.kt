// Stands in for the stories SDK's dp size (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.style.shared.models

data class BlazeDp(val value: Int)
