// Stands in for the stories SDK's widget item title style (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.style.widgets

data class BlazeWidgetItemTitleStyle(
    val readState: BlazeTextStyle = BlazeTextStyle(),
    val unreadState: BlazeTextStyle = BlazeTextStyle(),
)
