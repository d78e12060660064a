// Stands in for the stories SDK's widget item style (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.style.widgets

data class BlazeWidgetItemStyle(
    val image: BlazeWidgetItemImageStyle = BlazeWidgetItemImageStyle(),
    val statusIndicator: BlazeWidgetItemStatusIndicatorStyle = BlazeWidgetItemStatusIndicatorStyle(),
    val title: BlazeWidgetItemTitleStyle = BlazeWidgetItemTitleStyle(),
)
