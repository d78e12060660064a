// Stands in for the stories SDK's widget delegate (com.ixsafen.blazesdk, not served here): what a
// widget reports to the app.
package com.ixsafen.blazesdk.delegates

import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.features.shared.models.ui_shared.BlazeLinkActionHandleType
import com.ixsafen.blazesdk.shared.results.BlazeResult

interface BlazeWidgetDelegate : BlazePlayerSourceDelegate {
    fun onDataLoadStarted(playerType: BlazePlayerType, sourceId: String?) {}

    fun onDataLoadComplete(playerType: BlazePlayerType, sourceId: String?, itemsCount: Int, result: BlazeResult<Unit>) {}

    fun onItemClicked(widgetId: String?, itemId: String, title: String) {}

    fun onTriggerCTA(playerType: BlazePlayerType, sourceId: String?, actionType: String, actionParam: String): Boolean = false

    fun onTriggerPlayerBodyTextLink(playerType: BlazePlayerType, sourceId: String?, actionParam: String): BlazeLinkActionHandleType =
        BlazeLinkActionHandleType.DEEPLINK
}
