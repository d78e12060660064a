// Stands in for the stories SDK's widget state (com.ixsafen.blazesdk, not served here): with no
// stories server there is never content, so loading reports an empty result to the delegate.
package com.ixsafen.blazesdk.features.shared.widgets

import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.delegates.BlazeWidgetDelegate
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.shared.results.BlazeResult
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout

abstract class BlazeWidgetStateHandler internal constructor(
    val widgetId: String,
    val widgetLayout: BlazeWidgetLayout,
    val dataSourceType: BlazeDataSourceType,
    val widgetDelegate: BlazeWidgetDelegate?,
    private val playerType: BlazePlayerType,
) {
    /** How many items the widget holds: always none in this stand-in. */
    var itemsCount: Int = 0
        private set

    /** Loads the widget's items and reports the outcome to the delegate. */
    fun load() {
        widgetDelegate?.onDataLoadStarted(playerType, widgetId)
        itemsCount = 0
        widgetDelegate?.onDataLoadComplete(playerType, widgetId, itemsCount, BlazeResult.Success(Unit))
    }
}
