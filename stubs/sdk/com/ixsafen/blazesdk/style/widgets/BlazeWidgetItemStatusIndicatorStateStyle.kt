// Stands in for the stories SDK's status badge style (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.style.widgets

import com.ixsafen.blazesdk.style.shared.models.BlazeDp

data class BlazeWidgetItemStatusIndicatorStateStyle(
    val textStyle: BlazeTextStyle = BlazeTextStyle(textColor = 0xFFFFFFFF.toInt(), textSize = 10f),
    val backgroundColor: Int = 0xFFE0245E.toInt(),
    val borderColor: Int = 0xFFE0245E.toInt(),
    val borderWidth: BlazeDp = BlazeDp(0),
)
