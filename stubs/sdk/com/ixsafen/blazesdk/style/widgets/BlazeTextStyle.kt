// Stands in for the stories SDK's widget text style (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.style.widgets

data class BlazeTextStyle(val textColor: Int = 0xFF000000.toInt(), val textSize: Float = 12f)
