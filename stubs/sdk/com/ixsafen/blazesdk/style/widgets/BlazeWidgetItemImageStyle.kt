// Stands in for the stories SDK's widget item image style (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.style.widgets

import com.ixsafen.blazesdk.style.shared.models.BlazeDp

data class BlazeWidgetItemImageStyle(
    val heightRatio: Float = 1f,
    val border: Border = Border(),
) {
    data class Border(
        val liveReadState: BorderState = BorderState(),
        val liveUnreadState: BorderState = BorderState(),
    )

    data class BorderState(val borderColor: Int = 0, val borderWidth: BlazeDp = BlazeDp(0))

    enum class BlazeThumbnailType { SQUARE_ICON, VERTICAL_TWO_BY_THREE, MAIN_THUMBNAIL }
}
