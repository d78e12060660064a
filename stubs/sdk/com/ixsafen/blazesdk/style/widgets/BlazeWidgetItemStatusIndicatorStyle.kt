// Stands in for the stories SDK's status badge styles per state (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.style.widgets

data class BlazeWidgetItemStatusIndicatorStyle(
    val liveReadState: BlazeWidgetItemStatusIndicatorStateStyle = BlazeWidgetItemStatusIndicatorStateStyle(),
    val liveUnreadState: BlazeWidgetItemStatusIndicatorStateStyle = BlazeWidgetItemStatusIndicatorStateStyle(),
    val unreadState: BlazeWidgetItemStatusIndicatorStateStyle = BlazeWidgetItemStatusIndicatorStateStyle(),
)
