// Stands in for the stories SDK's moments widget state (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.features.moments.widgets.compose

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.delegates.BlazeWidgetDelegate
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.features.shared.widgets.BlazeWidgetStateHandler
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout

class BlazeComposeWidgetMomentsStateHandler(
    widgetId: String,
    widgetLayout: BlazeWidgetLayout,
    val playerStyle: BlazeMomentsPlayerStyle = BlazeMomentsPlayerStyle.base(),
    dataSourceType: BlazeDataSourceType,
    widgetDelegate: BlazeWidgetDelegate? = null,
) : BlazeWidgetStateHandler(widgetId, widgetLayout, dataSourceType, widgetDelegate, BlazePlayerType.MOMENTS) {
    /** The same state, by the names the match page gives: [instanceId] is the widget's id. */
    constructor(
        instanceId: String,
        layout: BlazeWidgetLayout,
        dataSourceType: BlazeDataSourceType,
        delegate: BlazeWidgetDelegate?,
    ) : this(widgetId = instanceId, widgetLayout = layout, dataSourceType = dataSourceType, widgetDelegate = delegate)
}
